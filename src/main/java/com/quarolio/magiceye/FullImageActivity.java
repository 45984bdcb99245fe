/*
 * Shows one asset picture full screen with no title bar: the file name arrives as the starting
 * intent's string extra, is opened through the asset manager and is decoded straight into the
 * layout's image view.
 */
package com.quarolio.magiceye;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class FullImageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because the window's decor is fixed once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.full_image);

		// Shows the assets picture whose file name came in the extra "image".
		ImageView image = findViewById(R.id.image_full);
		try {
			InputStream imageFile = getAssets().open(getIntent().getStringExtra("image"));
			image.setImageBitmap(BitmapFactory.decodeStream(imageFile));
			imageFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
