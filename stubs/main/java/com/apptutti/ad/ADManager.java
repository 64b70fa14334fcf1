/*
 * Stand-in for the ad SDK's manager (the SDK is not served by any registry). It shows no ad; it
 * logs what it is asked to do.
 */
package com.apptutti.ad;

import android.app.Activity;
import android.util.Log;

public class ADManager {
	private static final ADManager instance = new ADManager();

	public static ADManager getInstance() {
		return instance;
	}

	public void init(Activity activity, SuperADPayListener listener) {
		Log.i("ADManager", "init from " + activity + " with listener " + listener);
	}

	public void interstitialAds(Activity activity) {
		Log.i("ADManager", "interstitial asked for from " + activity);
	}
}
