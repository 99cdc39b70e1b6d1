/*
 * Drives the More tab's tip list end to end. It checks the list holds five tips and opens the
 * fourth. It then builds the started TipsScreen from the captured intent and pages past both ends
 * with the next and previous buttons. The same content view is read after each burst of clicks, so
 * the screen must update that view in place.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quarivik.diteplanner.main.MainActivity;
import com.quarivik.diteplanner.main.view.TipsScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreTest extends AppTestCase {

	@Test
	public void tappingATipOpensItAndPagingStopsAtEitherEnd() throws Exception {
		MainActivity activity = launch();
		showTab(activity, 3);
		ListView tips = (ListView) activity.findViewById(R.id.listView);
		assertEquals(5, tips.getAdapter().getCount());
		click(tips, 3);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		TipsScreen screen = Robolectric.buildActivity(TipsScreen.class, intent).setup().get();
		TextView content = (TextView) screen.findViewById(R.id.textViewContent);
		assertEquals(tips.getAdapter().getItem(3).toString(), content.getText().toString());
		// From index 3 the first click reaches the last tip, index 4, and the other two must leave
		// it there.
		for (int i = 0; i < 3; i++) {
			screen.findViewById(R.id.buttonNext).performClick();
		}
		assertEquals(tips.getAdapter().getItem(4).toString(), content.getText().toString());
		// Six clicks back from index 4 overshoot the first tip by two, so paging must stop at
		// index 0.
		for (int i = 0; i < 6; i++) {
			screen.findViewById(R.id.buttonPre).performClick();
		}
		assertEquals("Drink a glass of water before each meal.", content.getText().toString());
	}
}
