package com.quarivik.diteplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.common.database.SettingDatabase;
import com.quarivik.diteplanner.main.MainActivity;
import com.quarivik.diteplanner.main.view.MainTabFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: starts the app under Robolectric as Android would, and first resets the
 * app's process-wide singletons, which would otherwise keep the previous test's context.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void resetSingletons() throws Exception {
		for (Class<?> type : new Class<?>[] {DietDatabase.class, SettingDatabase.class, AppData.class}) {
			for (Field field : type.getDeclaredFields()) {
				if (field.getType() == type) {
					field.setAccessible(true);
					if (field.get(null) instanceof SQLiteOpenHelper) {
						((SQLiteOpenHelper) field.get(null)).close();
					}
					field.set(null, null);
				}
			}
		}
	}

	/** Creates, starts and resumes MainActivity and waits until its main tabs show. */
	public static MainActivity launch() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first launch copies the database on a background thread and reports on the main looper.
		idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(MainTabFragment.TAG) != null,
				"main tabs never showed");
		idle();
		return activity;
	}

	/** Runs the main looper until done holds, as for work that a background thread reports there. */
	public static void idleUntil(BooleanSupplier done, String failure) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(failure);
			}
			Thread.sleep(10);
			idle();
		}
	}

	/** Shows main tab 0 (Home) to 3 (More). */
	public static void showTab(MainActivity activity, int index) {
		((TabHost) activity.findViewById(R.id.main_tabhost)).setCurrentTab(index);
		idle();
	}

	/** Taps the list's row at that position. */
	public static void click(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** The text of the TextView (or button) with that id. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the shown TextViews (buttons too) under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
