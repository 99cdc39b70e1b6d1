package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Category;
import com.quarivik.diteplanner.common.model.Diets;
import com.quarivik.diteplanner.dietdetails.DietDetailsScreen;
import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class DietTest extends AppTestCase {

	/** Opens the Diet tab and taps the diet at that place of the All list. */
	private static DietDetailsScreen openDetails(MainActivity activity, int position) {
		showTab(activity, 1);
		click((ListView) activity.findViewById(R.id.listViewAll), position);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DietDetailsScreen.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(DietDetailsScreen.class, intent).setup().get();
	}

	@Test
	public void dietTabListsDietsAndCategoriesAndTappingACategoryShowsItsDiets() throws Exception {
		MainActivity activity = launch();
		showTab(activity, 1);
		ListView all = (ListView) activity.findViewById(R.id.listViewAll);
		assertEquals(3, all.getAdapter().getCount());
		List<String> row = texts(all.getAdapter().getView(0, null, all));
		assertEquals(java.util.Arrays.asList("Seven Day Balanced Plan", "Healthy eating", "1800"), row);

		TabHost tabs = (TabHost) activity.findViewById(R.id.dite_tabhost);
		tabs.setCurrentTab(1);
		ListView categories = (ListView) activity.findViewById(R.id.listViewCategories);
		assertEquals("Weight loss", ((Category) categories.getAdapter().getItem(0)).getName());
		assertEquals(2, categories.getAdapter().getCount());
		click(categories, 0);
		ListAdapter diets = categories.getAdapter();
		assertEquals(2, diets.getCount());
		assertEquals("Weight loss", ((Diets) diets.getItem(1)).getCategory());

		// Going back to the tab reloads the categories.
		tabs.setCurrentTab(0);
		tabs.setCurrentTab(1);
		assertTrue(categories.getAdapter().getItem(0) instanceof Category);
	}

	@Test
	public void detailsShowTheDietItsDaysAndItsShopping() throws Exception {
		DietDetailsScreen details = openDetails(launch(), 0);
		assertEquals("Seven Day Balanced Plan", ((TextView) details.findViewById(R.id.textViewName)).getText());
		ListView plan = (ListView) details.findViewById(R.id.listViewDitePlan);
		assertEquals(2 + 7, plan.getAdapter().getCount());
		assertEquals(java.util.Arrays.asList("Approx. 1800 Kcal/day", "You can lose about 2 Kg in 7 Days"),
				texts(plan.getAdapter().getView(0, null, plan)));
		// Day 2 has no evening snack: four meals, dinner still named as the fifth.
		List<String> day2 = texts(plan.getAdapter().getView(3, null, plan));
		assertEquals(1 + 4 * 2, day2.size());
		assertEquals("Day 2", day2.get(0));
		assertEquals("Dinner", day2.get(7));
		assertEquals(8, ((ListView) details.findViewById(R.id.listViewShopping)).getAdapter().getCount());
	}

	@Test
	public void selectStoresTheDietOnlyWhenConfirmed() throws Exception {
		MainActivity activity = launch();
		DietDetailsScreen details = openDetails(activity, 2);
		details.findViewById(R.id.buttonSelect).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNull(Utils.getSelectedDietFromStore(activity));

		details.findViewById(R.id.buttonSelect).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("3", Utils.getSelectedDietFromStore(activity));
		assertTrue(details.isFinishing());

		showTab(activity, 0);
		assertEquals("Five Day Low Carb", ((TextView) activity.findViewById(R.id.textViewSelectedDiet)).getText());
	}
}
