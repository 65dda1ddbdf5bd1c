/*
 * Tests the save-and-browse path. A bitmap put in Global.bp is saved from the finished-collage
 * screen, and the album grid, opened from the start screen's album button, lists the files. The
 * folder used depends on the external storage state that each test sets through ShadowEnvironment.
 */
package com.sydetec.photocollagemaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	private static AdapterView<?> openAlbum() {
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		// The click only records the started intent. Building Gridview_Activity from that intent
		// runs its onCreate, which reads the folder as it is at that moment.
		start.findViewById(R.id.bmyalbum).performClick();
		Gridview_Activity album = Robolectric.buildActivity(Gridview_Activity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		return (AdapterView<?>) album.findViewById(R.id.gridView);
	}

	/** Shows the snapshot on the finished-collage screen and saves it; returns the file. */
	private static File save(int width, int height, int color) {
		Global.bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Global.bp.eraseColor(color);
		Final_Collage_Activity screen = Robolectric.buildActivity(Final_Collage_Activity.class)
				.setup().get();
		ImageView shown = (ImageView) screen.findViewById(R.id.finalImage);
		// The finished screen must show the very bitmap held in Global.bp.
		assertSame(Global.bp, ((BitmapDrawable) shown.getDrawable()).getBitmap());
		screen.findViewById(R.id.bsave).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("Saved to "));
		// The saved path is read back out of the toast, because the click handler reports it there
		// and nowhere else.
		return new File(toast.substring("Saved to ".length()));
	}

	@Test
	public void saveWritesTheSnapshotIntoTheAlbumOnExternalStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = save(150, 90, Color.MAGENTA);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Collage"),
				file.getParentFile());
		Bitmap read = BitmapFactory.decodeFile(file.getPath());
		// JPEG keeps the pixel size, so the file decodes back to 150 by 90.
		assertEquals(150, read.getWidth());
		assertEquals(90, read.getHeight());
	}

	@Test
	public void albumShowsEverySavedCollage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, the album folder lies under getFilesDir, and here it starts with
		// nothing in it.
		assertEquals(0, openAlbum().getCount());
		File first = save(100, 100, Color.RED);
		File second = save(80, 120, Color.BLUE);
		assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Photo Collage"),
				first.getParentFile());
		AdapterView<?> album = openAlbum();
		assertEquals(2, album.getCount());
		// The names are compared as sets because temp-file names are random, so the sorted order
		// of the two files is not known in advance.
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			names.add(((AppInfo) album.getAdapter().getItem(i)).name);
		}
		assertEquals(new HashSet<String>(Arrays.asList(first.getName(), second.getName())), names);
	}
}
