/*
 * Robolectric tests of the launcher activity. They check that the game it hosts gets the activity
 * as its handler, and that the ad manager is initialised with a listener and asked for an
 * interstitial only after showAds(true). They also check that Settings keeps level and score in
 * files under the activity's files directory.
 */
package com.cysarel.treasuresmaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	/**
	 * Joins each message Robolectric captured under the ADManager tag, one per line; the ad
	 * manager logs its init and interstitial requests there.
	 */
	private static String adLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADManager"))
			log.append(item.msg).append('\n');
		return log.toString();
	}

	/** Loads level and score from the files and checks the values then in force. */
	static void assertLoads(FileIO files, int level, int score) {
		Settings.load(files);
		Settings.loadscore(files);
		assertEquals(level, Settings.level);
		assertEquals(score, Settings.score);
	}

	@Test
	public void startsTheGameAndShowsAnInterstitialOnlyWhenAsked() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

		TreasuresCon game = (TreasuresCon) Gdx.app.getApplicationListener();
		assertSame(launcher, game.getHandler());
		// The log itself is the failure message, so a mismatch shows every call made so far.
		assertTrue(adLog(), adLog().startsWith("init from " + launcher + " with listener "));
		assertFalse(adLog().contains("with listener null"));

		launcher.showAds(false);
		// Idling the main looper runs anything showAds posted before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(adLog().contains("interstitial"));

		launcher.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adLog().contains("interstitial asked for from " + launcher));
	}

	@Test
	public void settingsKeepLevelAndScoreInTheAppsFiles() throws Exception {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// A null asset manager is enough here because readFile and writeFile never touch it.
		FileIO files = new AndroidFileIO(null);

		// No file yet: the values in force stay.
		Settings.level = 4;
		Settings.score = 90;
		assertLoads(files, 4, 90);

		Settings.level = 7;
		Settings.score = 1234;
		Settings.save(files);
		Settings.savescore(files);
		assertTrue(new File(launcher.getFilesDir(), ".seadevilgame").isFile());
		Settings.level = 0;
		Settings.score = 0;
		assertLoads(files, 7, 1234);

		// A file that is not a number keeps the values too.
		OutputStream out = files.writeFile(".seadevilgame");
		// Overwrites the level file with text that is not a number.
		out.write("seven".getBytes());
		out.close();
		Settings.level = 3;
		Settings.load(files);
		assertEquals(3, Settings.level);
	}
}
