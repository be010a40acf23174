// Stand-in for the ads SDK's banner AdView, which is not served: a plain view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The stand-in has no ad to report on. */
	public void setAdListener(AdListener adListener) {}

	/** The stand-in's banner is this view itself, so a request loads at once. */
	public void loadAd(AdRequest request) {
		setVisibility(VISIBLE);
	}
}
