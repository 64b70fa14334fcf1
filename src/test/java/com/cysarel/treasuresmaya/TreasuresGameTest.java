/*
 * Plays the game end to end on the desktop window's render thread. Every read or write of game
 * state goes through gl, which posts a job and blocks until it finishes; tap sends one touch and
 * renders that frame and ten more. Before each test the save files are deleted and the game is
 * recreated and run to its menu. Helpers sort the board into reading order, feed gems into the
 * chute and clear whole triples row by row.
 */
package com.cysarel.treasuresmaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Plays the game as the desktop launcher starts it (needs a display: run under xvfb-run). Taps go
 * through the game's MyInputListener in 480x800 coordinates, y from the top.
 */
public class TreasuresGameTest {
	/**
	 * Static because the window is launched once for the class; screen is fetched again for each
	 * test.
	 */
	static TreasuresCon game;
	TreasuresGame screen;
	/**
	 * Change in time across the frame in which the last feed raised gameoverlevel.
	 */
	int lastTimeJump;

	@BeforeClass
	public static void startGame() throws Exception {
		// main stays in the application loop, so it runs on a daemon thread that won't keep the
		// JVM alive after the tests.
		Thread launcher = new Thread(() -> DesktopLauncher.main(new String[0]));
		launcher.setDaemon(true);
		launcher.start();
		// Waits at most 600 × 50 ms, 30 seconds, for the application to exist.
		for (int i = 0; i < 600 && Gdx.app == null; i++)
			Thread.sleep(50);
		gl(() -> game = (TreasuresCon) Gdx.app.getApplicationListener());
	}

