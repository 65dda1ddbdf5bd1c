package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished collage that the editor left in Global.bp, and saves it into the album.
 */
public class Final_Collage_Activity extends Activity {
	static final String ALBUM_NAME = "Photo Collage";

	/**
	 * The album folder, read by Gridview_Activity too: on external storage when it is mounted,
	 * else in the app's files dir, like the editor's scratch file.
	 */
	static File getAlbumDir(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return new File(Environment.getExternalStorageDirectory(), ALBUM_NAME);
		}
		return new File(context.getFilesDir(), ALBUM_NAME);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_collage);
		((ImageView) findViewById(R.id.finalImage)).setImageBitmap(Global.bp);
		Button save = (Button) findViewById(R.id.bsave);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String message;
				try {
					message = "Saved to " + save(Global.bp).getPath();
				} catch (IOException e) {
					message = "Could not save: " + e.getMessage();
				}
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	private File save(Bitmap bitmap) throws IOException {
		File dir = getAlbumDir(this);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("no folder " + dir);
		}
		File file = File.createTempFile("collage_", ".jpg", dir);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} finally {
			out.close();
		}
		return file;
	}
}
