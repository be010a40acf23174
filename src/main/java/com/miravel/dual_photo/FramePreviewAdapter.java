/*
 * Supplies image-only cells for a fixed list of ten frame preview drawables. Each getView call
 * builds a new ImageView that stretches its drawable to a 100 by 120 cell, and getItem returns the
 * drawable's resource id.
 */
package com.miravel.dual_photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miravel.dual.photo.R;

public class FramePreviewAdapter extends BaseAdapter {
	public Integer[] frameResources =  new Integer[] { R.drawable.frm1c, R.drawable.frm2c, R.drawable.frm3c, R.drawable.frm4c, R.drawable.frm5c, R.drawable.frm6c, R.drawable.frm7c, R.drawable.frm8c, R.drawable.frm9c, R.drawable.frm10c };
	private Context context;
	public FramePreviewAdapter(Context c) {
		this.context = c;
	}
	public int getCount() {
		return this.frameResources.length;
	}
	public Object getItem(int position) {
		return this.frameResources[position];
	}
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(this.context);
		imageView.setImageResource(this.frameResources[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Width 100 and height 120 are raw pixels; with FIT_XY, a drawable of another aspect ratio
		// is distorted to fill them.
		imageView.setLayoutParams(new AbsListView.LayoutParams(100, 120));
		return imageView;
	}
}
