/*
 * Feeds a list or grid of frame choices from two parallel arrays, labels and drawable resource
 * ids, both indexed by position. getCount uses only the label array, so the image array must be at
 * least as long. Tapping a row loads that frame's drawable into the static selectedFrame field and
 * then starts CropActivity, so the drawable is set before that activity opens.
 */
package com.miravel.dual_photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravel.dual.photo.R;

public class FrameAdapter extends BaseAdapter {
	Context context;
	String[] labels;
	int[] frameImages ;
	/**
	 * Static and replaced by each constructor call, so every instance uses the inflater from the
	 * last one created.
	 */
	private static LayoutInflater inflater = null;
	public FrameAdapter(FramesActivity frameActivity, String[] texts, int[] images) {
		this.labels = texts;
		this.context = frameActivity;
		this.frameImages = images;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Assigned only in the row click listener, so it stays null until a row is tapped.
	 */
	public static Drawable selectedFrame;

	public int getCount() {
		return this.labels.length;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the label or image; position 3 yields the Integer 3.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		FrameViewHolder frameViewHolder = new FrameViewHolder();
		// A new row is inflated on each call and convertView is not used, so the holder is never
		// stored as a tag.
		View rowView = inflater.inflate(R.layout.frame_item, null);
		frameViewHolder.text = ((TextView) rowView.findViewById(R.id.os_texts));
		frameViewHolder.image = ((ImageView) rowView.findViewById(R.id.os_images));
		frameViewHolder.text.setText(this.labels[position]);
		frameViewHolder.image.setImageResource(this.frameImages[position]);
		rowView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// position is captured as final, so a tap on row 2 always loads frameImages[2].
				selectedFrame = ContextCompat.getDrawable(context, frameImages[position]);
				context.startActivity(new Intent(context, CropActivity.class));
			}
		});
		return rowView;
	}

	public class FrameViewHolder {
		TextView text;
		ImageView image;
	}
}
