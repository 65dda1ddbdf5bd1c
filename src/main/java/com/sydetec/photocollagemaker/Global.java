package com.sydetec.photocollagemaker;

import android.graphics.Bitmap;

/**
 * State shared between the screens: the chosen template, the slot last tapped, the photo in each
 * slot, the finished snapshot and the strip's backgrounds.
 */
public class Global {
	// The app's own store page: shared by Share App and opened by Rate Us.
	public static String package_name = "https://play.google.com/store/apps/details?id=com.sydetec.photocollagemaker";
	public static int pos;
	public static int img_pos;
	public static Bitmap bmp, bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7, bmp8,
			bmp9, bmp10;
	public static Bitmap bp;
	public static int[] imgid2 = { R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5 };
}
