package com.quarivik.diteplanner;

import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs MainActivity under Robolectric as Android would and prints what the
 * screen shows. Not a test; run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = AppTestSupport.launch();
		for (String text : AppTestSupport.texts(activity.getWindow().getDecorView())) {
			System.out.println(text);
		}
	}
}
