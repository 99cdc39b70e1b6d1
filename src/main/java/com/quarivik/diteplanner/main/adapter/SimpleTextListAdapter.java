package com.quarivik.diteplanner.main.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each item's toString() in a one-line row.
 */
public class SimpleTextListAdapter<T> extends ArrayAdapter<T> {

	public SimpleTextListAdapter(Context context, ArrayList<T> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}
}
