/*
 * Android entry activity that starts the game with the accelerometer and compass off and passes
 * itself to the game as the ad request handler. It then sets up the ad manager with a listener
 * that only logs video ad events. The game's showAds calls post a message to a Handler, so the ad
 * work runs on the Handler's thread rather than on the caller's thread.
 */
package com.cysarel.treasuresmaya;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.apptutti.ad.ADManager;
import com.apptutti.ad.SuperADPayListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements
		IActivityRequestHandler
{
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * A Handler built during activity construction binds to the main thread's looper. Message 1
	 * shows an interstitial, and message 0 goes to Display.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				Display();
				break;
			case SHOW_ADS:
				displayInterstitial();
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		initialize(new TreasuresCon(this), config);

	    ADManager.getInstance().init(this, new SuperADPayListener() {
            @Override
            public void VideoAdsLoadSuccess() {
                Log.d("ADManager","VideoAdsLoadSuccess");
            }

            @Override
            public void VideoAdsCallBack() {
                Log.d("ADManager","VideoAdsCallBack");
            }
        });
	}

	public void displayInterstitial()
	{
		ADManager.getInstance().interstitialAds(this);
	}

	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage((show ? SHOW_ADS : HIDE_ADS));
	}

	public void Display() {
	}
}
