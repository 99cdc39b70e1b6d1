package com.quarivik.diteplanner.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.common.model.Setting;

public class NotifAppBroadcastRecevier extends BroadcastReceiver {
	/**
	 * Extra key for the meal index; NotifUtils stores it in each alarm and NotificationActivity
	 * reads it back.
	 */
	public static final String MEAL_TIME = "warning code";

	private void start(Context context,int mealTime) {
		Intent intent = new Intent(context, NotificationActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// launch activity even from background
		intent.putExtra(MEAL_TIME, mealTime);
		context.startActivity(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra falls back to index 0.
		int mealTime = intent.getIntExtra(MEAL_TIME, 0);
		String dietId = Utils.getSelectedDietFromStore(context);
		//No Diet plan is selected
		if(dietId == null) {
			start(context,mealTime);
			return;
		}

		// check if current date is within diet range
		Setting settingProfile = Utils.getSettingProfileFromStore(context);
		// Day number of the plan today, counted from the plan start date.
		int requiredCountForDiet = Utils.getTodayCount(settingProfile
				.getPlanStartDate());
		int totalDays = DatabaseUtils.getMaxDays(context, dietId);
		// Launch only while today is within the plan's days and a diet exists for this meal.
		String diet = Utils.getDiet(context, requiredCountForDiet,
				DietDatabase.MEAL_POSITIONS[mealTime]);

		// if current date does not crosses total days then only show diet
		if (requiredCountForDiet <= totalDays && diet != null)
			start(context,mealTime);
	}
}
