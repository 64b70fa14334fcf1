/*
 * Stand-in for the ad SDK's callback interface (the SDK is not served by any registry).
 */
package com.apptutti.ad;

public interface SuperADPayListener {
	void VideoAdsLoadSuccess();

	void VideoAdsCallBack();
}
