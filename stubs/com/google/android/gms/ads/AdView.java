// Stand-in for the ads SDK's banner AdView, which is not served: a plain view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The stand-in fetches no ad and reports none. */
	public void setAdListener(AdListener adListener) {}

	public void loadAd(AdRequest request) {}
}
