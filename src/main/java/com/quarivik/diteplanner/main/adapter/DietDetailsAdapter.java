/*
 * Draws the mixed list that DietDetailsScreen builds. Positions 0 and 1 hold Strings and become
 * text rows. Each later position holds an Integer day number and becomes a card listing that day's
 * meals, loaded from the database for AppData's current diet. convertView is not reused, so every
 * call inflates a new row, and day rows also query the database on every call.
 */
package com.quarivik.diteplanner.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.common.model.DayMeal;
import com.quarivik.diteplanner.common.model.Meals;

import java.util.ArrayList;

public class DietDetailsAdapter extends ArrayAdapter<Object> {

	public DietDetailsAdapter(Context context) {
		super(context, R.layout.layout_diet_list_item);
	}

	public DietDetailsAdapter(Context context, ArrayList<Object> objects) {
		super(context, R.layout.layout_diet_list_item, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The cast requires the adapter's context to be an Activity.
		LayoutInflater inflater = ((Activity) getContext())
				.getLayoutInflater();
		View mainView;
		// The row type is chosen by position alone, not by the item's class.
		if (position == 0 || position == 1) {
			mainView = inflater.inflate(R.layout.layout_category_list_item,
					parent, false);
			TextView textViev_category_name = (TextView) mainView
					.findViewById(R.id.textViev_category_name);
			TextView textViev_category_description = (TextView) mainView
					.findViewById(R.id.textViev_category_description);
			String info = (String) getItem(position);
			// Only the first text row shows a header, and it holds the diet's calories; the second
			// hides its header, so only its text is shown.
			if (position == 0) {
				textViev_category_name.setText("Approx. "
						+ AppData.getData().getCurrentDiet().getCalories()
						+ " Kcal/day");
			} else {
				textViev_category_name.setVisibility(View.GONE);
			}
			textViev_category_description.setText(info);
		} else {
			mainView = inflater.inflate(R.layout.layout_meal_detail, parent,
					false);
			// Every item after position 1 must be an Integer, or this cast throws.
			int day = ((Integer) getItem(position)).intValue();
			DayMeal dayMeal = DatabaseUtils.getDayMeal(getContext(),
					AppData.getData().getCurrentDiet().getDietId(), day);
			TextView textViewDay = (TextView) mainView
					.findViewById(R.id.textViewDay);
			textViewDay.setText("Day " + day);
			// Goes through meal slots in MEAL_POSITIONS order and skips slots with no meal. The
			// header uses i + 1, so it stays tied to the slot index: if slot 1 is empty, the next
			// card shown gets the header for 3.
			for (int i = 0; i < DietDatabase.MEAL_POSITIONS.length; i++) {
				Meals meal = dayMeal.getMeals(DietDatabase.MEAL_POSITIONS[i]);
				if (meal == null) {
					continue;
				}
				// mainView is passed only to supply layout params, and attachToRoot is false. The
				// params are then replaced with full-width ones carrying a 20-pixel top margin
				// before the card is added.
				LinearLayout mealLayout = (LinearLayout) inflater.inflate(
						R.layout.meal_position_details,
						(ViewGroup) mainView, false);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = 20;
				mealLayout.setLayoutParams(layoutParams);

				TextView textViewHeader = (TextView) mealLayout
						.findViewById(R.id.textViewHeader);
				textViewHeader
						.setText(Utils.getMealText(getContext(), i + 1));

				TextView textView = (TextView) mealLayout
						.findViewById(R.id.textViewContent);
				textView.setText(meal.getContent());

				((ViewGroup) mainView).addView(mealLayout);
			}
		}
		return mainView;
	}
}
