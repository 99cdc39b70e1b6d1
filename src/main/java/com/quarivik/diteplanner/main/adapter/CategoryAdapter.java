package com.quarivik.diteplanner.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.model.Category;

import java.util.ArrayList;

/**
 * Categories adapter for diet fragment.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {

	/** Class to hold views <b>(Optimization for adapter)</b>. */
	private static class ViewHolder {

		/** Text view to hold category name. */
		private TextView textViev_category_name;
		/** Text view to hold category description. */
		private TextView textViev_category_description;
	}

	public CategoryAdapter(Context context, ArrayList<Category> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((Activity) getContext())
					.getLayoutInflater();
			convertView = inflater.inflate(R.layout.layout_category_list_item,
					parent, false);
			holder = new ViewHolder();
			holder.textViev_category_name = (TextView) convertView
					.findViewById(R.id.textViev_category_name);
			holder.textViev_category_description = (TextView) convertView
					.findViewById(R.id.textViev_category_description);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Category category = getItem(position);

		holder.textViev_category_name.setText(category.getName());
		holder.textViev_category_description.setText(category.getDescription());

		return convertView;
	}
}
