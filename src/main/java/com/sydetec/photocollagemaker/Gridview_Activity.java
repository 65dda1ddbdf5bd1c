package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Album: the collages saved in the album folder, each its picture and file name.
 */
public class Gridview_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		List<AppInfo> saved = new ArrayList<AppInfo>();
		File[] files = Final_Collage_Activity.getAlbumDir(this).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				// Anything in the folder that is not an image is left out.
				Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				if (bitmap != null) {
					saved.add(new AppInfo(bitmap, file.getName()));
				}
			}
		}
		((GridView) findViewById(R.id.gridView)).setAdapter(new AppInfoAdapter(
				this, saved));
	}
}
