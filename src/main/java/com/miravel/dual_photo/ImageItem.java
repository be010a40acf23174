/*
 * Holds a bitmap and its title, both set once in the constructor; ItemListAdapter reads them to
 * fill a row.
 */
package com.miravel.dual_photo;

import android.graphics.Bitmap;

public class ImageItem {
	private Bitmap bitmap;
	private String title;

	public ImageItem(Bitmap image, String title) {
		this.bitmap = image;
		this.title = title;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public String getTitle() {
		return this.title;
	}
}
