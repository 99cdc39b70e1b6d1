/*
 * Checks the first-launch copy of the diet database and what happens when that copy fails. The
 * first test removes a copied diet and relaunches, showing that no second copy restores it. The
 * second test runs InitializingTask by hand against a context whose database path cannot be
 * written. It waits for the task to finish and checks that the database is still reported as
 * absent.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.os.AsyncTask;

import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.main.InitializingTask;
import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class StartTest extends AppTestCase {

	@Test
	public void firstLaunchCopiesTheDatabaseAndLaterLaunchesDoNot() throws Exception {
		MainActivity activity = launch();
		List<String> texts = texts(activity.getWindow().getDecorView());
		assertTrue(texts.containsAll(java.util.Arrays.asList("Home", "Diet", "Profile", "More")));
		assertEquals(3, DatabaseUtils.getAllDiets(activity).size());

		// A copy on the next launch would bring the deleted diet back.
		DietDatabase.getDatabase(activity).getWritableDatabase().delete("diets", "diet_id=?", new String[] {"3"});
		activity.finish();
		launch();
		// Here activity is the finished first instance, used only as a context for reaching the
		// database.
		assertEquals(2, DatabaseUtils.getAllDiets(activity).size());
	}

	@Test
	public void aFailedCopyLeavesTheDatabaseToCopyOnTheNextLaunch() throws Exception {
		MainActivity activity = launch();
		// Starting from cleared preferences_database makes the result checked at the end reflect
		// this task run.
		activity.getSharedPreferences("preferences_database", 0).edit().clear().commit();
		// The copy cannot write where a directory stands, as when storage fails.
		final File directory = activity.getDir("not_a_file", 0);
		InitializingTask task = new InitializingTask(new ContextWrapper(activity) {
			@Override
			public File getDatabasePath(String name) {
				return directory;
			}
		});
		task.execute();
		// The task works in the background, so the check waits for FINISHED before reading the
		// result.
		idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED, "the copy never finished");
		assertFalse(InitializingTask.isDatabaseExist(activity));
	}
}
