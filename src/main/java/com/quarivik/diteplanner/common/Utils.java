package com.quarivik.diteplanner.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.SettingDatabase;
import com.quarivik.diteplanner.common.model.Meals;
import com.quarivik.diteplanner.common.model.Physical;
import com.quarivik.diteplanner.common.model.SelectedDiet;
import com.quarivik.diteplanner.common.model.Setting;
import com.quarivik.diteplanner.notifications.NotifUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers: the settings store, the calorie and BMI rules, the plan day count, time and date
 * labels, and the meal alarms.
 */
public class Utils {

	public static final String TAG = Utils.class.getName();

	/** The date form of the plan start date label. */
	public static final String DATE_FORMAT = "dd MMM yyyy";
	/** The time form of the meal time labels, e.g. "8:05 PM". */
	public static final String TIME_FORMAT = "h:mm a";

	/** Meal names in DietDatabase.MEAL_POSITIONS order. */
	private static final int[] MEAL_NAMES = {R.string.breakfast, R.string.morning_snack, R.string.lunch,
			R.string.evening_snack, R.string.dinner};

	/** Activity factors, in the order of user_activity_array. */
	private static final double[] ACTIVITY_FACTORS = {1.2, 1.375, 1.55, 1.725, 1.9};

	/**
	 * Sets the listener on every Button in the tree, at any depth. Lists and spinners are not
	 * entered: they take no click listener.
	 */
	public static void setClickListner(ViewGroup group, View.OnClickListener listener) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				child.setOnClickListener(listener);
			} else if (child instanceof ViewGroup && !(child instanceof AdapterView)) {
				setClickListner((ViewGroup) child, listener);
			}
		}
	}

	/**
	 * @return the stored selected diet id, or null when none is selected
	 */
	public static String getSelectedDietFromStore(Context context) {
		Cursor cursor = query(context, SelectedDiet.TABLE_NAME);
		String id = cursor.moveToFirst() ? new SelectedDiet(cursor).getDietId() : null;
		cursor.close();
		return id;
	}

	public static void putSelectedDietInStore(Context context, String dietId) {
		replace(context, SelectedDiet.TABLE_NAME, new SelectedDiet(dietId).toValues());
	}

	/**
	 * @return the stored profile, or a new Physical when none is stored
	 */
	public static Physical getPhysicalProfileFromStore(Context context) {
		Cursor cursor = query(context, Physical.TABLE_NAME);
		Physical physical = cursor.moveToFirst() ? new Physical(cursor) : new Physical();
		cursor.close();
		return physical;
	}

	public static void setPhysicalProfileInStore(Context context, Physical physical) {
		replace(context, Physical.TABLE_NAME, physical.toValues());
	}

	/**
	 * @return the stored settings, or a new Setting when none are stored
	 */
	public static Setting getSettingProfileFromStore(Context context) {
		Cursor cursor = query(context, Setting.TABLE_NAME);
		Setting setting = cursor.moveToFirst() ? new Setting(cursor) : new Setting();
		cursor.close();
		return setting;
	}

	public static void setSettingProfileInStore(Context context, Setting setting) {
		replace(context, Setting.TABLE_NAME, setting.toValues());
	}

	private static Cursor query(Context context, String table) {
		SQLiteDatabase database = SettingDatabase.getDatabase(context).getReadableDatabase();
		return database.query(table, null, null, null, null, null, null);
	}

	/** Each settings table holds one row: writing replaces it. */
	private static void replace(Context context, String table, ContentValues values) {
		SQLiteDatabase database = SettingDatabase.getDatabase(context).getWritableDatabase();
		database.beginTransaction();
		try {
			database.delete(table, null, null);
			database.insert(table, null, values);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * @param meal
	 *            1 for breakfast up to 5 for dinner
	 * @return the meal's name
	 */
	public static String getMealText(Context context, int meal) {
		return context.getString(MEAL_NAMES[meal - 1]);
	}

	/**
	 * Daily calorie need: the Mifflin-St Jeor basal rate times the activity factor. Without MKS
	 * units height is in inches and weight in pounds.
	 */
	public static int getEnergy(int age, int height, int weight, int activity, boolean isMks, boolean isMale) {
		double cm = height;
		double kg = weight;
		if (!isMks) {
			cm = height * 2.54;
			kg = weight * 0.45359237;
		}
		double bmr = 10 * kg + 6.25 * cm - 5 * age + (isMale ? 5 : -161);
		return (int) Math.round(bmr * ACTIVITY_FACTORS[activity]);
	}

	/**
	 * Body mass index: kg / m^2, or 703 * lb / in^2 without MKS units; 0 when height is 0.
	 */
	public static double getBMI(int height, int weight, boolean isMks) {
		if (height == 0) {
			return 0;
		}
		if (isMks) {
			double meters = height / 100.0;
			return weight / (meters * meters);
		}
		return 703.0 * weight / ((double) height * height);
	}

	public static String getBmiResult(double bmi) {
		if (bmi < 18.5) {
			return "Underweight";
		} else if (bmi < 25) {
			return "Normal";
		} else if (bmi < 30) {
			return "Overweight";
		}
		return "Obese";
	}

	/**
	 * Today's day of the plan in calendar days: 1 on the start day, 0 or less before it.
	 */
	public static int getTodayCount(Date planStart) {
		Calendar start = Calendar.getInstance();
		start.setTime(planStart);
		Calendar today = Calendar.getInstance();
		long days = Math.round((startOfDay(today) - startOfDay(start)) / (double) DateUtils.DAY_IN_MILLIS);
		return (int) days + 1;
	}

	private static long startOfDay(Calendar calendar) {
		setTimeOfDay(calendar, 0, 0);
		return calendar.getTimeInMillis();
	}

	/** Sets the time of day to hourOfDay:minute with seconds and milliseconds at 0. */
	private static void setTimeOfDay(Calendar calendar, int hourOfDay, int minute) {
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * @return the setting's time of the meal that the button sets
	 */
	public static Date getTimeFromSettings(Context context, Setting setting, int buttonId) {
		switch (buttonId) {
		case R.id.buttonBreakfast:
			return setting.getBreakfastTime();
		case R.id.buttonSnack1:
			return setting.getSnacks1Time();
		case R.id.buttonLunch:
			return setting.getLunchTime();
		case R.id.buttonSnack2:
			return setting.getSnacks2Time();
		case R.id.buttonDinner:
			return setting.getDinnerTime();
		}
		return null;
	}

	public static void setTimeInSettings(Context context, Setting setting, int buttonId, Date time) {
		switch (buttonId) {
		case R.id.buttonBreakfast:
			setting.setBreakfastTime(time);
			break;
		case R.id.buttonSnack1:
			setting.setSnacks1Time(time);
			break;
		case R.id.buttonLunch:
			setting.setLunchTime(time);
			break;
		case R.id.buttonSnack2:
			setting.setSnacks2Time(time);
			break;
		case R.id.buttonDinner:
			setting.setDinnerTime(time);
			break;
		}
	}

	/**
	 * @param hourOfDay
	 *            0 to 23
	 */
	public static String getAMorPM(int hourOfDay) {
		return hourOfDay < 12 ? "AM" : "PM";
	}

	/**
	 * @param month
	 *            zero-based, as Calendar and the date picker give it
	 * @param format
	 *            the date form, or null for DATE_FORMAT
	 */
	public static String getDate(int year, int month, int day, String format) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return new SimpleDateFormat(format == null ? DATE_FORMAT : format, Locale.US).format(calendar.getTime());
	}

	/**
	 * Parses a label back: a TIME_FORMAT time (today at that time) when isTime, else a DATE_FORMAT
	 * date. A label that does not parse gives now.
	 */
	public static Calendar getCalenderInstance(String text, boolean isTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			Date date = new SimpleDateFormat(isTime ? TIME_FORMAT : DATE_FORMAT, Locale.US).parse(text);
			if (isTime) {
				Calendar time = Calendar.getInstance();
				time.setTime(date);
				setTimeOfDay(calendar, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
			} else {
				calendar.setTime(date);
			}
		} catch (ParseException e) {
			Log.e(TAG, "Unreadable label: " + text, e);
		}
		return calendar;
	}

	/**
	 * Sets one daily alarm per meal, index 0 to 4 in Meals.MEAL order, first at the next time the
	 * stored meal time comes round.
	 */
	public static void createNotifications(Context context) {
		Setting setting = getSettingProfileFromStore(context);
		Date[] times = {setting.getBreakfastTime(), setting.getSnacks1Time(), setting.getLunchTime(),
				setting.getSnacks2Time(), setting.getDinnerTime()};
		Calendar now = Calendar.getInstance();
		for (Meals.MEAL meal : Meals.MEAL.values()) {
			Calendar time = Calendar.getInstance();
			time.setTime(times[meal.ordinal()]);
			Calendar when = (Calendar) now.clone();
			setTimeOfDay(when, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
			if (!when.after(now)) {
				when.add(Calendar.DAY_OF_MONTH, 1);
			}
			NotifUtils.startWarningNotifications(context, when.getTime(), meal.ordinal());
		}
	}

	/**
	 * @param day
	 *            the plan day, from 1
	 * @param mealPosition
	 *            a DietDatabase MEAL_POSITION value
	 * @return the selected diet's meal, null when that day has none, or the no-plan text when no
	 *         diet is selected
	 */
	public static String getDiet(Context context, int day, int mealPosition) {
		String dietId = getSelectedDietFromStore(context);
		if (dietId == null) {
			return context.getString(R.string.no_diet_plan_selected);
		}
		Meals meal = DatabaseUtils.getDayMeal(context, dietId, day).getMeals(mealPosition);
		return meal == null ? null : meal.getContent();
	}
}
