package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Physical;
import com.quarivik.diteplanner.common.model.Setting;
import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class HomeTest extends AppTestCase {

	private static int visibility(MainActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void withoutDietShowsNoPlanTextAndNoArrows() throws Exception {
		MainActivity activity = launch();
		assertEquals("No diet plan selected", text(activity, R.id.textViewDay));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.buttonLeft));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.buttonRight));
		assertEquals(View.GONE, visibility(activity, R.id.textViewSelectedDiet));
	}

	@Test
	public void showsTodaysPlanDayPagesWithinThePlanAndTheProfileFigures() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Utils.putSelectedDietInStore(context, "2");
		Setting setting = new Setting();
		setting.setPlanStartDate(new java.util.Date(System.currentTimeMillis() - 86400000L));
		Utils.setSettingProfileInStore(context, setting);
		Physical physical = new Physical();
		physical.setAge(30);
		physical.setHeight(180);
		physical.setStartWeight(90);
		physical.setCurrentWeight(81);
		physical.setGoalWeight(75);
		Utils.setPhysicalProfileInStore(context, physical);

		MainActivity activity = launch();
		assertEquals("Three Day Light Start", text(activity, R.id.textViewSelectedDiet));
		assertEquals("Day 2", text(activity, R.id.textViewDay));
		List<String> meals = texts(activity.findViewById(R.id.layout_day_diet));
		assertEquals("Breakfast", meals.get(0));
		assertEquals("Boiled egg and toast", meals.get(1));
		assertEquals(10, meals.size());
		// 10*81 + 6.25*180 - 5*30 + 5 = 1790, times 1.2
		assertEquals("2148 calories", text(activity, R.id.textViewCurrentCalory));
		assertEquals("25.0 bmi", text(activity, R.id.textViewCurrentBmi));

		activity.findViewById(R.id.buttonRight).performClick();
		assertEquals("Day 3", text(activity, R.id.textViewDay));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.buttonRight));
		activity.findViewById(R.id.buttonLeft).performClick();
		activity.findViewById(R.id.buttonLeft).performClick();
		assertEquals("Day 1", text(activity, R.id.textViewDay));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.buttonLeft));
		assertEquals(View.VISIBLE, visibility(activity, R.id.buttonRight));
	}
}
