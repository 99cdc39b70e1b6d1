package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.database.DietDatabase;
import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;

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
		assertEquals(2, DatabaseUtils.getAllDiets(activity).size());
	}
}
