package com.sydetec.photocollagemaker;

import android.graphics.Bitmap;

/**
 * One cell of a grid: a picture and its name.
 */
public class AppInfo {
	public Bitmap icon;
	public String name;

	public AppInfo(Bitmap icon, String name) {
		this.icon = icon;
		this.name = name;
	}
}
