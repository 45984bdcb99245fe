/*
 * Other tests build on these helpers. They reach the launcher activity through the package manager
 * instead of naming its class, and they read back the bitmap that an image view holds.
 */
package com.quarolio.magiceye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric, Android's host here, and tells what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the activity that the manifest's launcher entry names, as a launcher does. */
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quarolio.magiceye");
		// The launch intent names the class only as a string, so the class is loaded reflectively,
		// and asSubclass throws ClassCastException for a non-Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Bitmap bitmap(Activity activity, int id) {
		// This assumes the view holds a BitmapDrawable; an empty view gives null, and getBitmap
		// then throws NullPointerException.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		Bitmap picture = bitmap(activity, R.id.imageview);
		// getPixel(0, 0) is the top-left pixel, packed as ARGB.
		System.out.println("Shows a " + picture.getWidth() + "x" + picture.getHeight() + " picture of colour "
				+ Integer.toHexString(picture.getPixel(0, 0)) + " with the caption: "
				+ ((TextView) activity.findViewById(R.id.info)).getText());
	}
}
