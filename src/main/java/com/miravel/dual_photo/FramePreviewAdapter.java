package com.miravel.dual_photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miravel.dual.photo.R;

/**
 * Previews of the ten frame drawables, each drawn as a fixed-size image.
 */
public class FramePreviewAdapter extends BaseAdapter {
	public Integer[] frameResources =  new Integer[] { Integer.valueOf(R.drawable.frm1c), Integer.valueOf(R.drawable.frm2c), Integer.valueOf(R.drawable.frm3c), Integer.valueOf(R.drawable.frm4c), Integer.valueOf(R.drawable.frm5c), Integer.valueOf(R.drawable.frm6c), Integer.valueOf(R.drawable.frm7c), Integer.valueOf(R.drawable.frm8c), Integer.valueOf(R.drawable.frm9c), Integer.valueOf(R.drawable.frm10c) };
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
		imageView.setImageResource(this.frameResources[position].intValue());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Size is 100 by 120 raw pixels, not dp, so it looks smaller on denser screens.
		imageView.setLayoutParams(new AbsListView.LayoutParams(100, 120));
		return imageView;
	}
}
