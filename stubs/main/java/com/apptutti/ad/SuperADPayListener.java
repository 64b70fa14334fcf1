package com.apptutti.ad;

/**
 * Stand-in for the ad SDK's callback interface (the SDK is not served by any registry).
 */
public interface SuperADPayListener {
	void VideoAdsLoadSuccess();

	void VideoAdsCallBack();
}
