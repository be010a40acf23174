/*
 * Shows one image and lets the user delete or share the file it came from. When the "saved" extra
 * equals savedKey, the image is CropActivity.croppedBitmap; otherwise it is
 * Downloaded_ImageStatusGridviewmain.selectedBitmap. The "messageDelete" extra gives the file name
 * that delete and all three share buttons append to one fixed folder under external storage.
 * onCreate increments a static visit counter and resets static fields in other classes. The back
 * path reads that counter to decide whether to show an interstitial ad.
 */
package com.miravel.dual_photo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miravel.dual.photo.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SavedActivity extends AppCompatActivity {
	ImageView imageView;
	/**
	 * savedKey is the constant compared with the "saved" extra; savedValue and fileName are filled
	 * from the intent in onCreate.
	 */
	String savedValue = "", savedKey = "saved", fileName="";
	Button btnShare, btnShareFacebook, btnShareWhatsapp;
	AdView adView;
	InterstitialAd interstitialAd;
	View item_delete;

	@Override
	public boolean onSupportNavigateUp() {
		// Routes the up arrow through this class's onBackPressed, so it gets the same ad logic as
		// the back key.
		onBackPressed();
		return super.onSupportNavigateUp();
	}



	public void setupBannerAd() {
		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1").addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
		// Every callback is empty or defers to the base class, so this listener changes no
		// behavior.
		adView.setAdListener(new AdListener()
		{
			public void onAdFailedToLoad(int errorcode)
			{
			}

			public void onAdLeftApplication(){}

			public void onAdClosed(){}

			public void onAdOpened() {
			}

			public void onAdLoaded()
			{
				super.onAdLoaded();
			}
		});
		adView.loadAd(adRequest);
	}

	public void setupInterstitialAd() {
		Context context = getApplicationContext();
		// Uses the application context, so the ad object does not hold this activity.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitialAd() {
		// Shows the ad only if loading has finished; if the request is pending or failed, nothing
		// is shown and nothing is queued.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public void onBackPressed() {
		// String.valueOf turns a missing extra (null) into "null", so equals never throws and this
		// branch is not taken.
		if (savedKey.equals(String.valueOf(savedValue))) {
			super.onBackPressed();
			savedValue = "";
		} else {
			// Only images opened from outside the crop path reach this ad check. With
			// savedVisitCount 3, 3 % 2 == 1 shows the ad; with 4 it does not.
			super.onBackPressed();
			// The interstitial is shown on every other visit
			if(Downloaded_ImageStatusGridviewmain.savedVisitCount % 2 == 1){
				showInterstitialAd();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved);
		setupBannerAd();
		setupInterstitialAd();

		// Incremented before any back press can read it, so onBackPressed sees a count that
		// includes this visit.
		Downloaded_ImageStatusGridviewmain.savedVisitCount++;
		CropActivity.frameSelected = 0;
		CropActivity.extraState = 0;
		Downloaded_ImageStatusGridviewmain.backPressState = 1;

		// Hides the default action bar and uses the layout's Toolbar instead. Its navigation click
		// runs onBackPressed and then showInterstitialAd, so that path can show an ad whatever the
		// counter is.
		getSupportActionBar().hide();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SavedActivity.this.onBackPressed();
				SavedActivity.this.showInterstitialAd();
			}
		});

		if (toolbar != null) {
			toolbar.setTitle("Saved");
			toolbar.setTitleTextColor(Color.WHITE);
			// menu_delete supplies the item_delete entry handled below.
			toolbar.inflateMenu(R.menu.menu_delete);

			item_delete = findViewById(R.id.item_delete);
			toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					// Opens a confirmation dialog first; only its OK button deletes the file.
					if (menuItem.getItemId() == R.id.item_delete){
						AlertDialog.Builder alert = new AlertDialog.Builder(SavedActivity.this);
						alert.setTitle("Alert!");
						TextView message = new TextView(SavedActivity.this);
						alert.setView(message);
						message.setText("\t\t Do you want to delete?");

						alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The file is built from the fixed folder plus the "messageDelete" extra.
								String repath = Environment.getExternalStorageDirectory().toString()+"/media/images/Dual Photo Frame/";
								// With fileName "a.jpg", the folder's trailing slash plus "/"
								// gives a double separator, which java.io.File collapses.
								File fdel = new File(repath + "/" + fileName);
								// delete returns false instead of throwing when the file is
								// missing or cannot be removed, so the user gets the failure toast
								// and stays here.
								if (!fdel.delete()) {
									Toast.makeText(SavedActivity.this, "Could not delete", Toast.LENGTH_SHORT).show();
									return;
								}

								Toast.makeText(SavedActivity.this, "Deleted successfully", Toast.LENGTH_SHORT).show();

								// Calls the base back handler directly, which skips this class's
								// onBackPressed and its counter check, then tries the
								// interstitial.
								SavedActivity.super.onBackPressed();
								SavedActivity.this.showInterstitialAd();
							}
						});
						alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						AlertDialog alt = alert.create();
						alt.show();
					}
					// Returning false reports the menu click as not consumed by this listener.
					return false;
				}
			});
		}

		this.imageView = ((ImageView) findViewById(R.id.imageview));
		// getStringExtra returns null when the extra is absent; the String.valueOf check below
		// handles that.
		this.savedValue = getIntent().getStringExtra("saved");

		if (this.savedKey.equals(String.valueOf(this.savedValue))) {
			this.imageView.setImageBitmap(CropActivity.croppedBitmap);
		} else {
			this.imageView.setImageBitmap(Downloaded_ImageStatusGridviewmain.selectedBitmap);
		}
		// getExtras() returns null when the intent carries no extras, so this line needs callers
		// to always pass extras.
		fileName = getIntent().getExtras().getString("messageDelete");
		btnShare = (Button)findViewById(R.id.btnShare);
		btnShareFacebook = (Button)findViewById(R.id.btnShareFacebook);
		btnShareWhatsapp = (Button)findViewById(R.id.btnShareWhatsapp);

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String filepath = Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/"+fileName;

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				// The package name serves as the FileProvider authority, so the manifest must
				// declare a provider with that authority and a path covering this folder;
				// otherwise getUriForFile throws IllegalArgumentException.
				Uri uri = FileProvider.getUriForFile(SavedActivity.this, getPackageName(), new File(filepath));
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("*/*");

				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareIntent, "Share image using"));
			}
		});
		btnShareFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String filepath = Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/"+fileName;

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				Uri uri = FileProvider.getUriForFile(SavedActivity.this, getPackageName(), new File(filepath));
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("image/*");
				// setPackage restricts the intent to that single package, so the chooser can offer
				// only that app.
				shareIntent.setPackage("com.facebook.katana");

				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareIntent, "Share image using"));
			}
		});
		btnShareWhatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String filepath = Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/"+fileName;

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				Uri uri = FileProvider.getUriForFile(SavedActivity.this, getPackageName(), new File(filepath));
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("image/*");
				// Same flow as the previous button, but aimed at a different fixed package.
				shareIntent.setPackage("com.whatsapp");

				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareIntent, "Share image using"));
			}
		});

	}
}
