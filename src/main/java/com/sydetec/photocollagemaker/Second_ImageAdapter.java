/*
 * Feeds the background strip from the shared Global.imgid2 array. The count and the items come
 * straight from that array, getItem returns the boxed drawable id, and each cell is an ImageView
 * showing that drawable.
 */
package com.sydetec.photocollagemaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The editor's background strip: one thumbnail for each drawable in Global.imgid2.
 */
public class Second_ImageAdapter extends BaseAdapter {
	private Context mContext;

	public Second_ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return Global.imgid2.length;
	}

	@Override
	public Object getItem(int position) {
		return Global.imgid2[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			// 60 dp turned into pixels, for example 120 at density 2. FIT_XY stretches each
			// background over the whole cell.
			int size = (int) (60 * mContext.getResources().getDisplayMetrics().density);
			imageView = new ImageView(mContext);
			imageView.setMinimumWidth(size);
			imageView.setMinimumHeight(size);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		imageView.setImageResource(Global.imgid2[position]);
		return imageView;
	}
}
