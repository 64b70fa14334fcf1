/*
 * Lets the game ask its host to show (true) or hide (false) ads.
 */
package com.cysarel.treasuresmaya;

public interface IActivityRequestHandler
{
	public void showAds(boolean show);
}
