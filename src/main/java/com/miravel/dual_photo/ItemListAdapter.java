/*
 * Binds ImageItem objects to rows built from a caller-supplied layout that must contain views with
 * ids titleTV and image. New rows get a view holder stored as their tag, and recycled rows reuse
 * it. A row gets the selected-state color when its item is in selectedItems, otherwise the normal
 * color. Both lists are the caller's own references, so each redraw checks the caller's current
 * contents.
 */
package com.miravel.dual_photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravel.dual.photo.R;

import java.util.ArrayList;

public class ItemListAdapter extends ArrayAdapter {
	private int layoutResId;
	private Context context;
	/**
	 * These empty lists are replaced by the constructor arguments.
	 */
	public ArrayList<ImageItem> items = new ArrayList();
	public ArrayList<ImageItem> selectedItems = new ArrayList();

	public ItemListAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> MyItems, ArrayList<ImageItem> selected) {
		super(context, layoutResourceId, MyItems);
		this.layoutResId = layoutResourceId;
		this.context = context;
		this.items = MyItems;
		this.selectedItems = selected;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(this.layoutResId, parent, false);
			itemViewHolder = new ItemViewHolder();
			itemViewHolder.title = ((TextView) convertView.findViewById(R.id.titleTV));
			itemViewHolder.image = ((ImageView) convertView.findViewById(R.id.image));
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		ImageItem imageItem = this.items.get(position);
		itemViewHolder.image.setImageBitmap(imageItem.getBitmap());
		itemViewHolder.title.setText(imageItem.getTitle());
		// ImageItem does not override equals, so contains matches by object identity, not by equal
		// bitmap or title.
		if (this.selectedItems.contains(this.items.get(position))) {
			convertView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.list_item_selected_state));
		} else {
			// Both branches set a color because a recycled row may still show the other state's
			// background.
			convertView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.list_item_normal_state));
		}
		return convertView;
	}

	static class ItemViewHolder {
		TextView title;
		ImageView image;
	}
}
