package com.miravel.dual_photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miravel.dual.photo.R;

/**
 * Main screen: opens the frames grid or the saved photos.
 */
public class DrawerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawer);
		findViewById(R.id.btnFrames).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(DrawerActivity.this, FramesActivity.class));
			}
		});
		findViewById(R.id.btnSaved).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(DrawerActivity.this, Downloaded_ImageStatusGridviewmain.class));
			}
		});
	}
}
