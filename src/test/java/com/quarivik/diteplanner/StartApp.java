package com.quarivik.diteplanner;

import com.quarivik.diteplanner.main.MainActivity;

import org.junit.Test;

/**
 * The app's start: runs MainActivity under Robolectric as Android would and prints what the
 * screen shows. Not a test; run it with mvn -B test -Dtest=StartApp.
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		MainActivity activity = launch();
		for (String text : texts(activity.getWindow().getDecorView())) {
			System.out.println(text);
		}
	}
}
