package com.miravel.dual_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravel.dual.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {
	static File folder() {
		return new File(Environment.getExternalStorageDirectory() + "/media/images/Dual Photo Frame/");
	}

	static File writePhoto(String name, int color) throws IOException {
		folder().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(folder(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static SavedActivity open(String fileName, boolean fromEditor) {
		Intent intent = new Intent().putExtra("messageDelete", fileName);
		if (fromEditor)
			intent.putExtra("saved", "saved");
		return Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
	}

	static Bitmap shown(SavedActivity saved) {
		return ((BitmapDrawable) ((ImageView) saved.findViewById(R.id.imageview)).getDrawable()).getBitmap();
	}

	static void answerDelete(SavedActivity saved, int button) {
		((Toolbar) saved.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_delete, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteRemovesTheFileOnlyOnOk() throws IOException {
		File file = writePhoto("b.png", 0xFF00FF00);
		SavedActivity saved = open("b.png", false);
		answerDelete(saved, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(file.exists());
		assertFalse(saved.isFinishing());
		answerDelete(saved, DialogInterface.BUTTON_POSITIVE);
		assertFalse(file.exists());
		assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(saved.isFinishing());
	}

	@Test
	public void shareButtonsOpenAChooserForTheFile() throws IOException {
		writePhoto("c.png", 0xFF00FF00);
		SavedActivity saved = open("c.png", true);
		int[] buttons = { R.id.btnShare, R.id.btnShareFacebook, R.id.btnShareWhatsapp };
		String[] packages = { null, "com.facebook.katana", "com.whatsapp" };
		for (int i = 0; i < 3; i++) {
			saved.findViewById(buttons[i]).performClick();
			Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals(packages[i], send.getPackage());
			Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals(0xFF00FF00, BitmapFactory.decodeStream(saved.getContentResolver().openInputStream(stream)).getPixel(1, 1));
		}
	}

	@Test
	@Config(shadows = MainScreensTest.LoadedInterstitial.class)
	public void leavingShowsTheInterstitialOnEveryOtherVisit() {
		Downloaded_ImageStatusGridviewmain.savedVisitCount = 0;
		MainScreensTest.LoadedInterstitial.shown = 0;
		SavedActivity first = open("d.png", false);
		first.onBackPressed();
		assertTrue(first.isFinishing());
		assertEquals(1, MainScreensTest.LoadedInterstitial.shown);
		SavedActivity second = open("d.png", false);
		second.onBackPressed();
		assertEquals(1, MainScreensTest.LoadedInterstitial.shown);

		SavedActivity third = open("d.png", true);
		Toolbar toolbar = (Toolbar) third.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		assertTrue(third.isFinishing());
		assertEquals(2, MainScreensTest.LoadedInterstitial.shown);
	}

	static Set<String> names(GridView grid) {
		Set<String> names = new HashSet<>();
		for (int i = 0; i < grid.getChildCount(); i++)
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.titleTV)).getText().toString());
		return names;
	}

	@Test
	public void galleryListsThePhotosAndATapOpensOneThatDeletingThereTakesOut() throws IOException {
		writePhoto("one.png", 0xFFFF0000);
		writePhoto("two.png", 0xFF0000FF);
		ActivityController<Downloaded_ImageStatusGridviewmain> controller = Robolectric.buildActivity(Downloaded_ImageStatusGridviewmain.class).setup();
		Downloaded_ImageStatusGridviewmain gallery = controller.get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		assertEquals(Set.of("one.png", "two.png"), names(grid));

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		String name = gallery.items.get(0).getTitle();
		assertEquals(name, intent.getStringExtra("messageDelete"));
		SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
		assertSame(gallery.items.get(0).getBitmap(), shown(saved));
		answerDelete(saved, DialogInterface.BUTTON_POSITIVE);
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Set.of(name.equals("one.png") ? "two.png" : "one.png"), names(grid));
	}

	@Test
	public void galleryLongPressTogglesTheSelectionAndDeleteRemovesTheSelectedFiles() throws IOException {
		writePhoto("one.png", 0xFFFF0000);
		writePhoto("two.png", 0xFF0000FF);
		Downloaded_ImageStatusGridviewmain gallery = Robolectric.setupActivity(Downloaded_ImageStatusGridviewmain.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		String name = gallery.items.get(0).getTitle();
		int[] colors = { R.color.list_item_selected_state, R.color.list_item_normal_state, R.color.list_item_selected_state };
		for (int color : colors) {
			grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(gallery.getColor(color), ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor());
		}
		gallery.onOptionsItemSelected(new RoboMenuItem(R.id.item_delete));
		assertFalse(new File(folder(), name).exists());
		assertEquals(1, folder().list().length);
	}
}
