package com.miravel.dual_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.miravel.dual.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Editor: two photos in the chosen frame, saved as one JPEG.
 */
public class CropActivity extends Activity {
	public static Bitmap croppedBitmap;
	// 0 shows FrameAdapter.selectedFrame; n shows the n-th preview.
	public static int frameSelected = 0;
	// The slot (1 or 2) that the next picked photo goes to.
	public static int extraState = 0;
	View frameLayout;
	ImageView photo1, photo2;
	FramePreviewAdapter previews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		frameLayout = findViewById(R.id.frameLayout);
		photo1 = (ImageView) findViewById(R.id.photo1);
		photo2 = (ImageView) findViewById(R.id.photo2);
		previews = new FramePreviewAdapter(this);
		showFrame();
		findViewById(R.id.btnPhoto1).setOnClickListener(new PickPhotoListener(1));
		findViewById(R.id.btnPhoto2).setOnClickListener(new PickPhotoListener(2));

		GridView gridFrames = (GridView) findViewById(R.id.gridFrames);
		gridFrames.setAdapter(previews);
		gridFrames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				frameSelected = position + 1;
				showFrame();
			}
		});
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
	}

	void showFrame() {
		if (frameSelected == 0)
			frameLayout.setBackground(FrameAdapter.selectedFrame);
		else
			frameLayout.setBackgroundResource(previews.frameResources[frameSelected - 1]);
	}

	class PickPhotoListener implements View.OnClickListener {
		int slot;

		PickPhotoListener(int slot) {
			this.slot = slot;
		}

		public void onClick(View v) {
			extraState = slot;
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null)
			return;
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			(extraState == 1 ? photo1 : photo2).setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
		}
	}

	void save() {
		croppedBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
		frameLayout.draw(new Canvas(croppedBitmap));
		File folder = new File(Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/");
		folder.mkdirs();
		String fileName = "Image-" + System.currentTimeMillis() + ".jpg";
		try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
			croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, SavedActivity.class);
		intent.putExtra("saved", "saved");
		intent.putExtra("messageDelete", fileName);
		startActivity(intent);
	}
}
