package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Template chooser: a grid of the 27 collage templates in Global.pos order. A tap starts a new
 * collage on that template.
 */
public class MainActivity extends Activity {
	static final int TEMPLATE_COUNT = 27;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		String[] templates = new String[TEMPLATE_COUNT];
		for (int i = 0; i < TEMPLATE_COUNT; i++) {
			templates[i] = "Template " + (i + 1);
		}
		GridView grid = (GridView) findViewById(R.id.gridView);
		grid.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, templates));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Global.pos = position;
				// A new collage starts with every slot empty, so the editor's done check only
				// sees photos chosen for this template.
				Global.bmp = Global.bmp1 = Global.bmp2 = Global.bmp3 = Global.bmp4 = null;
				Global.bmp5 = Global.bmp6 = Global.bmp7 = Global.bmp8 = null;
				Global.bmp9 = Global.bmp10 = null;
				startActivity(new Intent(MainActivity.this,
						Full_Collage_Activity.class));
			}
		});
	}
}
