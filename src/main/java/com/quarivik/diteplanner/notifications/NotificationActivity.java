/*
 * Shows a reminder screen for one meal. The meal index from the launching intent picks a title
 * string and the user's set time from the stored settings. The time is shown in 12-hour form, and
 * the day's diet text for that meal is loaded through Utils. Any click handled here closes the
 * screen, and the go-to-app button opens the main screen first.
 */
package com.quarivik.diteplanner.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.common.model.Meals;
import com.quarivik.diteplanner.common.model.Setting;
import com.quarivik.diteplanner.main.MainActivity;

import java.util.Calendar;
import java.util.Date;

import org.ark.common.support.BaseActivity;

public class NotificationActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = NotificationActivity.class.getName();

	@Override
	protected void bindContents() {
		Setting settingProfile = Utils.getSettingProfileFromStore(getActivity());
		// Defaults to 0, the first MEAL value, when the extra is absent. The index is used as an
		// ordinal into Meals.MEAL and into DietDatabase.MEAL_POSITIONS, so it must be in range for
		// both.
		int mealPosition = getIntent().getIntExtra(NotifAppBroadcastRecevier.MEAL_TIME, 0);
		int msg = 0;
		Date mealTime = null;
		Meals.MEAL meal = Meals.MEAL.values()[mealPosition];
		switch (meal) {
		case BREAKFAST:
			msg = R.string.breakfast_time;
			mealTime = settingProfile.getBreakfastTime();
			break;
		case SNACK1:
			msg = R.string.morning_snacks_time;
			mealTime = settingProfile.getSnacks1Time();
			break;
		case LUNCH:
			msg = R.string.lunch_time;
			mealTime = settingProfile.getLunchTime();
			break;
		case SNACK2:
			msg = R.string.evening_snacks_time;
			mealTime = settingProfile.getSnacks2Time();
			break;
		case DINNER:
			msg = R.string.dinner_time;
			mealTime = settingProfile.getDinnerTime();
			break;
		default:
			break;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mealTime);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// AM or PM comes from the 24-hour hour, before the 12-hour display turns 18:05 into 6 and
		// 0:05 into 12.
		String amPm = Utils.getAMorPM(hour);
		// Converts the hour to 12-hour form: 13 becomes 1, 12 stays 12 for noon, and 0 becomes 12.
		if (hour > 12)
			hour -= 12;
		else if (hour == 0)
			hour = 12;
		// Pads single-digit minutes, so a minute of 7 shows as 07 and the time reads 8:07 rather
		// than 8:7.
		String strMin = minute + "";
		if(minute < 10)
			strMin = "0" + minute;
		TextView textTitle = (TextView) findViewById(R.id.textViewMeal);
		textTitle.setText(msg);
		TextView textTime = (TextView) findViewById(R.id.textViewTime);
		textTime.setText(hour + ":" + strMin + " " + amPm);
		TextView textDesc = (TextView) findViewById(R.id.textViewDescription);
		textDesc.setText(getDiet(this, mealPosition).toString());
	}

	@Override
	protected void unbindContents() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		View xml_layout = findViewById(R.id.xml_layout);
		// Hands the root layout and this activity to Utils.setClickListner so that clicks inside
		// the layout reach onClick.
		Utils.setClickListner((ViewGroup)xml_layout, this);
	}

	@Override
	protected void initVar() {
	}

	/**
	 * The day number counted from the plan start date and the meal's MEAL_POSITIONS entry together
	 * select today's diet text for this meal.
	 */
	private String getDiet(Context context, int mealPosition) {
		Setting settingProfile = Utils.getSettingProfileFromStore(context);
		int requiredCountForDiet = Utils.getTodayCount(settingProfile
				.getPlanStartDate());
		String diet = Utils.getDiet(context, requiredCountForDiet,
				DietDatabase.MEAL_POSITIONS[mealPosition]);
		return diet;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.buttonGoToApp:
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		}
		// Runs for any click that reaches onClick, so every handled click closes the reminder;
		// buttonGoToApp opens MainActivity first.
		finish();
	}
}
