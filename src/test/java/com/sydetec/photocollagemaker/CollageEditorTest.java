/*
 * Drives the collage editor the way a user would: the chooser opens a template, a slot tap brings
 * up a camera-or-gallery dialog, the chosen picture goes through the crop screen, and each result
 * is fed back with receiveResult. The helpers chain in that order. Each takes the next started
 * intent from the shadow of the activity that launched it and idles the main looper afterwards, so
 * posted work finishes before the checks. The tests read slot state both from the editor's collage
 * fields and from the Global bitmaps.
 */
package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {
	/**
	 * Slot counts by template position, indexed like Global.pos: template 0 has 2 slots and
	 * template 17 has all 11. The tests use only slots below this count, for example collage2 on
	 * template 2, which has 3.
	 */
	static final int[] SLOTS = { 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 6, 6, 6, 11, 9, 6, 7,
			5, 6, 4, 7, 7, 9 };

	@Before
	public void deviceWithCameraAndMediaScanner() {
		// Every test starts with a camera; noCameraShowsToastAndCloses turns it off again after
		// this runs.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ProviderInfo media = new ProviderInfo();
		media.authority = MediaStore.AUTHORITY;
		// Registers the provider below under the MediaStore authority, so calls to that authority
		// reach it.
		Robolectric.buildContentProvider(MediaScanner.class).create(media);
	}

	/**
	 * Stand-in for the device's media scanner, which Android asks to scan a file Uri that an app
	 * targeting SDK 22 hands to the camera: the scanned file keeps its own Uri. It borrows the
	 * app's provider for the methods that do nothing.
	 */
	public static class MediaScanner extends InternalStorageContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
	}

	/** Opens the editor on a template the way the chooser does. */
	static Full_Collage_Activity openTemplate(int position) {
		MainActivity chooser = Robolectric.buildActivity(MainActivity.class).setup().get();
		((AdapterView<?>) chooser.findViewById(R.id.gridView)).performItemClick(null, position,
				position);
		Intent intent = shadowOf(chooser).getNextStartedActivity();
		// The editor is built from the intent the chooser started, as the system would start it.
		Full_Collage_Activity editor = Robolectric.buildActivity(Full_Collage_Activity.class,
				intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	static LinearLayout[] slots(Full_Collage_Activity a) {
		// A field stays null for each slot that a template lacks, as
		// everyTemplateShowsOnlyItsOwnSlots checks.
		return new LinearLayout[] { a.collage, a.collage1, a.collage2, a.collage3, a.collage4,
				a.collage5, a.collage6, a.collage7, a.collage8, a.collage9, a.collage10 };
	}

	static File image(int width, int height, int color) throws Exception {
		// A solid colour keeps the pixel checks simple; quality 100 keeps JPEG colour drift small,
		// though not zero.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = File.createTempFile("photo", ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	/** Taps the slot and picks source CAMERA (0) or GALLERY (1) in the dialog. */
	static Intent choose(Full_Collage_Activity editor, View slot, int source) {
		slot.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is CAMERA and item 1 is GALLERY, the order that slotTapOffersCameraAndGallery
		// asserts.
		shadowOf(dialog).clickOnItem(source);
		return shadowOf(editor).getNextStartedActivity();
	}

	/** Runs the crop screen the editor asked for: drags over its view (in fractions of its size), then a button. */
	static CropImage crop(Full_Collage_Activity editor, float[] drag, String button) {
		Intent request = shadowOf(editor).getNextStartedActivity();
		// The editor must have started the CropImage screen; any other next intent makes the test
		// fail here.
		assertEquals(CropImage.class.getName(), request.getComponent().getClassName());
		CropImage crop = Robolectric.buildActivity(CropImage.class, request).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup root = (ViewGroup) crop.findViewById(android.R.id.content);
		// The crop screen's content holds one group: child 0 is the crop view and child 1 is the
		// button bar.
		ViewGroup screen = (ViewGroup) root.getChildAt(0);
		if (drag != null) {
			// Drag points are fractions of the view size. With { 0.25f, 0.45f, 0.75f, 0.55f } on a
			// 400 by 200 view, the finger goes down at 100, 90 and moves to 300, 110.
			View view = screen.getChildAt(0);
			int w = view.getWidth(), h = view.getHeight();
			touch(view, MotionEvent.ACTION_DOWN, drag[0] * w, drag[1] * h);
			touch(view, MotionEvent.ACTION_MOVE, drag[2] * w, drag[3] * h);
			touch(view, MotionEvent.ACTION_UP, drag[2] * w, drag[3] * h);
		}
		ViewGroup buttons = (ViewGroup) screen.getChildAt(1);
		// "Save" presses button 1; any other text, such as "Cancel", presses button 0.
		buttons.getChildAt("Save".equals(button) ? 1 : 0).performClick();
		assertTrue(crop.isFinishing());
		// Hands the crop's result code and intent back to the editor as if the crop screen had
		// returned them.
		shadowOf(editor).receiveResult(request, shadowOf(crop).getResultCode(),
				shadowOf(crop).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		return crop;
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Builds a one-pointer event with no meta state; it is recycled once dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Fills a slot from the gallery with a picture of the given colour, cropped whole. */
	static void fillFromGallery(Full_Collage_Activity editor, View slot, int color)
			throws Exception {
		Intent pick = choose(editor, slot, 1);
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(image(200, 100, color))));
		crop(editor, null, "Save");
	}

	@Test
	public void chooserSetsTemplateAndStartsWithEmptySlots() {
		// The slots are filled first, so the test shows that the chooser clears them rather than
		// finding them already empty.
		Global.bmp = Global.bmp1 = Global.bmp10 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Full_Collage_Activity editor = openTemplate(26);
		assertEquals(26, Global.pos);
		assertNull(Global.bmp);
		assertNull(Global.bmp1);
		assertNull(Global.bmp10);
		assertEquals(View.VISIBLE, editor.collage_layout.getVisibility());
	}

	@Test
	public void everyTemplateShowsOnlyItsOwnSlots() {
		MainActivity chooser = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(27, ((AdapterView<?>) chooser.findViewById(R.id.gridView)).getCount());
		for (int pos = 0; pos < 27; pos++) {
			// Setting Global.pos alone selects the template here, with no chooser and no intent.
			Global.pos = pos;
			Full_Collage_Activity editor = Robolectric.buildActivity(
					Full_Collage_Activity.class).setup().get();
			// The templates are the siblings of collage_layout, and exactly one of them must be
			// visible.
			ViewGroup templates = (ViewGroup) editor.collage_layout.getParent();
			int shown = 0;
			for (int i = 0; i < templates.getChildCount(); i++) {
				shown += templates.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
			}
			assertEquals("template " + pos, 1, shown);
			LinearLayout[] slots = slots(editor);
			// Each slot below the count must be on screen with a click listener; the rest must be
			// null fields.
			for (int i = 0; i < slots.length; i++) {
				if (i < SLOTS[pos]) {
					assertTrue("template " + pos + " slot " + i, slots[i].isShown());
					assertTrue(slots[i].hasOnClickListeners());
				} else {
					assertNull("template " + pos + " slot " + i, slots[i]);
				}
			}
		}
	}

	@Test
	public void stripFeedsBackgroundsAndATapSetsOne() {
		Full_Collage_Activity editor = openTemplate(3);
		HorizontalListView strip = (HorizontalListView) editor.findViewById(R.id.scrollTraka_insta);
		assertEquals(Global.imgid2.length, strip.getAdapter().getCount());
		// Item 2 of the strip is Global.imgid2[2].
		strip.performItemClick(null, 2, 2);
		Bitmap shown = ((BitmapDrawable) editor.collage_layout.getBackground()).getBitmap();
		Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), Global.imgid2[2]);
		// Only the top-left pixel is compared, against a fresh decode of the same drawable.
		assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
	}

	@Test
	public void slotTapOffersCameraAndGallery() {
		Full_Collage_Activity editor = openTemplate(8);
		editor.collage3.performClick();
		assertEquals(4, Global.img_pos);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Add Photo!", shadowOf(dialog).getTitle());
		assertEquals("CAMERA", shadowOf(dialog).getItems()[0]);
		assertEquals("GALLERY", shadowOf(dialog).getItems()[1]);
	}

	@Test
	public void galleryThenCropFillsTheSlot() throws Exception {
		Full_Collage_Activity editor = openTemplate(2);
		Intent pick = choose(editor, editor.collage2, 1);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(image(200, 100, Color.RED))));
		// A drag across the middle of the crop view is expected to leave a crop smaller than the
		// 200 by 100 source on both sides.
		crop(editor, new float[] { 0.25f, 0.45f, 0.75f, 0.55f }, "Save");
		assertEquals(1, editor.collage2.getChildCount());
		assertTrue(editor.collage2.getChildAt(0) instanceof Sand_boxView);
		assertNotNull(Global.bmp2);
		assertTrue(Global.bmp2.getWidth() < 200 && Global.bmp2.getHeight() < 100);
		// Only the tapped slot gains a view.
		assertEquals(0, editor.collage.getChildCount());

		// Choosing again for the same slot replaces its photo.
		fillFromGallery(editor, editor.collage2, Color.BLUE);
		assertEquals(1, editor.collage2.getChildCount());
		assertEquals(200, Global.bmp2.getWidth());
	}

	@Test
	public void cameraWritesIntoScratchFileThroughTheProvider() throws Exception {
		// With storage removed, the capture is expected to go through the provider rather than a
		// file Uri.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Full_Collage_Activity editor = openTemplate(0);
		Intent capture = choose(editor, editor.collage1, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
		// The camera app writes its picture to the Uri it was given.
		OutputStream out = editor.getContentResolver().openOutputStream(output);
		BitmapFactory.decodeFile(image(120, 90, Color.GREEN).getPath())
				.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// The result carries no intent, so the 120-pixel width of bmp1 can only come from the
		// scratch file.
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
		crop(editor, null, "Save");
		assertEquals(120, Global.bmp1.getWidth());
		assertEquals(new File(editor.getFilesDir(), Full_Collage_Activity.TEMP_PHOTO_FILE_NAME),
				editor.mFileTemp);
	}

	@Test
	public void cameraOnMountedStorageGetsAFileUri() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Full_Collage_Activity editor = openTemplate(0);
		Intent capture = choose(editor, editor.collage, 0);
		// On mounted storage the output is a file Uri for mFileTemp rather than the provider's
		// Uri.
		assertEquals(Uri.fromFile(editor.mFileTemp),
				capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void cancelledCropLeavesTheSlotAsItWas() throws Exception {
		Full_Collage_Activity editor = openTemplate(1);
		fillFromGallery(editor, editor.collage, Color.RED);
		// The first photo's bitmap and view are kept to compare by identity after the cancel.
		Bitmap before = Global.bmp;
		View photo = editor.collage.getChildAt(0);
		Intent pick = choose(editor, editor.collage, 1);
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(image(50, 50, Color.BLUE))));
		// Cancel is expected to return to the editor without touching the slot.
		crop(editor, new float[] { 0.25f, 0.45f, 0.75f, 0.55f }, "Cancel");
		assertSame(before, Global.bmp);
		assertSame(photo, editor.collage.getChildAt(0));
	}

	@Test
	public void photoMovesWithTheFinger() throws Exception {
		Full_Collage_Activity editor = openTemplate(0);
		fillFromGallery(editor, editor.collage, Color.RED);
		View photo = editor.collage.getChildAt(0);
		int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
		int before = pixel(photo, x, y);
		// Loose bounds allow for JPEG colour drift around pure red.
		assertTrue(Color.red(before) > 200 && Color.green(before) < 60);
		touch(photo, MotionEvent.ACTION_DOWN, x, y);
		// A drag of one full view width to the right takes the picture off the centre point, so
		// that pixel becomes transparent.
		touch(photo, MotionEvent.ACTION_MOVE, x + photo.getWidth(), y);
		touch(photo, MotionEvent.ACTION_UP, x + photo.getWidth(), y);
		assertEquals(0, Color.alpha(pixel(photo, x, y)));
	}

	static int pixel(View view, int x, int y) {
		// Draws the view into a bitmap of its own size; pixels the view does not paint stay
		// transparent.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	@Test
	public void removeEmptiesTheLastChosenSlot() throws Exception {
		Full_Collage_Activity editor = openTemplate(17);
		// Only template 17 has collage9 and collage10, since no other count in SLOTS reaches 10.
		fillFromGallery(editor, editor.collage9, Color.RED);
		fillFromGallery(editor, editor.collage10, Color.BLUE);
		// Remove acts on the slot filled last, collage10, and leaves collage9 alone.
		editor.findViewById(R.id.BREMOVE).performClick();
		assertEquals(0, editor.collage10.getChildCount());
		assertNull(Global.bmp10);
		assertEquals(1, editor.collage9.getChildCount());
		assertNotNull(Global.bmp9);
	}

	@Test
	public void doneNeedsTheFirstTwoSlots() throws Exception {
		Full_Collage_Activity editor = openTemplate(5);
		fillFromGallery(editor, editor.collage, Color.RED);
		fillFromGallery(editor, editor.collage2, Color.BLUE);
		// With slots 0 and 2 filled but slot 1 empty, done refuses with a toast and starts
		// nothing.
		editor.findViewById(R.id.bdone).performClick();
		assertEquals("plz enter photo", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());

		fillFromGallery(editor, editor.collage1, Color.GREEN);
		editor.findViewById(R.id.bdone).performClick();
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(Final_Collage_Activity.class.getName(), next.getComponent().getClassName());
		// The snapshot handed on in Global.bp has the size of the collage layout.
		assertEquals(editor.collage_layout.getWidth(), Global.bp.getWidth());
		assertEquals(editor.collage_layout.getHeight(), Global.bp.getHeight());
	}

	@Test
	public void homeBackArrowAndBackKeyLeaveTheEditor() {
		Full_Collage_Activity editor = openTemplate(4);
		editor.findViewById(R.id.bhome).performClick();
		assertEquals(Start_Activity.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		editor.findViewById(R.id.bback).performClick();
		// The back arrow starts the chooser but leaves the editor running.
		assertEquals(MainActivity.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		assertFalse(editor.isFinishing());
		// The back key starts the chooser with CLEAR_TOP and finishes the editor.
		editor.onBackPressed();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), chooser.getComponent().getClassName());
		assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void noCameraShowsToastAndCloses() {
		// Overrides the camera that the @Before method set, before the editor opens.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		Full_Collage_Activity editor = openTemplate(0);
		assertEquals("Sorry! Your device doesn't support camera",
				ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());
	}
}
