package com.miravel.dual_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.miravel.dual.photo.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
	static final int FRAME_3 = 0xFF8E24AA, FRAME_5 = 0xFF1E88E5;

	static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static int color(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
	}

	// No ad loads here, so this one is loaded and counts its shows.
	@Implements(InterstitialAd.class)
	public static class LoadedInterstitial {
		static int shown;

		@Implementation
		public boolean isLoaded() {
			return true;
		}

		@Implementation
		public void show() {
			shown++;
		}
	}

	@Test
	public void splashOpensTheMainScreenAfterFourSecondsWhenNoInterstitialHasLoaded() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(DrawerActivity.class.getName(), next(splash));

		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	@Config(shadows = LoadedInterstitial.class)
	public void splashShowsALoadedInterstitialAndOpensTheMainScreenWhenItCloses() {
		LoadedInterstitial.shown = 0;
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals(1, LoadedInterstitial.shown);
		assertFalse(splash.isFinishing());
		splash.interstitialAd.getAdListener().onAdClosed();
		assertTrue(splash.isFinishing());
		assertEquals(DrawerActivity.class.getName(), next(splash));
	}

	@Test
	public void mainScreenButtonsOpenTheFramesGridAndTheGallery() {
		DrawerActivity drawer = Robolectric.setupActivity(DrawerActivity.class);
		drawer.findViewById(R.id.btnFrames).performClick();
		assertEquals(FramesActivity.class.getName(), next(drawer));
		drawer.findViewById(R.id.btnSaved).performClick();
		assertEquals(Downloaded_ImageStatusGridviewmain.class.getName(), next(drawer));
	}

	CropActivity openEditor() {
		CropActivity.frameSelected = 0;
		FramesActivity frames = Robolectric.setupActivity(FramesActivity.class);
		((GridView) frames.findViewById(R.id.gridView)).getChildAt(2).performClick();
		return Robolectric.buildActivity(CropActivity.class, shadowOf(frames).getNextStartedActivity()).setup().get();
	}

	@Test
	public void tappedFrameOpensTheEditorWithIt() {
		assertEquals(FRAME_3, color(openEditor().findViewById(R.id.frameLayout).getBackground()));
	}

	Drawable pick(CropActivity editor, int button, int slot, int result, File photo) {
		editor.findViewById(button).performClick();
		Intent request = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, request.getAction());
		shadowOf(editor).receiveResult(request, result, new Intent().setData(Uri.fromFile(photo)));
		return ((ImageView) editor.findViewById(slot)).getDrawable();
	}

	@Test
	public void pickedPhotosLandInTheirSlotsAndACancelledPickChangesNothing() throws IOException {
		CropActivity editor = openEditor();
		File red = SavedPhotosTest.writePhoto("red.png", 0xFFFF0000);
		File blue = SavedPhotosTest.writePhoto("blue.png", 0xFF0000FF);
		assertNull(pick(editor, R.id.btnPhoto1, R.id.photo1, Activity.RESULT_CANCELED, red));
		assertEquals(0xFF0000FF, color(pick(editor, R.id.btnPhoto2, R.id.photo2, Activity.RESULT_OK, blue)));
		assertEquals(0xFFFF0000, color(pick(editor, R.id.btnPhoto1, R.id.photo1, Activity.RESULT_OK, red)));
	}

	@Test
	public void tappedPreviewChangesTheFrame() {
		CropActivity editor = openEditor();
		GridView previews = (GridView) editor.findViewById(R.id.gridFrames);
		previews.performItemClick(previews.getChildAt(4), 4, 0);
		assertEquals(5, CropActivity.frameSelected);
		assertEquals(FRAME_5, color(editor.findViewById(R.id.frameLayout).getBackground()));
	}

	@Test
	public void saveWritesTheFileAndOpensSavedActivityWithIt() {
		CropActivity editor = openEditor();
		editor.findViewById(R.id.btnSave).performClick();
		Intent intent = shadowOf(editor).getNextStartedActivity();
		assertEquals("saved", intent.getStringExtra("saved"));
		assertTrue(new File(SavedPhotosTest.folder(), intent.getStringExtra("messageDelete")).length() > 0);
		assertEquals(FRAME_3, CropActivity.croppedBitmap.getPixel(1, 1));
		assertSame(CropActivity.croppedBitmap, SavedPhotosTest.shown(Robolectric.buildActivity(SavedActivity.class, intent).setup().get()));
	}
}
