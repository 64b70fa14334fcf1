/*
 * Stand-in for the phone: runs the game in a 480x800 desktop window at a phone's 60 frames a
 * second, with Escape as the phone's back key. The ad service is not rebuilt; its requests are
 * only logged.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new TreasuresCon(new IActivityRequestHandler() {
			@Override
			public void showAds(boolean show) {
				Gdx.app.log("Ads", "showAds(" + show + ")");
			}
		}), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public void setInputProcessor(final InputProcessor processor) {
						super.setInputProcessor(new InputMultiplexer(new InputAdapter() {
							@Override
							public boolean keyDown(int keycode) {
								return keycode == Keys.ESCAPE && processor.keyDown(Keys.BACK);
							}
						}, processor));
					}
				};
			}
		};
	}
}
