package com.quarivik.diteplanner.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.model.Diets;

import java.util.ArrayList;

/**
 * Diets adapter for diet fragment.
 */
public class DietsAdapter extends ArrayAdapter<Diets> {

	/** Class to hold views <b>(Optimization for adapter)</b>. */
	private static class ViewHolder {

		/** Text view to hold diet name. */
		private TextView textViev_diet_name;
		/** Text view to hold diet category. */
		private TextView textViev_diet_category;
		/** Text view to hold diet calories. */
		private TextView textViev_diet_calories;
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            Context of the calling activity.
	 * @param objects
	 *            List of diets.
	 */
	public DietsAdapter(Context context, ArrayList<Diets> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            Context of the calling activity.
	 */
	public DietsAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	/**
	 * Holder pattern. A new row is inflated once and its views are cached in the tag; a recycled
	 * row only rebinds text.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			// The context must be an Activity, because the inflater is taken from it.
			LayoutInflater inflater = ((Activity) getContext())
					.getLayoutInflater();
			convertView = inflater.inflate(R.layout.layout_diet_list_item,
					parent, false);
			holder = new ViewHolder();
			holder.textViev_diet_name = (TextView) convertView
					.findViewById(R.id.textViev_diet_name);
			holder.textViev_diet_category = (TextView) convertView
					.findViewById(R.id.textViev_diet_category);
			holder.textViev_diet_calories = (TextView) convertView
					.findViewById(R.id.textViev_diet_calories);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is set on each call, because a recycled row still shows the previous diet's
		// text.
		Diets diet = getItem(position);

		holder.textViev_diet_name.setText(diet.getName());
		holder.textViev_diet_category.setText(diet.getCategory());
		// Appending "" turns the int into a String. setText(int) would treat the number as a
		// resource id.
		holder.textViev_diet_calories.setText(diet.getCalories() + "");

		return convertView;
	}
}
