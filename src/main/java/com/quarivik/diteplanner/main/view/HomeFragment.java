/*
 * Shows the selected diet's plan one day at a time, together with calorie and BMI figures for the
 * start, current and goal weights. onCreateView loads the selected diet id from the persistent
 * store into AppData and reads the diet's day count into maxPage. onResume picks the page, clamps
 * it and draws that day. The left and right buttons step one page at a time within 0 to maxPage -
 * 1. Pages are zero-based and day numbers one-based, so day = currentPage + 1, and the page is
 * kept across recreation through onSaveInstanceState.
 */
package com.quarivik.diteplanner.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.common.model.DayMeal;
import com.quarivik.diteplanner.common.model.Meals;
import com.quarivik.diteplanner.common.model.Physical;

import java.util.Date;

import org.ark.common.support.BaseFragment;

/**
 * Home fragment to show home screen. it will show currently selected diet and
 * Physical information.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

	/** Points to last page. */
	private int maxPage;
	/** Points to current page. */
	private int currentPage;

	/** Fragment main view. */
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_home_fragment, container, false);

		if (savedInstanceState != null) {
			// Restores the page saved in onSaveInstanceState under "current_page".
			currentPage = savedInstanceState.getInt("current_page");
		}

		String id = Utils.getSelectedDietFromStore(getActivity());
		// AppData always gets the stored value here, null included, so onResume sees the same id.
		AppData.getData().setSelectedDietId(id);
		// With no stored diet, maxPage stays 0 and onResume takes the no-diet branch.
		if (id != null) {
			maxPage = DatabaseUtils.getMaxDays(getActivity(), id);
		}
		Utils.setClickListner((ViewGroup) view, this);
		return view;
	}

	/**
	 * Set diet of a day.
	 * 
	 * @param day
	 *            Day whose diet need to be set.
	 */
	private void setDayDiet(int day) {
		// day is one-based; the meals come from the diet id held in AppData.
		DayMeal dayMeal = DatabaseUtils.getDayMeal(getActivity(),
				AppData.getData().getSelectedDietId(), day);
		TextView textViewDay = (TextView) view.findViewById(R.id.textViewDay);
		textViewDay.setText("Day " + day);
		ViewGroup layout_day_diet = (ViewGroup) view
				.findViewById(R.id.layout_day_diet);
		// Clearing first makes each redraw replace the previous day's meal cards instead of adding
		// to them.
		layout_day_diet.removeAllViews();
		for (int i = 0; i < DietDatabase.MEAL_POSITIONS.length; i++) {
			// Slots with no meal are skipped, and headers keep the slot number i + 1, as in
			// DietDetailsAdapter.
			Meals meal = dayMeal.getMeals(DietDatabase.MEAL_POSITIONS[i]);
			if (meal == null) {
				continue;
			}
			LinearLayout mealLayout = (LinearLayout) getActivity()
					.getLayoutInflater().inflate(R.layout.meal_position_details,
							layout_day_diet, false);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 20;
			mealLayout.setLayoutParams(layoutParams);

			TextView textViewHeader = (TextView) mealLayout
					.findViewById(R.id.textViewHeader);
			textViewHeader.setText(Utils.getMealText(getActivity(), i + 1));

			TextView textView = (TextView) mealLayout
					.findViewById(R.id.textViewContent);
			textView.setText(meal.getContent());

			layout_day_diet.addView(mealLayout);
		}
		// With maxPage 7, page 0 hides the left button and page 6 hides the right one.
		boolean canGoLeft = currentPage > 0;
		boolean canGoRight = currentPage < maxPage - 1;
		setVisibility(canGoLeft, canGoRight);
	}

	/**
	 * Set profile information to views.
	 */
	private void setProfileInfo() {
		TextView textViewStartCalory = (TextView) view
				.findViewById(R.id.textViewStartCalory);
		TextView textViewStartBmi = (TextView) view
				.findViewById(R.id.textViewStartBmi);

		TextView textViewCurrentCalory = (TextView) view
				.findViewById(R.id.textViewCurrentCalory);
		TextView textViewCurrentBmi = (TextView) view
				.findViewById(R.id.textViewCurrentBmi);

		TextView textViewGoalCalory = (TextView) view
				.findViewById(R.id.textViewGoalCalory);
		TextView textViewGoalBmi = (TextView) view
				.findViewById(R.id.textViewGoalBmi);

		// Every figure below comes from this stored profile.
		Physical profile = Utils.getPhysicalProfileFromStore(getActivity());

		int age = profile.getAge();
		int height = profile.getHeight();
		int activity = profile.getActivity();
		boolean isMks = profile.isMksUnits();
		boolean isMale = profile.isMale();

		int startWeight = profile.getStartWeight();
		int currentWeight = profile.getCurrentWeight();
		int goalWeight = profile.getGoalWeight();

		// All three calls share age, height, activity, units and sex; only the weight changes
		// between the start, current and goal columns.
		int startCal = Utils.getEnergy(age, height, startWeight, activity,
				isMks, isMale);
		int currentCal = Utils.getEnergy(age, height, currentWeight, activity,
				isMks, isMale);
		int goalCal = Utils.getEnergy(age, height, goalWeight, activity, isMks,
				isMale);

		double startBmi = Utils.getBMI(height, startWeight, isMks);
		double currentBmi = Utils.getBMI(height, currentWeight, isMks);
		double goalBmi = Utils.getBMI(height, goalWeight, isMks);

		textViewStartCalory.setText(startCal + " calories");
		textViewCurrentCalory.setText(currentCal + " calories");
		textViewGoalCalory.setText(goalCal + " calories");

		// Doubles are concatenated with their default string form, so a BMI of 22.5 shows as "22.5
		// bmi".
		textViewStartBmi.setText(startBmi + " bmi");
		textViewCurrentBmi.setText(currentBmi + " bmi");
		textViewGoalBmi.setText(goalBmi + " bmi");
	}

	/**
	 * Set visibility of left and right navigation button.
	 * 
	 * @param left
	 *            Visibility of left button.
	 * @param right
	 *            Visibility of right button.
	 */
	private void setVisibility(boolean left, boolean right) {
		View buttonLeft = view.findViewById(R.id.buttonLeft);
		// INVISIBLE keeps each button's space in the layout, so the row does not shift when a
		// button is hidden.
		buttonLeft.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
		View buttonRight = view.findViewById(R.id.buttonRight);
		buttonRight.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonLeft:
			// The bounds checks here match the button visibility, so a tap can never move the page
			// outside 0 to maxPage - 1.
			if (currentPage > 0) {
				currentPage--;
				// The page is converted to a one-based day: page 2 draws day 3.
				setDayDiet(currentPage + 1);
			}
			break;
		case R.id.buttonRight:
			if (currentPage < maxPage - 1) {
				currentPage++;
				setDayDiet(currentPage + 1);
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		TextView textViewDay = (TextView) view.findViewById(R.id.textViewDay);
		TextView textViewSelectedDiet = (TextView) view
				.findViewById(R.id.textViewSelectedDiet);
		String selectedDietId = AppData.getData().getSelectedDietId();

		// TextUtils.isEmpty treats both null and "" as no diet selected.
		if (!TextUtils.isEmpty(selectedDietId)) {
			Date planStartDate = Utils.getSettingProfileFromStore(
					getActivity()).getPlanStartDate();
			textViewSelectedDiet.setText(DatabaseUtils.getDietName(
					getActivity(), selectedDietId));

			// A page of 0 is recomputed from the plan start date. If getTodayCount returns 3, the
			// page becomes 2 and day 3 is shown. A result below 1 is clamped to page 0.
			if (currentPage == 0) {
				currentPage = Utils.getTodayCount(planStartDate) - 1;
				if (currentPage < 0) {
					currentPage = 0;
				}
			}
			// Keeps the page inside the diet's length: with maxPage 7, page 9 becomes 6.
			if (currentPage + 1 > maxPage) {
				currentPage = maxPage - 1;
			}
			setDayDiet(currentPage + 1);
			boolean canGoRight = currentPage < maxPage - 1;
			boolean canGoLeft = currentPage > 0;
			setVisibility(canGoLeft, canGoRight);
		} else {
			// With no diet selected, both arrows, the diet name and the image are hidden, and the
			// day label shows the no-plan message.
			setVisibility(false, false);
			textViewSelectedDiet.setVisibility(View.GONE);
			view.findViewById(R.id.imageView3).setVisibility(View.GONE);
			textViewDay.setText(R.string.no_diet_plan_selected);
		}
		// Profile figures are shown whether or not a diet is selected.
		setProfileInfo();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreateView can restore the same page after recreation.
		outState.putInt("current_page", currentPage);
	}

	/**
	 * Empty overrides of BaseFragment hooks.
	 */
	@Override
	protected void initVar() {
	}

	@Override
	protected void bindContents() {
	}

	@Override
	protected void unbindContents() {
	}
}
