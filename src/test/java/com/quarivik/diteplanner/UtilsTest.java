/*
 * Checks Utils' calculations with worked values, the parsing of the time and date labels the
 * settings show, and the scheduling of meal reminders. Only the last test touches the store and
 * AlarmManager; the others call static methods directly.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.text.format.DateUtils;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Setting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

public class UtilsTest extends AppTestCase {

	@Test
	public void energyAndBmiInBothUnitSystems() {
		// (10*80 + 6.25*180 - 5*30 + 5) * 1.2
		assertEquals(2136, Utils.getEnergy(30, 180, 80, 0, true, true));
		// 70 in, 180 lb: (10*81.6466 + 6.25*177.8 - 5*30 - 161) * 1.55
		assertEquals(2506, Utils.getEnergy(30, 70, 180, 2, false, false));
		// Metric: 81 / 1.8² = 81 / 3.24 = 25.0. The energy lines above come to 1780 × 1.2 = 2136
		// and about 1616.7 × 1.55 ≈ 2505.9, which is expected as 2506.
		assertEquals(25.0, Utils.getBMI(180, 81, true), 1e-9);
		assertEquals(703.0 * 180 / (70 * 70), Utils.getBMI(70, 180, false), 1e-9);
		// A zero height yields 0 instead of dividing by zero.
		assertEquals(0, Utils.getBMI(0, 80, true), 0);
	}

	@Test
	public void bmiResultBounds() {
		// Each band's lower bound is inclusive: 18.5 is already Normal, 25 Overweight and 30
		// Obese.
		assertEquals("Underweight", Utils.getBmiResult(18.49));
		assertEquals("Normal", Utils.getBmiResult(18.5));
		assertEquals("Overweight", Utils.getBmiResult(25));
		assertEquals("Obese", Utils.getBmiResult(30));
	}

	@Test
	public void todayCountIsInCalendarDaysFromTheStartDay() {
		Calendar start = Calendar.getInstance();
		start.set(Calendar.HOUR_OF_DAY, 23);
		start.set(Calendar.MINUTE, 59);
		// The start day counts as day 1 whatever its hour, so a start at 23:59 today still gives
		// 1.
		assertEquals(1, Utils.getTodayCount(start.getTime()));
		start.add(Calendar.DAY_OF_MONTH, -1);
		assertEquals(2, Utils.getTodayCount(start.getTime()));
		start.add(Calendar.DAY_OF_MONTH, 2);
		start.set(Calendar.HOUR_OF_DAY, 0);
		// A start tomorrow, even at midnight, gives 0, so a plan not yet begun has no current day.
		assertEquals(0, Utils.getTodayCount(start.getTime()));
	}

	@Test
	public void labelsParseBackToTheirTimeAndDate() {
		Calendar time = Utils.getCalenderInstance("9:05 PM", true);
		assertEquals(21, time.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, time.get(Calendar.MINUTE));
		// The 12-hour label maps 12 PM to hour 12 and 0 AM to hour 0.
		assertEquals(12, Utils.getCalenderInstance("12:15 PM", true).get(Calendar.HOUR_OF_DAY));
		assertEquals(0, Utils.getCalenderInstance("0:30 AM", true).get(Calendar.HOUR_OF_DAY));

		// The date is formatted by getDate and parsed back, so the two formats must agree.
		Calendar date = Utils.getCalenderInstance(Utils.getDate(2026, Calendar.FEBRUARY, 28, null), false);
		assertEquals(2026, date.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, date.get(Calendar.MONTH));
		assertEquals(28, date.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void createNotificationsSetsFiveDailyAlarmsAtTheNextMealTimes() {
		Context context = RuntimeEnvironment.getApplication();
		Setting setting = new Setting();
		// Breakfast a minute ago comes round tomorrow.
		setting.setBreakfastTime(new java.util.Date(System.currentTimeMillis() - 60000));
		Utils.setSettingProfileInStore(context, setting);
		// now is read after the store write and just before scheduling, so every trigger must lie
		// strictly after it and at most one day later.
		long now = System.currentTimeMillis();
		Utils.createNotifications(context);

		List<ShadowAlarmManager.ScheduledAlarm> alarms =
				shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		assertEquals(5, alarms.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			assertTrue(alarm.getTriggerAtMs() > now);
			assertTrue(alarm.getTriggerAtMs() <= now + DateUtils.DAY_IN_MILLIS);
			// Each alarm repeats once a day.
			assertEquals(DateUtils.DAY_IN_MILLIS, alarm.getIntervalMs());
		}
	}
}
