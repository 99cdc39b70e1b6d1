/*
 * Schedules and cancels daily alarms that broadcast to NotifAppBroadcastRecevier, one per meal.
 * The meal index serves as both the request code and the MEAL_TIME extra, so cancelling needs the
 * same index that was used when scheduling.
 */
package com.quarivik.diteplanner.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Date;

public class NotifUtils {
	/**
	 * 
	 * @param id
	 *            Pass the same id, which was passed during creation of the
	 *            notification
	 */
	public static void cancelNotifications(Context context, int id) {
		// PendingIntent matching ignores extras, so the request code id is what tells one meal's
		// alarm from another.
		Intent intent = new Intent(context, NotifAppBroadcastRecevier.class);
		intent.putExtra(NotifAppBroadcastRecevier.MEAL_TIME, id);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// FLAG_NO_CREATE yields null rather than creating a PendingIntent when none exists for
		// this id.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id,
				intent, PendingIntent.FLAG_NO_CREATE);
		if (PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_NO_CREATE) != null) {
			am.cancel(pendingIntent);
			Log.d("Cancel", "Id: " + id);
		} else {
			Log.d("Cancel", "Not canceled");
		}
	}

	/**
	 * Set alarm for repeating every 24 hours
	 */
	public static void startWarningNotifications(Context context, Date date,
			int mealId) {
		Intent intent = new Intent(context, NotifAppBroadcastRecevier.class);
		intent.putExtra(NotifAppBroadcastRecevier.MEAL_TIME, mealId);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// FLAG_UPDATE_CURRENT keeps one PendingIntent per meal id and replaces its extras when a
		// meal is rescheduled.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				mealId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (PendingIntent.getBroadcast(context, mealId, intent,
				PendingIntent.FLAG_ONE_SHOT) != null)
			am.cancel(pendingIntent);
		// RTC_WAKEUP reads millis as wall-clock time and wakes the device; the alarm then repeats
		// every 24 hours.
		long millis = date.getTime();
		am.setRepeating(AlarmManager.RTC_WAKEUP, millis,
				DateUtils.DAY_IN_MILLIS, pendingIntent);
	}
}
