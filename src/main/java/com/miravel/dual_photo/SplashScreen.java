/*
 * Shows a splash layout while an interstitial ad loads, then moves on to DrawerActivity. A
 * 4-second timer shows the ad if it has loaded; otherwise it starts DrawerActivity at once and
 * finishes. When a shown ad is closed, the listener starts DrawerActivity and finishes. onDestroy
 * removes the pending timer.
 */
package com.miravel.dual_photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.miravel.dual.photo.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	Handler handler;
	Runnable timeoutTask;
	InterstitialAd interstitialAd;
	private void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
		loadInterstitialAd();
		// Attached after loadAd has started; the listener acts only on onAdClosed.
		interstitialAd.setAdListener(new InterstitialCloseListener());

		handler = new Handler();
		timeoutTask = new AdTimeoutTask();
		// The timer runs once, so an ad that finishes loading after 4000 ms is never shown here.
		handler.postDelayed(timeoutTask, 4000L);
	}

	@Override
	protected void onDestroy() {
		// If the user leaves within the 4 seconds, removing the task stops it from launching
		// DrawerActivity after the splash is destroyed.
		handler.removeCallbacks(timeoutTask);
		super.onDestroy();
	}


	// Shows the interstitial if it is ready, otherwise goes straight to the main screen
	class AdTimeoutTask implements Runnable {
		public void run() {
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else {
				SplashScreen.this.startActivity(new Intent(SplashScreen.this.getBaseContext(), DrawerActivity.class));
				SplashScreen.this.finish();
			}
		}
	}
	class InterstitialCloseListener extends AdListener
	{
		public InterstitialCloseListener() {}

		public void onAdClosed()
		{
			// Starts a fresh load request before moving on; this activity then finishes.
			SplashScreen.this.loadInterstitialAd();
			SplashScreen.this.startActivity(new Intent(SplashScreen.this.getBaseContext(), DrawerActivity.class));
			SplashScreen.this.finish();
		}
	}
}
