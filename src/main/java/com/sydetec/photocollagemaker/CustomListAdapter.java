/*
 * Builds list rows from three parallel arrays, all read at the same position. Only the name array
 * goes to ArrayAdapter, so it alone sets the row count. The drawable-id and description arrays
 * must be at least as long as it.
 */
package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the exit screen's list: logo, name and description, from three parallel arrays.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;
	private final String[] itemdis;

	public CustomListAdapter(Activity context, String[] itemname,
			Integer[] imgid, String[] itemdis) {
		super(context, R.layout.list_row, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
		this.itemdis = itemdis;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A row handed back for reuse skips inflation; only a null view inflates list_row, and the
		// list attaches it.
		View rowView = view;
		if (rowView == null) {
			rowView = context.getLayoutInflater().inflate(R.layout.list_row,
					parent, false);
		}
		((ImageView) rowView.findViewById(R.id.icon))
				.setImageResource(imgid[position]);
		((TextView) rowView.findViewById(R.id.item)).setText(itemname[position]);
		((TextView) rowView.findViewById(R.id.textView1))
				.setText(itemdis[position]);
		return rowView;
	}
}
