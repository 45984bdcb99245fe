/*
 * Shows the .jpg pictures from the app's assets one at a time, each with a caption from a string
 * array, and opens a full-screen activity when the picture is tapped. onCreate builds the views
 * and a Handler, collects the picture names, then posts a message so the first picture is shown
 * through the same path the buttons use. The prev and next buttons post message codes to the
 * Handler, which moves currentImg with wrap-around, swaps the bitmap and updates the caption. A
 * banner ad view is also added to the layout.
 */
package com.quarolio.magiceye;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.appmedia.ad.AdManager;
import cn.appmedia.ad.AdViewListener;
import cn.appmedia.ad.BannerAdView;

import java.io.IOException;
import java.io.InputStream;

public class EyemagicActivity extends Activity implements View.OnClickListener {
	
	static {
		
		// Runs once when the class loads, so the ad id is set before onInitView creates any banner
		// view.
		AdManager.setAid("963ac29fc0c15b48");
	}
	
	
	
	
	// 存放assets中的图片
	private AssetManager assets = null;
	/**
	 * Picture names in display order; currentImg indexes into this array and is wrapped back into
	 * its bounds after each move.
	 */
	private String[] images = null;
	private int currentImg = 0;
	private ImageView image;
	private Button prevBtn, nextBtn;
	
	/** Handler用户更新消息 */
	private Handler handler = null;
	
	/**
	 * Captions, looked up by the number in a picture's name minus one (see getInfo).
	 */
	private String[] infos;
	private TextView infoTxt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_layout);
        
        // Must run before the message below is sent, because it creates the Handler and the views
        // that the message handling touches.
        onInitView();
        
    	images = getImages(getTempImages());
    	// 发送消息到handler
		Message msg = new Message();
		// Code 0x112 goes to displayPrevImage, so from currentImg 0 the index wraps to the last
		// slot and the first picture shown is the array's final entry.
		msg.what = 0x112;
		handler.sendMessage(msg);
    
	}
	
	private void onInitView() {
		
		infos = getResources().getStringArray(R.array.image_view_info);
		
		infoTxt = findViewById(R.id.info);
		
		image = findViewById(R.id.imageview);
    	prevBtn = findViewById(R.id.prev);
    	nextBtn = findViewById(R.id.next);
    	
    	image.setOnClickListener(this);
    	prevBtn.setOnClickListener(this);
    	nextBtn.setOnClickListener(this);
    	
    	// 创建一个Handler的子类对象,用于处理消息
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// 0x110 steps forward and 0x112 steps back; any other code is ignored.
				switch (msg.what) {
				// 下一张图片
				case 0x110:
					displayNextImage();
					break;
				case 0x112:
					displayPrevImage();
				}
			}
		};     
		
		LinearLayout layout = findViewById(R.id.adLay);
		/** 加载Banner广告 */
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		BannerAdView adView = new BannerAdView(this);
		adView.setAdTextColor(Color.WHITE);
		
		layout.addView(adView,lp);
		adView.setAdListener(new AdViewListener(){

			@Override
			public void onReceiveAdFailure(BannerAdView view) {	
			}

			@Override
			public void onReceiveAdSuccess(BannerAdView view) {}
			
		});
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Passes the current asset name as the "image" extra, so the full-screen activity receives
		// a name, not a bitmap.
		case R.id.imageview:
			Intent intent = new Intent();
			intent.setClass(EyemagicActivity.this, FullImageActivity.class);
			intent.putExtra("image", images[currentImg]);
		
			startActivity(intent);
			break;
		case R.id.prev:
			Message msg = new Message();
			msg.what = 0x112;
			handler.sendMessage(msg);
			break;
		case R.id.next:
			Message msg2 = new Message();
			msg2.what = 0x110;
			handler.sendMessage(msg2);
			break;
		}
	}	

	// Returns the names of all files in the assets folder
	private String[] getTempImages() {
		String[] tempImages = null;
		try {
			// Also stores the AssetManager in the field that the display methods later open files
			// through; if listing throws, the method returns null.
			assets = getAssets();
			if (assets != null)
				tempImages = assets.list("");
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch(Throwable t)
		{
			
		}

		return tempImages;
	}
	
	private String[] getImages(String[] temp) {
		// Fixed 14 slots; j advances only on a .jpg match, so matches are packed from index 0 in
		// listing order, e.g. [a.txt, image1.jpg] puts image1.jpg at slot 0.
		String[] imges = new String[14];
		for (int i = 0, j = 0; i < temp.length; i++) {
			if (temp[i].endsWith(".jpg")) 
				imges[j++] = temp[i];
		}
		
		return imges;
	}
	
	private String getInfo(String imagename) {
		
		// Takes the digits between index 5 and the first dot, e.g. "image12.jpg" yields 12 and so
		// caption infos[11].
		int num = Integer.valueOf(imagename.substring(5, imagename.indexOf(".")));
		
		return infos[num - 1];
	}

	private void displayNextImage() {
		currentImg++;
		// Stepping past the end wraps to the first picture.
		if (currentImg >= images.length)
			currentImg = 0;
		
		InputStream imageFile = null;
		try {
			imageFile = assets.open(images[currentImg]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 如果原来的图片已经分配了空间,先释放其资源
		BitmapDrawable bitmapDrawable = (BitmapDrawable) image.getDrawable();
		// Recycling the old bitmap before replacing it frees its pixel memory right away; the
		// isRecycled check keeps it from being recycled twice.
		if (bitmapDrawable != null && !bitmapDrawable.getBitmap().isRecycled())
			bitmapDrawable.getBitmap().recycle();
		// 显示图片
		image.setImageBitmap(BitmapFactory.decodeStream(imageFile));
		try {
			// The stream stays null when open failed, so there is nothing to close.
			if (imageFile != null)
				imageFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		infoTxt.setText(getInfo(images[currentImg]));
	}
	
	private void displayPrevImage() {
		currentImg--;
		// Stepping back from 0 wraps to the last index, e.g. 13 for the 14-slot array.
		if (currentImg < 0)
			currentImg = images.length -1;
		
		InputStream imageFile = null;
		try {
			imageFile = assets.open(images[currentImg]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 如果原来的图片已经分配了空间,先释放其资源
		BitmapDrawable bitmapDrawable = (BitmapDrawable) image.getDrawable();
		if (bitmapDrawable != null && !bitmapDrawable.getBitmap().isRecycled())
			bitmapDrawable.getBitmap().recycle();
		// 显示图片
		image.setImageBitmap(BitmapFactory.decodeStream(imageFile));
		try {
			if (imageFile != null)
				imageFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		infoTxt.setText(getInfo(images[currentImg]));
	}	
}
