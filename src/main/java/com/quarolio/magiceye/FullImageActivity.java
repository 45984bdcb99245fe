package com.quarolio.magiceye;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;

public class FullImageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.full_image);

		// Shows the assets picture whose file name came in the extra "image".
		ImageView image = (ImageView) findViewById(R.id.image_full);
		try {
			image.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(getIntent().getStringExtra("image"))));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
