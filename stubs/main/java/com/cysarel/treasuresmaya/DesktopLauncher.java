/*
 * Stand-in for the phone: runs the game in a 480x800 desktop window. The ad service is not
 * rebuilt; its requests are only logged.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new TreasuresCon(new IActivityRequestHandler() {
			@Override
			public void showAds(boolean show) {
				Gdx.app.log("Ads", "showAds(" + show + ")");
			}
		}), config);
	}
}