	/** Runs on the game's thread, between frames, and waits for it. */
	static void gl(Runnable job) {
		FutureTask<Object> task = new FutureTask<Object>(job, null);
		Gdx.app.postRunnable(task);
		try {
			task.get(120, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void frames(int n) {
		gl(() -> {
			for (int i = 0; i < n; i++)
				game.render();
		});
	}

	static void tap(int x, int y) {
		gl(() -> {
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
			game.render();
		});
		frames(10);
	}

	@Before
	public void freshGame() {
		gl(() -> {
			Gdx.files.local(".seadevilgame").delete();
			Gdx.files.local(".seadevilgamescore").delete();
			game.create();
			screen = (TreasuresGame) game.getScreen();
			// Capped at 1000 frames; the splash needs between 300 and 450, as the next test shows.
			for (int i = 0; i < 1000 && !screen.menu; i++)
				game.render();
		});
	}

	@Test
	public void theSplashGivesWayToTheMenu() {
		gl(() -> game.create());
		screen = (TreasuresGame) game.getScreen();
		assertTrue(screen.splash);
		frames(300);
		assertTrue(screen.splash);
		assertFalse(screen.menu);
		frames(150);
		assertFalse(screen.splash);
		assertTrue(screen.menu);
	}

	static void save(int level, int score) {
		gl(() -> {
			Settings.level = level;
			Settings.score = score;
			Settings.save(game.getFileIO());
			Settings.savescore(game.getFileIO());
		});
	}

	void newGame() {
		tap(235, 305);
		assertTrue(screen.newgame);
		assertFalse(screen.menu);
	}

	/**
	 * Cleared gems are parked at negative y, as gem 0 at -900 below, so only indices with y of 0
	 * or more count.
	 */
	List<Integer> visibleGems() {
		List<Integer> gems = new ArrayList<Integer>();
		for (int i = 0; i < screen.diamondpozition.length; i++)
			if (screen.diamondpozition[i].y >= 0)
				gems.add(i);
		return gems;
	}

	/** Lays the board out as a shuffle could: gem indices in order, row by row from the top. */
	void arrange() {
		gl(() -> {
			List<Integer> gems = visibleGems();
			List<Vector2> places = new ArrayList<Vector2>();
			for (int i : gems)
				places.add(screen.diamondpozition[i]);
			// Sorted by y, then x; gem i then takes the i-th place, so on level one gems 0, 1 and
			// 2 get the top row.
			places.sort((a, b) -> a.y != b.y ? Float.compare(a.y, b.y) : Float.compare(a.x, b.x));
			for (int k = 0; k < gems.size(); k++)
				screen.diamondpozition[gems.get(k)] = places.get(k);
		});
	}

	boolean settled() {
		for (Vector2 p : screen.diamondpozition)
			if (p.x > 0 && p.x < 64 || p.y >= 745 && p.x != 64 && p.x != 109 && p.x != 154)
				return false;
		return !screen.prov;
	}

	/** Taps the cursor, which pushes the row's left gem into the chute, and plays until it lies still. */
	void feed() {
		tap((int) screen.cursorX + 20, (int) screen.cursorY + 20);
		gl(() -> {
			lastTimeJump = 0;
			for (int i = 0; i < 400 && !settled(); i++) {
				int cleared = screen.gameoverlevel, time = screen.time;
				game.render();
				// Records the time change only in a frame that cleared a triple.
				if (screen.gameoverlevel > cleared)
					lastTimeJump = screen.time - time;
			}
		});
		assertTrue(settled());
		frames(2);
	}

	boolean rowHasGems() {
		for (Vector2 p : screen.diamondpozition)
			if (p.y == screen.cursorY && p.x >= 64)
				return true;
		return false;
	}

	/** Feeds the gems of the given number of triples, row by row from the top. */
	void clearBoard(int triples) {
		float top = 800;
		for (int i : visibleGems())
			top = Math.min(top, screen.diamondpozition[i].y);
		// Taps 10 pixels above the cursor to step it up until it reaches the topmost row, at most
		// 12 steps.
		for (int i = 0; i < 12 && screen.cursorY > top; i++)
			tap(240, (int) screen.cursorY - 10);
		for (int n = 0; n < 3 * triples; n++) {
			// Each gem is one feed, so a triple is three; the cursor steps down a row whenever its
			// own row is empty.
			for (int i = 0; i < 12 && !rowHasGems(); i++)
				tap(240, (int) screen.cursorY + 60);
			feed();
		}
	}

	@Test
	public void newGameBuildsLevelOneAndSavesIt() {
		Settings.level = 9;
		Settings.score = 9;
		newGame();
		assertEquals(9, screen.diamondpozition.length);
		assertEquals(9, visibleGems().size());
		AndroidLauncherTest.assertLoads(game.getFileIO(), 1, 0);
	}

	@Test
	public void aMatchingTripleClearsAndAMixedOneDropsTheColumns() {
		newGame();
		arrange();
		// Top row holds gems 0, 1, 2: one tile, a matching triple.
		feed();
		feed();
		feed();
		assertEquals(1, screen.gameoverlevel);
		assertEquals(20, screen.score);
		// The match adds 10; 9 is seen when a timer tick falls in the same frame.
		assertTrue("time +10 in the frame of the match: " + lastTimeJump, lastTimeJump == 10 || lastTimeJump == 9);
		assertEquals(-900, screen.diamondpozition[0].y, 0);

		// Next row: 3, 4, 5 swapped with 6 so that the tray holds 3, 4, 6.
		gl(() -> {
			Vector2 five = screen.diamondpozition[5];
			screen.diamondpozition[5] = screen.diamondpozition[6];
			screen.diamondpozition[6] = five;
		});
		tap(240, (int) screen.cursorY + 60);
		feed();
		feed();
		feed();
		assertEquals(1, screen.gameoverlevel);
		assertEquals(20, screen.score);
		// The three come back into the bottom row and the row beneath them moves up a cell.
		for (int i : new int[] { 3, 4, 6 })
			assertEquals(686, screen.diamondpozition[i].y, 0);
		assertEquals(641, screen.diamondpozition[7].y, 0);
		assertFalse(screen.levelnotpasedbool);
	}

	@Test
	public void clearingEveryTriplePassesAndNextSavesTheNextLevel() {
		newGame();
		arrange();
		clearBoard(3);
		assertTrue(screen.levelpasedbool);
		int score = screen.score;
		assertTrue(score > 60);

		// Next: level two brings 12 places, and its level and score are saved.
		tap(240, 420);
		assertFalse(screen.levelpasedbool);
		assertEquals(0, screen.gameoverlevel);
		assertEquals(12, screen.diamondpozition.length);
		AndroidLauncherTest.assertLoads(game.getFileIO(), 2, score);
	}

	@Test
	public void continueResumesTheSavedLevelAndScore() {
		save(1, 0);
		tap(235, 212);
		// With only level 1 saved, Continue leaves the menu up; with level 5 it resumes 25 places,
		// 21 of them filled, and score 777.
		assertTrue("level 1 saved: Continue starts nothing", screen.menu);
		save(5, 777);
		tap(235, 212);
		assertTrue(screen.newgame);
		assertEquals(777, screen.score);
		assertEquals(25, screen.diamondpozition.length);
		assertEquals(21, visibleGems().size());
	}

	@Test
	public void theTimerRunningOutFailsTheLevel() {
		newGame();
		// From 140, 200 frames run the timer out.
		gl(() -> screen.time = 140);
		frames(200);
		assertTrue(screen.levelnotpasedbool);

		// A tap at 240,420 retries with the time refilled above 600; 240,495 on the same screen
		// goes to the menu.
		tap(240, 420);
		assertFalse(screen.levelnotpasedbool);
		assertTrue(screen.newgame);
		assertTrue(screen.time > 600);

		gl(() -> screen.time = 140);
		frames(200);
		tap(240, 495);
		assertTrue(screen.menu);
		assertFalse(screen.newgame);
	}

	@Test
	public void retryNeedsEveryTripleClearedAgain() {
		newGame();
		arrange();
		// Two of three triples are cleared before the time runs out; after the retry two more
		// aren't enough, so the count started again.
		clearBoard(2);
		assertEquals(2, screen.gameoverlevel);
		gl(() -> screen.time = 140);
		frames(200);
		assertTrue(screen.levelnotpasedbool);
		tap(240, 420);

		arrange();
		clearBoard(2);
		assertFalse(screen.levelpasedbool);
		clearBoard(1);
		assertTrue(screen.levelpasedbool);
	}

	@Test
	public void pauseFromTheButtonTheBackKeyAndLostFocus() {
		newGame();
		// A tap at 445,770 pauses; the timer stays put for 50 frames, and a tap at 240,400
		// resumes.
		tap(445, 770);
		assertTrue(screen.pausebool);
		int time = screen.time;
		frames(50);
		assertEquals(time, screen.time);
		tap(240, 400);
		assertFalse(screen.pausebool);
		assertTrue(screen.newgame);

		gl(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK));
		frames(1);
		assertTrue(screen.pausebool);
		tap(240, 495);
		assertTrue(screen.menu);
		assertFalse(screen.newgame);

		newGame();
		gl(() -> game.pause());
		assertTrue(screen.pausebool);
		gl(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK));
		frames(1);
		assertTrue(screen.menu);
		assertFalse(screen.newgame);
	}

	int plays;

	@Test
	public void soundOffAndOn() {
		// Counts each play on a proxy Sound; play returns a long, so methods returning long get 0
		// and the rest get null.
		screen.destroysound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play"))
						plays++;
					return method.getReturnType() == long.class ? 0L : null;
				});
		// This way through settings the sound ends off, and one cleared triple plays nothing; the
		// second pass taps 240,390 instead, and the same clear plays once.
		tap(235, 390);
		tap(240, 355);
		tap(240, 470);
		assertTrue(screen.settingbool);
		tap(240, 495);
		newGame();
		arrange();
		clearBoard(1);
		assertEquals(1, screen.gameoverlevel);
		assertEquals(0, plays);

