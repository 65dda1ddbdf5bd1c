/*
 * Gives other apps a read-write descriptor on one file: the scratch file named by
 * Full_Collage_Activity.TEMP_PHOTO_FILE_NAME in the files dir. The camera test passes CONTENT_URI
 * as the capture output and writes through the content resolver into that file. Every other
 * operation gives an empty answer.
 */
package com.sydetec.photocollagemaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the editor's scratch photo file in the app's files dir, so that a camera app can write
 * its capture there when no external storage is mounted.
 */
public class InternalStorageContentProvider extends ContentProvider {
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.sydetec.photocollagemaker.provider/");

	@Override
	public boolean onCreate() {
		// Returning true reports the provider as loaded; it keeps no state to set up.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
			throws FileNotFoundException {
		// The Uri and mode are ignored, so every Uri opens this same file. MODE_CREATE makes the
		// file when it is missing.
		File file = new File(getContext().getFilesDir(),
				Full_Collage_Activity.TEMP_PHOTO_FILE_NAME);
		return ParcelFileDescriptor.open(file,
				ParcelFileDescriptor.MODE_READ_WRITE
						| ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
