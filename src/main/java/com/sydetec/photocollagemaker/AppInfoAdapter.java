/*
 * Supplies grid cells from a list of AppInfo entries that it holds by reference. getCount and
 * getItem read that list, and getView fills a grid_item layout with the entry's bitmap and name.
 * Gridview_Activity builds one from the album files it could decode.
 */
package com.sydetec.photocollagemaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Fills a grid with AppInfo items, each its picture above its name.
 */
public class AppInfoAdapter extends BaseAdapter {
	private Context mContext;
	private List<AppInfo> mListAppInfo;

	public AppInfoAdapter(Context c, List<AppInfo> list) {
		mContext = c;
		mListAppInfo = list;
	}

	@Override
	public int getCount() {
		return mListAppInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mListAppInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is. Only a null convertView is inflated, with
		// attachToRoot false because the grid adds the view itself.
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(R.layout.grid_item,
					parent, false);
		}
		AppInfo entry = mListAppInfo.get(position);
		((ImageView) v.findViewById(R.id.ivIcon)).setImageBitmap(entry.icon);
		((TextView) v.findViewById(R.id.tvName)).setText(entry.name);
		return v;
	}
}
