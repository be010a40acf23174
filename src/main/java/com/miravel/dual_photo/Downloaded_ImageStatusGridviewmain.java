package com.miravel.dual_photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miravel.dual.photo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Gallery of the saved photos.
 */
public class Downloaded_ImageStatusGridviewmain extends AppCompatActivity {
	// Odd visits to SavedActivity show the interstitial when leaving it.
	public static int savedVisitCount = 0;
	// Set to 1 by SavedActivity, so the grid reloads when it comes back.
	public static int backPressState = 0;
	public static Bitmap selectedBitmap;
	String folder = Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/";
	ArrayList<ImageItem> items = new ArrayList<>();
	ArrayList<ImageItem> selectedItems = new ArrayList<>();
	ItemListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		adapter = new ItemListAdapter(this, R.layout.grid_item, items, selectedItems);
		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedBitmap = items.get(position).getBitmap();
				Intent intent = new Intent(Downloaded_ImageStatusGridviewmain.this, SavedActivity.class);
				intent.putExtra("messageDelete", items.get(position).getTitle());
				startActivity(intent);
			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!selectedItems.remove(items.get(position)))
					selectedItems.add(items.get(position));
				adapter.notifyDataSetChanged();
				return true;
			}
		});
		loadImages();
	}

	void loadImages() {
		items.clear();
		selectedItems.clear();
		File[] files = new File(folder).listFiles();
		if (files != null)
			for (File file : files)
				items.add(new ImageItem(BitmapFactory.decodeFile(file.getPath()), file.getName()));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (backPressState == 1) {
			backPressState = 0;
			loadImages();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_delete, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.item_delete)
			return super.onOptionsItemSelected(item);
		for (ImageItem selected : selectedItems)
			new File(folder, selected.getTitle()).delete();
		loadImages();
		return true;
	}
}
