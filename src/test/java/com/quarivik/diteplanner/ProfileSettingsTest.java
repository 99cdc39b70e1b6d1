/*
 * Exercises the Profile tab and the Settings screen through their widgets, then reads back what
 * Save wrote to the store and counts what it scheduled. One private helper fills a field directly,
 * with no keyboard, and the other counts alarms held by Robolectric's AlarmManager shadow. Both
 * tests save and then expect five alarms, so saving either screen leads to the reminders being
 * scheduled.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Physical;
import com.quarivik.diteplanner.common.model.Setting;
import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class ProfileSettingsTest extends AppTestCase {

	private static void type(MainActivity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Reads the alarms recorded by the shadow of this context's AlarmManager, so the count covers
	 * whatever the app scheduled in this test.
	 */
	private static int alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
	}

	@Test
	public void profileSwitchesUnitsAndSaveStoresItShowsNeedsAndSetsAlarms() throws Exception {
		MainActivity activity = launch();
		showTab(activity, 2);
		// Before anything is saved, a fresh store shows an age of 0.
		assertEquals("0", text(activity, R.id.editTextAge));
		((Spinner) activity.findViewById(R.id.spinnerUnits)).setSelection(1);
		// The spinner's selection listener is delivered later on the main looper, so the unit
		// labels only change after idling.
		idle();
		assertEquals("inch", text(activity, R.id.textViewUnitHeight));
		assertEquals("lbs", text(activity, R.id.textViewUnitGoalWeight));

		type(activity, R.id.editTextAge, "30");
		type(activity, R.id.editTextHeight, "70");
		type(activity, R.id.editTextWeightStart, "190");
		type(activity, R.id.editTextWeightCurrent, "180");
		type(activity, R.id.editTextWeightGoal, "160");
		((RadioGroup) activity.findViewById(R.id.radioGroupGender)).check(R.id.radioFemale);
		((Spinner) activity.findViewById(R.id.spinnerActivity)).setSelection(2);
		activity.findViewById(R.id.buttonSave).performClick();

		Physical stored = Utils.getPhysicalProfileFromStore(activity);
		assertEquals(30, stored.getAge());
		assertEquals(160, stored.getGoalWeight());
		assertFalse(stored.isMale());
		assertFalse(stored.isMksUnits());
		assertEquals(2, stored.getActivity());
		// The figures use the current weight, 180 lb, not the start weight, 190 lb. For 70 in,
		// female, activity level 2, this gives about 2505.9, shown as 2506.0.
		assertEquals("Your daily calorie need:\n2506.0 calories.", text(activity, R.id.textViewCaloryNeed));
		// 703 × 180 / 4900 is about 25.8, which falls in the 25 to 30 band that the result labels
		// Overweight.
		assertEquals("Your BMI: " + 703.0 * 180 / 4900 + "\nResult: Overweight", text(activity, R.id.textViewBmiNeed));
		assertEquals(5, alarms(activity));
	}

	@Test
	public void settingsFromTheMenuChangeMealTimesAndStartDate() throws Exception {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		idle();
		// With no saved settings, dinner shows 8:00 PM.
		assertEquals("8:00 PM", text(activity, R.id.buttonDinner));

		activity.findViewById(R.id.buttonDinner).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime takes a 24-hour clock, so 21:05 must come back as the 12-hour label 9:05 PM.
		time.updateTime(21, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("9:05 PM", text(activity, R.id.buttonDinner));

		activity.findViewById(R.id.buttonPlanStartDate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2026, Calendar.JANUARY, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The label shows day, short month and year; the stored start date below is checked by
		// month and day only.
		assertEquals("05 Jan 2026", text(activity, R.id.buttonPlanStartDate));
		activity.findViewById(R.id.buttonSave).performClick();

		Setting stored = Utils.getSettingProfileFromStore(activity);
		Calendar dinner = Calendar.getInstance();
		dinner.setTime(stored.getDinnerTime());
		assertEquals(21, dinner.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, dinner.get(Calendar.MINUTE));
		Calendar start = Calendar.getInstance();
		start.setTime(stored.getPlanStartDate());
		assertEquals(Calendar.JANUARY, start.get(Calendar.MONTH));
		assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
		assertEquals(5, alarms(activity));

		// Back from the settings screen must leave the activity showing its tab host rather than
		// close it.
		activity.onBackPressed();
		idle();
		assertNotNull(activity.findViewById(R.id.main_tabhost));
	}
}
