/*
 * Fires the meal alarm receiver directly and checks which reminder screen, if any, it opens for a
 * given plan day and meal index. planStartedDaysAgo writes the selected diet and a back-dated plan
 * start into the store. fire then delivers the meal index and takes the activity the receiver
 * started. getNextStartedActivity removes the intent it returns, so each fire sees only its own
 * start, and null means nothing was started.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Setting;
import com.quarivik.diteplanner.main.MainActivity;
import com.quarivik.diteplanner.notifications.NotifAppBroadcastRecevier;
import com.quarivik.diteplanner.notifications.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

public class ReminderTest extends AppTestCase {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Sends the alarm of that meal index and returns the activity it started, or null. */
	private Intent fire(int meal) {
		new NotifAppBroadcastRecevier().onReceive(app, new Intent().putExtra(NotifAppBroadcastRecevier.MEAL_TIME, meal));
		return shadowOf(app).getNextStartedActivity();
	}

	/** Selects the 7-day diet with its plan started that many days ago. */
	private void planStartedDaysAgo(int days) {
		Utils.putSelectedDietInStore(app, "1");
		Setting setting = new Setting();
		// The L suffix makes the product a long; as an int it would overflow from 25 days on,
		// since 25 × 86400000 exceeds 2147483647.
		setting.setPlanStartDate(new Date(System.currentTimeMillis() - days * 86400000L));
		Utils.setSettingProfileInStore(app, setting);
	}

	@Test
	public void alarmWithinThePlanOpensTheReminderWithTodaysMealInPm() throws Exception {
		launch();
		// Starting the plan one day back makes today its second calendar day.
		planStartedDaysAgo(1);
		Intent intent = fire(4);
		assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());

		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
		assertEquals("Dinner time", text(screen, R.id.textViewMeal));
		assertEquals("8:00 PM", text(screen, R.id.textViewTime));
		assertEquals("Turkey stir-fry", text(screen, R.id.textViewDescription));
		// Going to the app must both start MainActivity and finish the reminder.
		screen.findViewById(R.id.buttonGoToApp).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void alarmOpensNothingForASkippedMealOrAfterThePlan() throws Exception {
		launch();
		planStartedDaysAgo(1);
		// Day 2 of the plan has no evening snack.
		assertNull(fire(3));
		// Starting the plan seven days back makes today day 8, one past the seven-day plan.
		planStartedDaysAgo(7);
		assertNull(fire(0));
	}

	@Test
	public void alarmWithNoDietSelectedOpensTheReminderSayingSo() throws Exception {
		launch();
		Intent intent = fire(0);
		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
		assertEquals("No diet plan selected", text(screen, R.id.textViewDescription));
		// Even with no diet selected, meal index 0 is still timed from the default 8:00 AM.
		assertEquals("8:00 AM", text(screen, R.id.textViewTime));
	}
}
