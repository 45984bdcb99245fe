package com.quarolio.magiceye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.appmedia.ad.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EyemagicActivityTest {

	// Picture n of the assets is 100 + 10 n pixels wide; its caption is "Picture n".
	static void assertShows(Activity activity, int n) {
		assertEquals(100 + 10 * n, Start.bitmap(activity, R.id.imageview).getWidth());
		assertEquals("Picture " + n, ((TextView) activity.findViewById(R.id.info)).getText().toString());
	}

	// How many asset streams are open: each open counts one, each close takes it back.
	static int openAssets(Activity activity) {
		return ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsLastSlotWithItsCaptionAndTheBanner() throws Exception {
		Activity activity = Start.launch();
		// Slot 13 of the listed names magic1, magic10 ... magic14, magic2 ... magic9.
		assertShows(activity, 9);
		assertTrue(((ViewGroup) activity.findViewById(R.id.adLay)).getChildAt(0) instanceof BannerAdView);
	}

	@Test
	public void nextAndPrevWrapAtBothEnds() throws Exception {
		Activity activity = Start.launch();
		click(activity, R.id.next);
		assertShows(activity, 1);
		click(activity, R.id.prev);
		assertShows(activity, 9);
		click(activity, R.id.prev);
		assertShows(activity, 8);
	}

	@Test
	public void eachStepClosesThePictureItOpened() throws Exception {
		Activity activity = Start.launch();
		int open = openAssets(activity);
		click(activity, R.id.next);
		click(activity, R.id.prev);
		assertEquals(open, openAssets(activity));
	}
}
