/*
 * Checks the full-screen viewer two ways: by following the intent that tapping the main picture
 * starts, and by starting it with a name the assets lack. Counts of open asset streams, taken
 * before and after each start, show what each start leaves open.
 */
package com.quarolio.magiceye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

	@Test
	public void tappingThePictureShowsItFullScreen() throws Exception {
		Activity main = Start.launch();
		main.findViewById(R.id.imageview).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());
		// At launch the main screen shows picture 9, so the extra names its file.
		assertEquals("magic9.jpg", intent.getStringExtra("image"));

		int open = EyemagicActivityTest.openAssets(main);
		Activity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
		// 190 is 100 + 10 × 9, the width the assets give picture 9.
		assertEquals(190, Start.bitmap(full, R.id.image_full).getWidth());
		// A start leaves as many assets open as one whose picture is missing: the picture is closed.
		int shown = EyemagicActivityTest.openAssets(full) - open;
		Robolectric.buildActivity(FullImageActivity.class, new Intent().putExtra("image", "missing.jpg")).setup();
		// The second start adds (total − baseline − shown) open streams, and this must equal what
		// the first start added.
		assertEquals(shown, EyemagicActivityTest.openAssets(full) - open - shown);
	}

	@Test
	public void aNameThatAssetsLackShowsNothing() {
		Intent intent = new Intent().putExtra("image", "missing.jpg");
		Activity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
		// A failed open skips setImageBitmap, so no drawable is ever set.
		assertNull(((ImageView) full.findViewById(R.id.image_full)).getDrawable());
	}
}
