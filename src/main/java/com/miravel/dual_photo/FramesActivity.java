package com.miravel.dual_photo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.miravel.dual.photo.R;

/**
 * Grid of the ten frames; a tapped frame opens CropActivity.
 */
public class FramesActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		Integer[] frames = new FramePreviewAdapter(this).frameResources;
		String[] labels = new String[frames.length];
		int[] images = new int[frames.length];
		for (int i = 0; i < frames.length; i++) {
			labels[i] = "Frame " + (i + 1);
			images[i] = frames[i];
		}
		((GridView) findViewById(R.id.gridView)).setAdapter(new FrameAdapter(this, labels, images));
	}
}