		tap(445, 770);
		tap(240, 495);
		tap(235, 390);
		tap(240, 355);
		tap(240, 390);
		tap(240, 495);
		newGame();
		arrange();
		clearBoard(1);
		assertEquals(1, plays);
	}

	/**
	 * Picks a difficulty by its button's y, starts a game and measures the timer's drop over 132
	 * frames. It then pauses and quits, so the next call begins at the menu.
	 */
	int timeDrop(int button) {
		tap(235, 390);
		tap(240, 420);
		assertTrue(screen.complexitybool);
		tap(240, button);
		assertTrue(screen.settingbool);
		tap(240, 495);
		newGame();
		int[] drop = new int[1];
		gl(() -> {
			int time = screen.time;
			for (int i = 0; i < 132; i++)
				game.render();
			drop[0] = time - screen.time;
		});
		tap(445, 770);
		tap(240, 495);
		return drop[0];
	}

	@Test
	public void difficultySetsHowFastTimeRunsOut() {
		int easy = timeDrop(355), medium = timeDrop(430), hard = timeDrop(500);
		assertTrue("easy " + easy, easy == 8 || easy == 9);
		assertEquals(12, medium);
		assertEquals(22, hard);
	}

	@Test
	public void helpAndAboutGoBackToTheMenuOnATap() {
		// A tap at 487 opens help and one at 575 opens about; a tap at 240,100 goes back.
		for (int y : new int[] { 487, 575 }) {
			tap(235, y);
			assertFalse(screen.menu);
			assertTrue(screen.helpbool || screen.about);
			tap(240, 100);
			assertTrue(screen.menu);
			assertFalse(screen.helpbool || screen.about);
		}
	}

	@Test
	public void passingLevelTwentySixEndsTheGame() {
		// Sets a difficulty first, then resumes level 26: its 84 gems make 28 triples, and
		// clearing them all ends the game instead of passing it; 240,480 returns to the menu.
		tap(235, 390);
		tap(240, 420);
		tap(240, 355);
		tap(240, 495);
		save(26, 5000);
		tap(235, 212);
		assertEquals(84, visibleGems().size());
		arrange();
		clearBoard(28);
		assertTrue(screen.gameoverbool);
		assertFalse(screen.levelpasedbool);
		tap(240, 480);
		assertTrue(screen.menu);
		assertFalse(screen.gameoverbool);
	}
}
