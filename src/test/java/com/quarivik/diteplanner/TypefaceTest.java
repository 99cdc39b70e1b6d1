/*
 * Checks the static typeface cache behind TypefaceTextView and TypefaceEditTextView. Views
 * inflated from two different layouts must hold the very same Typeface object, the one cached
 * under the asset path. A view given a path with no asset must neither add a cache entry nor stop
 * displaying text.
 */
package com.quarivik.diteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.quarivik.diteplanner.common.customviews.TypefaceEditTextView;
import com.quarivik.diteplanner.common.customviews.TypefaceTextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TypefaceTest extends AppTestCase {

	private static final String FONT = "fonts/DejaVuSans.ttf";

	@Test
	public void layoutViewsShareTheAssetFontAndAMissingFontLeavesTheDefault() {
		// A plain Activity is enough, since only inflation and the views' handling of their
		// attributes are under test.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View form = LayoutInflater.from(activity).inflate(R.layout.layout_physical_details, null);
		TypefaceEditTextView age = (TypefaceEditTextView) form.findViewById(R.id.editTextAge);
		assertNotNull(TypefaceTextView.getTypefaces().get(FONT));
		// assertSame, not assertEquals, so a second load of the font would fail the test.
		assertSame(TypefaceTextView.getTypefaces().get(FONT), age.getTypeface());
		View home = LayoutInflater.from(activity).inflate(R.layout.layout_home_fragment, null);
		TypefaceTextView title = (TypefaceTextView) home.findViewById(R.id.textViewSelectedDiet);
		assertSame(age.getTypeface(), title.getTypeface());

		// The attribute set is built by hand so that the view receives a font path that has no
		// asset.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.typefaceAsset, "fonts/missing.ttf").build();
		TypefaceTextView missing = new TypefaceTextView(activity, attrs);
		assertFalse(TypefaceTextView.getTypefaces().containsKey("fonts/missing.ttf"));
		missing.setText("shown");
		assertEquals("shown", missing.getText().toString());
	}
}
