// Stand-in for the ads SDK's AdListener, which is not served: only the members that the app calls.
package com.google.android.gms.ads;

public class AdListener {
	/** Called when an interstitial is closed. */
	public void b() {}

	public void d() {}
}
