// Stand-in for the ads SDK's AdRequest, which is not served: only the members that the app calls.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/** Adds a test device, which the stand-in has no use for. */
		public Builder b(String deviceId) {
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
