/*
 * Runs a tile puzzle as one libGDX screen, with a splash, menus, settings, result screens and play
 * all chosen by boolean flags; render runs Back, update, HandleTaps and Draw each frame in that
 * order. Levels sizes a grid for the current level, upGame and Shuffle deal gem indices into it,
 * and ImagesDelete hides the extras, leaving 3·(level+2) gems in play. A tap on the cursor cell
 * slides the gems at the cursor's y one cell left, so the end gem climbs a side lane into a
 * three-slot tray. Once the tray is full, three gems of one picture are cleared for score and
 * time, and any other set is pushed back down onto the first three stacks. A board ends when
 * level+2 triples are cleared, when the timer runs down or when a gem is pushed off the bottom,
 * and the reached level and score are saved through Settings.
 */
package com.cysarel.treasuresmaya;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

/**
 * Screen states are separate booleans, not one value; during play newgame stays true while
 * levelpasedbool, pausebool, levelnotpasedbool or gameoverbool lie over it, and the five-flag test
 * on newgame guards the timer, gem movement and in-game taps.
 */
public class TreasuresGame implements Screen {
	final TreasuresCon game;

	SpriteBatch batch;
	/**
	 * Degrees-to-radians factor, about π/180.
	 */
	public static float TO_RADIANS = 0.017453294f;
	public static BitmapFont font1;
	public static BitmapFont font2;
	OrthographicCamera camera;
	/**
	 * Edge of one grid cell in camera units, the same as the 45×45 atlas regions. Grid cells, tray
	 * stops and cursor steps are all multiples of it, and lane moves step by 5, so positions stay
	 * whole numbers and the float == comparisons below stay exact.
	 */
	private static byte cellSize = 45;
	/**
	 * en and ru pick which language image Draw lays over each screen; the splash ends with ru set.
	 */
	boolean menu, newgame, menulang, en, ru, about, helpbool;
	private Texture splashimg;
	Texture textureimg, fonimg, menuimg, menuen, menuru,
			abouten, aboutru, levelpasedimg, levelpasedruimg, pauseenimg,
			pauseruimg, levelnotpasedenimg, levelnotpasedruimg, settingenimg,
			settingruimg, soundenimg, soundruimg, gameendenimg, gameendruimg;
	Texture menulangimg, complexityenimg, complexityruimg, helpenimg,
			helpruimg;

	private SpriteTexture cursorimg;
	SpriteTexture timeimg, timepaz, levelen, ugolimg;
	ExplogenSprite explosionimg[] = new ExplogenSprite[3];
	/**
	 * One sprite per gem index, up to the 84 of the largest level; indices 3k, 3k+1 and 3k+2 get
	 * the same atlas picture, and that shared picture is what makes them a triple.
	 */
	private SpriteTexture diamondsimg[] = new SpriteTexture[84];

	/**
	 * levels is the current level, 0 until the menu sets it; masiv is that level's gem count, num
	 * the shuffled index list and field the grid of gem indices, whose first index picks an x
	 * column and second a y cell.
	 */
	private int levels, masiv, num[], field[][];

	/**
	 * macivstroka is the length of field's first dimension (stacks along x), macivstolbets of its
	 * second (cells along y); cellIndex is scratch for upGame.
	 */
	private int cellIndex, macivstolbets, macivstroka;

	/**
	 * Position of each gem by index. A y of -900 parks a hidden or cleared gem off the board, and
	 * y 745 is the tray row; the grid's top cell is at 686 on every level from 1 to 26.
	 */
	Vector2 diamondpozition[];
	/**
	 * Lowest-left cell of the grid. diamondsY is set per level so the top cell lands at 686, e.g.
	 * level 3: 551 + 3·45 = 686.
	 */
	int diamondsX, diamondsY;
	/**
	 * Set when a triple is cleared; the next update starts the explosion and the floating texts
	 * and clears it again.
	 */
	boolean expl;
	Texture explotexture;
	boolean curY;
	boolean curY2;
	/**
	 * Holds the pending tap in xDown and yDown and the back-key flag keybool; handlers zero them
	 * after acting so one tap or press acts once.
	 */
	MyInputListener input;
	/**
	 * True while the "+20" and "-10" texts float; update clears it after 101 frames.
	 */
	boolean scorebool;

	/**
	 * Tray fill flags: proverka2 is set when the first gem stops at x 154, proverka3 when the
	 * second stops at 109. The first stop also needs proverka at 0, which Levels sets and nothing
	 * in this class changes.
	 */
	int proverka, proverka2, proverka3;
	int SCREEN_HEIGHT, SCREEN_WIDTH;

	float cursorX, cursorY;
	/**
	 * prov turns true when the third tray slot fills; it halts the tray slide and starts the
	 * triple check.
	 */
	boolean prov, levelpasedbool, pausebool, levelnotpasedbool, gameoverbool;
	boolean settingbool, soundsettingbool;
	boolean music, splash;

	/**
	 * splashint counts splash frames; gameoverlevel counts triples cleared on this board and is
	 * set back to 0 whenever play leaves a board; time is the timer bar's y, full at 671 and empty
	 * at 129; scoretime is the bonus from the leftover timer.
	 */
	int splashint, gameoverlevel, time, scoretime;
	/**
	 * Exactly one difficulty flag is set by the complexity screen; medium is the default.
	 */
	boolean complexitybool, easybool, mediumbool, hardbool;
	/**
	 * Frames since the last timer step.
	 */
	int timecom;
	/**
	 * Reset at 101, so it stays inside the byte range.
	 */
	byte scoreTimer;
	int score;

	/**
	 * 0 after each tap on the cursor cell, 1 after a triple is cleared; a mismatched tray pushes
	 * gems down only while it is 0.
	 */
	int cliks;
	/**
	 * fontX is the score's x; scoreX and timeY move the floating "+20" and "-10", parked at -50
	 * between clears.
	 */
	int fontX, scoreX, timeY;

	Sound destroysound, sticksound, applause;

	static Random rand;

	/**
	 * Sets up a 480×800 camera with y pointing up, which every position and cursor test uses, and
	 * installs the input listener. Initialize must run before LoadContent, because LoadContent
	 * loads regions into the sprite objects Initialize creates.
	 */
	public TreasuresGame(TreasuresCon game) {

		this.game = game;
		rand = new Random();
		input = new MyInputListener();
		SCREEN_HEIGHT = Gdx.graphics.getHeight();
		SCREEN_WIDTH = Gdx.graphics.getWidth();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(input);
		// Catching the platform back key keeps the system from acting on it; Back reacts to
		// keybool instead.
		Gdx.input.setCatchBackKey(true);
		Initialize();
		LoadContent();

	}

	/**
	 * Creates the sprite objects and sets the starting state: splash on, medium difficulty, music
	 * on, the timer full and the floating texts parked; it then builds both fonts from one
	 * TrueType file.
	 */
	private void Initialize() {
		for (int i = 0; i < 3; i++) {
			explosionimg[i] = new ExplogenSprite();
		}
		for (int i = 0; i < 84; i++) {
			diamondsimg[i] = new SpriteTexture();
		}
		timeimg = new SpriteTexture();
		timepaz = new SpriteTexture();
		levelen = new SpriteTexture();
		ugolimg = new SpriteTexture();
		cursorimg = new SpriteTexture();

		splash = true;
		about = false;
		newgame = false;
		menu = false;
		menulang = false;
		ru = false;
		en = false;
		gameoverbool = false;
		splashint = 0;
		gameoverlevel = 0;
		// 671 is the full timer; play counts it down to 129, a span of 542 that matches the
		// 542-unit height of the timepaz region.
		time = 671;
		rand = new Random();

		fontX = 335;
		expl = false;
		levelpasedbool = false;
		pausebool = false;
		levelnotpasedbool = false;
		complexitybool = false;
		helpbool = false;
		timecom = 0;
		easybool = false;
		mediumbool = true;
		hardbool = false;
		music = true;
		scoreTimer = 0;
		score = 0;
		scoretime = 0;
		timeY = -50;
		scoreX = -50;

		// Latin and Cyrillic glyphs for the fonts
		String FONT_CHARS = "";
		// Codes 32 to 126 are the printable ASCII range; the second loop adds code points 1027 up
		// to 1103.
		for (int i = 32; i < 127; i++) {
			FONT_CHARS += (char) i;
		}
		for (int i = 1027; i < 1104; i++) {
			FONT_CHARS += (char) i;
		}
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Turandot.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The size-30 font draws the level number and score; the size-42 one draws the floating
		// texts.
		parameter.size = 30;
		parameter.characters = FONT_CHARS;
		font1 = generator.generateFont(parameter);
		// Linear filtering keeps glyph edges smooth when the 480×800 view is scaled to the window.
		font1.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Once generated, the font no longer needs the generator, so it is freed at once; a second
		// generator is opened for the larger size.
		generator.dispose();
		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Turandot.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter1.size = 42;
		parameter1.characters = FONT_CHARS;
		font2 = generator1.generateFont(parameter1);
		font2.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator1.dispose();
	}

	/**
	 * Loads the full-screen images, the atlas regions cut from texture.png and the three sounds,
	 * then builds an empty board.
	 */
	private void LoadContent() {

		// Загрузка текстур
		textureimg = new Texture(Gdx.files.internal("images/texture.png"));
		fonimg = new Texture(Gdx.files.internal("images/Fon.png"));
		splashimg = new Texture(Gdx.files.internal("images/Splash.png"));
		// The cursor frame sits right of the first row of gem pictures in the atlas.
		cursorimg.Load(textureimg, 225, 0, 45, 45);

		menuimg = new Texture(Gdx.files.internal("images/menu.png"));
		menulangimg = new Texture(Gdx.files.internal("images/menulang.png"));
		menuen = new Texture(Gdx.files.internal("images/menuen.png"));
		menuru = new Texture(Gdx.files.internal("images/menuru.png"));

		// timeimg is the 19×550 bar and timepaz the 19×542 strip behind it; Draw sets timepaz at y
		// 129 and timeimg at y time.
		timeimg.Load(textureimg, 290, 0, 19, 550);
		timepaz.Load(textureimg, 270, 0, 19, 542);
		levelen.Load(textureimg, 0, 310, 222, 55);
		abouten = new Texture(Gdx.files.internal("images/abouten.png"));
		aboutru = new Texture(Gdx.files.internal("images/aboutru.png"));
		levelpasedimg = new Texture(Gdx.files.internal("images/levelpased.png"));
		levelpasedruimg = new Texture(
				Gdx.files.internal("images/levelpasedru.png"));
		pauseenimg = new Texture(Gdx.files.internal("images/pauseen.png"));
		pauseruimg = new Texture(Gdx.files.internal("images/pauseru.png"));
		levelnotpasedenimg = new Texture(
				Gdx.files.internal("images/levelnotpaseden.png"));
		levelnotpasedruimg = new Texture(
				Gdx.files.internal("images/levelnotpasedru.png"));
		settingenimg = new Texture(Gdx.files.internal("images/settingen.png"));
		settingruimg = new Texture(Gdx.files.internal("images/settingru.png"));
		soundenimg = new Texture(Gdx.files.internal("images/sounden.png"));
		soundruimg = new Texture(Gdx.files.internal("images/soundru.png"));
		complexityenimg = new Texture(
				Gdx.files.internal("images/complexityen.png"));
		complexityruimg = new Texture(
				Gdx.files.internal("images/complexityru.png"));
		ugolimg.Load(textureimg, 0, 275, 257, 21);
		gameendenimg = new Texture(Gdx.files.internal("images/gameenden.png"));
		gameendruimg = new Texture(Gdx.files.internal("images/gameendru.png"));
		helpenimg = new Texture(Gdx.files.internal("images/helpen.png"));
		helpruimg = new Texture(Gdx.files.internal("images/helpru.png"));

		// The three explosion sprites are parked at -1100 until a clear moves them.
		for (int i = 0; i < 3; i++) {
			explosionimg[i].Load("images/explotexture.png", 3, 3, 454, 454,
					0.1111f);
			explosionimg[i].sprPosition = new Vector2(-1100, -1100);
		}

		// Загрузка фигур
		for (int i = 0; i < 3; i++) {
			// Group k of three indices uses atlas column k mod 5 and row k div 5, 45 units each;
			// e.g. indices 27–29 are group 9, column 4 row 1, region (180, 45). The last group,
			// 81–83, is group 27 at (90, 225).
			diamondsimg[i].Load(textureimg, 0, 0, 45, 45);
		}

		for (int i = 3; i < 6; i++) {
			diamondsimg[i].Load(textureimg, 45, 0, 45, 45);
		}

		for (int i = 6; i < 9; i++) {
			diamondsimg[i].Load(textureimg, 90, 0, 45, 45);
		}

		for (int i = 9; i < 12; i++) {
			diamondsimg[i].Load(textureimg, 135, 0, 45, 45);
		}

		for (int i = 12; i < 15; i++) {
			diamondsimg[i].Load(textureimg, 180, 0, 45, 45);
		}

		for (int i = 15; i < 18; i++) {
			diamondsimg[i].Load(textureimg, 0, 45, 45, 45);
		}

		for (int i = 18; i < 21; i++) {
			diamondsimg[i].Load(textureimg, 45, 45, 45, 45);
		}

		for (int i = 21; i < 24; i++) {
			diamondsimg[i].Load(textureimg, 90, 45, 45, 45);
		}

		for (int i = 24; i < 27; i++) {
			diamondsimg[i].Load(textureimg, 135, 45, 45, 45);
		}

		for (int i = 27; i < 30; i++) {
			diamondsimg[i].Load(textureimg, 180, 45, 45, 45);
		}

		for (int i = 30; i < 33; i++) {
			diamondsimg[i].Load(textureimg, 0, 90, 45, 45);
		}

		for (int i = 33; i < 36; i++) {
			diamondsimg[i].Load(textureimg, 45, 90, 45, 45);
		}

		for (int i = 36; i < 39; i++) {
			diamondsimg[i].Load(textureimg, 90, 90, 45, 45);
		}

		for (int i = 39; i < 42; i++) {
			diamondsimg[i].Load(textureimg, 135, 90, 45, 45);
		}

		for (int i = 42; i < 45; i++) {
			diamondsimg[i].Load(textureimg, 180, 90, 45, 45);
		}

		for (int i = 45; i < 48; i++) {
			diamondsimg[i].Load(textureimg, 0, 135, 45, 45);
		}

		for (int i = 48; i < 51; i++) {
			diamondsimg[i].Load(textureimg, 45, 135, 45, 45);
		}

		for (int i = 51; i < 54; i++) {
			diamondsimg[i].Load(textureimg, 90, 135, 45, 45);
		}

		for (int i = 54; i < 57; i++) {
			diamondsimg[i].Load(textureimg, 135, 135, 45, 45);
		}

		for (int i = 57; i < 60; i++) {
			diamondsimg[i].Load(textureimg, 180, 135, 45, 45);
		}

		for (int i = 60; i < 63; i++) {
			diamondsimg[i].Load(textureimg, 0, 180, 45, 45);
		}

		for (int i = 63; i < 66; i++) {
			diamondsimg[i].Load(textureimg, 45, 180, 45, 45);
		}

		for (int i = 66; i < 69; i++) {
			diamondsimg[i].Load(textureimg, 90, 180, 45, 45);
		}

		for (int i = 69; i < 72; i++) {
			diamondsimg[i].Load(textureimg, 135, 180, 45, 45);
		}

		for (int i = 72; i < 75; i++) {
			diamondsimg[i].Load(textureimg, 180, 180, 45, 45);
		}

		for (int i = 75; i < 78; i++) {
			diamondsimg[i].Load(textureimg, 0, 225, 45, 45);
		}

		for (int i = 78; i < 81; i++) {
			diamondsimg[i].Load(textureimg, 45, 225, 45, 45);
		}

		for (int i = 81; i < 84; i++) {
			diamondsimg[i].Load(textureimg, 90, 225, 45, 45);
		}

		// Загрузка Звука
		destroysound = Gdx.audio.newSound(Gdx.files
				.internal("music/destroy.ogg"));
		sticksound = Gdx.audio.newSound(Gdx.files.internal("music/Rock.ogg"));
		applause = Gdx.audio
				.newSound(Gdx.files.internal("music/applause.ogg"));
		// levels is still 0 here, so no branch in Levels matches: masiv stays 0 and the arrays are
		// empty until the menu picks a level.
		Levels();
	}

	/**
	 * Deals gem indices into field in shuffled order and gives each gem its cell. The first field
	 * index i sets x = 64 + 45·i and the second j sets y = diamondsY + 45·j, so field[i] is one
	 * vertical stack. Example, level 1: field[2][2] lands at (154, 686), the top of the third
	 * stack.
	 */
	private void upGame() {

		for (int i = 0; i < masiv; i++) {
			// Starting from the identity and only swapping keeps num a permutation, so each gem
			// gets exactly one cell.
			num[i] = i;
		}

		Shuffle();
		for (int i = 0; i < macivstroka; i++) {
			for (int j = 0; j < macivstolbets; j++) {
				// Row-major read: entry k of num goes to field[k / macivstolbets][k %
				// macivstolbets], so the entries Shuffle leaves at the end of num fill the last
				// cells of the last stack.
				field[i][j] = num[i * (macivstolbets) + j];
				if (field[i][j] != masiv) {
					cellIndex = field[i][j];

					diamondpozition[cellIndex] = new Vector2(cellSize * i
							+ diamondsX, cellSize * j + diamondsY);
				}
			}
		}
	}

	/**
	 * Resets the cursor and tray state, picks the grid size and origin for the level, rebuilds the
	 * arrays and deals a new board. In every branch masiv equals macivstroka × macivstolbets; a
	 * level outside 1–26 matches no branch and keeps the previous sizes.
	 */
	protected void Levels() {

		// x 199 is one step right of the third stack and y 596 is one cell under the top; update
		// then pushes the cursor right past any gems at that y.
		cursorX = 199;
		cursorY = 596;
		// Clearing the tray flags drops any half-filled tray from the last board.
		proverka3 = 0;
		proverka2 = 0;
		proverka = 0;

		prov = false;

		cliks = 0;
		if (levels == 1) {
			diamondsX = 64;
			diamondsY = 596;
			masiv = 9;
			macivstroka = 3;
			macivstolbets = 3;
		}

		if (levels == 2) {
			diamondsX = 64;
			diamondsY = 596;
			masiv = 12;
			macivstroka = 4;
			macivstolbets = 3;
		}

		if (levels == 3) {
			diamondsX = 64;
			diamondsY = 551;
			masiv = 16;
			macivstroka = 4;
			macivstolbets = 4;
		}
		if (levels == 4) {
			diamondsX = 64;
			diamondsY = 551;
			masiv = 20;
			macivstroka = 5;
			macivstolbets = 4;
		}
		if (levels == 5 || levels == 6) {
			diamondsX = 64;
			diamondsY = 506;
			masiv = 25;
			macivstroka = 5;
			macivstolbets = 5;
		}

		if (levels == 7 || levels == 8) {
			diamondsX = 64;
			diamondsY = 461;
			masiv = 30;
			macivstroka = 5;
			macivstolbets = 6;
		}
		if (levels == 9) {
			diamondsX = 64;
			diamondsY = 416;
			masiv = 35;
			macivstroka = 5;
			macivstolbets = 7;
		}
		if (levels == 10 || levels == 11) {
			diamondsX = 64;
			diamondsY = 416;
			masiv = 42;
			macivstroka = 6;
			macivstolbets = 7;
		}
		if (levels == 12 || levels == 13) {
			diamondsX = 64;
			diamondsY = 371;
			masiv = 48;
			macivstroka = 6;
			macivstolbets = 8;
		}

		if (levels == 14 || levels == 15) {
			diamondsX = 64;
			diamondsY = 326;
			masiv = 54;
			macivstroka = 6;
			macivstolbets = 9;
		}

		if (levels == 16 || levels == 17 || levels == 18) {
			diamondsX = 64;
			diamondsY = 326;
			masiv = 63;
			macivstroka = 7;
			macivstolbets = 9;
		}

		if (levels == 19 || levels == 20 || levels == 21) {
			diamondsX = 64;
			diamondsY = 281;
			masiv = 70;
			macivstroka = 7;
			macivstolbets = 10;
		}

		if (levels == 22 || levels == 23) {
			diamondsX = 64;
			diamondsY = 236;
			masiv = 77;
			macivstroka = 7;
			macivstolbets = 11;
		}
		if (levels == 24 || levels == 25 || levels == 26) {
			diamondsX = 64;
			diamondsY = 191;
			masiv = 84;
			macivstroka = 7;
			macivstolbets = 12;
		}

		// Fresh arrays for this board; positions from the old board are discarded, so a retry also
		// empties the tray.
		num = new int[masiv];
		diamondpozition = new Vector2[masiv];
		field = new int[macivstroka][macivstolbets];

		// upGame must run first, since ImagesDelete reads field to find the cells to move.
		upGame();
		ImagesDelete();

	}

	/**
	 * Checks triples 3 to 27 once the tray is full. A triple clears when its three gems share a y
	 * of at least 745, the tray row. A clear parks the three at -900, reopens the tray, sets cliks
	 * to 1 so the caller skips its push-down, counts toward gameoverlevel and adds 10 to time and
	 * 20 to score.
	 */
	protected void CheckTriples() {

		// The level test must come first in each condition: smaller levels have a shorter
		// diamondpozition, and reading index 9 on level 1, which has 9 entries, would throw. Gems
		// 9–11 first exist on level 2, which has 12.
		if (levels >= 2 && diamondpozition[9].y == diamondpozition[10].y
				&& diamondpozition[9].y == diamondpozition[11].y
				&& diamondpozition[9].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			// -900 parks them off the board; update pins any gem below -800 back to that value.
			diamondpozition[9].y = -900;
			diamondpozition[10].y = -900;
			diamondpozition[11].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			// gameoverlevel is compared with LevelsEnd's target; update caps time at 671, so part
			// of the +10 can be lost near a full bar.
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 3 && diamondpozition[12].y == diamondpozition[13].y
				&& diamondpozition[12].y == diamondpozition[14].y
				&& diamondpozition[12].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[12].y = -900;
			diamondpozition[13].y = -900;
			diamondpozition[14].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 4 && diamondpozition[15].y == diamondpozition[16].y
				&& diamondpozition[15].y == diamondpozition[17].y
				&& diamondpozition[15].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[15].y = -900;
			diamondpozition[16].y = -900;
			diamondpozition[17].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 5 && diamondpozition[18].y == diamondpozition[19].y
				&& diamondpozition[18].y == diamondpozition[20].y
				&& diamondpozition[18].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[18].y = -900;
			diamondpozition[19].y = -900;
			diamondpozition[20].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 6 && diamondpozition[21].y == diamondpozition[22].y
				&& diamondpozition[21].y == diamondpozition[23].y
				&& diamondpozition[21].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[21].y = -900;
			diamondpozition[22].y = -900;
			diamondpozition[23].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 7 && diamondpozition[24].y == diamondpozition[25].y
				&& diamondpozition[24].y == diamondpozition[26].y
				&& diamondpozition[24].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[24].y = -900;
			diamondpozition[25].y = -900;
			diamondpozition[26].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 8 && diamondpozition[27].y == diamondpozition[28].y
				&& diamondpozition[27].y == diamondpozition[29].y
				&& diamondpozition[27].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[27].y = -900;
			diamondpozition[28].y = -900;
			diamondpozition[29].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 9 && diamondpozition[30].y == diamondpozition[31].y
				&& diamondpozition[30].y == diamondpozition[32].y
				&& diamondpozition[30].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[30].y = -900;
			diamondpozition[31].y = -900;
			diamondpozition[32].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 10 && diamondpozition[33].y == diamondpozition[34].y
				&& diamondpozition[33].y == diamondpozition[35].y
				&& diamondpozition[33].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[33].y = -900;
			diamondpozition[34].y = -900;
			diamondpozition[35].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 11 && diamondpozition[36].y == diamondpozition[37].y
				&& diamondpozition[36].y == diamondpozition[38].y
				&& diamondpozition[36].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[36].y = -900;
			diamondpozition[37].y = -900;
			diamondpozition[38].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 12 && diamondpozition[39].y == diamondpozition[40].y
				&& diamondpozition[39].y == diamondpozition[41].y
				&& diamondpozition[39].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[39].y = -900;
			diamondpozition[40].y = -900;
			diamondpozition[41].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 13 && diamondpozition[42].y == diamondpozition[43].y
				&& diamondpozition[42].y == diamondpozition[44].y
				&& diamondpozition[42].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[42].y = -900;
			diamondpozition[43].y = -900;
			diamondpozition[44].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 14 && diamondpozition[45].y == diamondpozition[46].y
				&& diamondpozition[45].y == diamondpozition[47].y
				&& diamondpozition[45].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[45].y = -900;
			diamondpozition[46].y = -900;
			diamondpozition[47].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 15 && diamondpozition[48].y == diamondpozition[49].y
				&& diamondpozition[48].y == diamondpozition[50].y
				&& diamondpozition[48].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[48].y = -900;
			diamondpozition[49].y = -900;
			diamondpozition[50].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 16 && diamondpozition[51].y == diamondpozition[52].y
				&& diamondpozition[51].y == diamondpozition[53].y
				&& diamondpozition[51].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[51].y = -900;
			diamondpozition[52].y = -900;
			diamondpozition[53].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 17 && diamondpozition[54].y == diamondpozition[55].y
				&& diamondpozition[54].y == diamondpozition[56].y
				&& diamondpozition[54].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[54].y = -900;
			diamondpozition[55].y = -900;
			diamondpozition[56].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 18 && diamondpozition[57].y == diamondpozition[58].y
				&& diamondpozition[57].y == diamondpozition[59].y
				&& diamondpozition[57].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[57].y = -900;
			diamondpozition[58].y = -900;
			diamondpozition[59].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;

		}

		if (levels >= 19 && diamondpozition[60].y == diamondpozition[61].y
				&& diamondpozition[60].y == diamondpozition[62].y
				&& diamondpozition[60].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[60].y = -900;
			diamondpozition[61].y = -900;
			diamondpozition[62].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		if (levels >= 20 && diamondpozition[63].y == diamondpozition[64].y
				&& diamondpozition[63].y == diamondpozition[65].y
				&& diamondpozition[63].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[63].y = -900;
			diamondpozition[64].y = -900;
			diamondpozition[65].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		if (levels >= 21 && diamondpozition[66].y == diamondpozition[67].y
				&& diamondpozition[66].y == diamondpozition[68].y
				&& diamondpozition[66].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[66].y = -900;
			diamondpozition[67].y = -900;
			diamondpozition[68].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}
		if (levels >= 22 && diamondpozition[69].y == diamondpozition[70].y
				&& diamondpozition[69].y == diamondpozition[71].y
				&& diamondpozition[69].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[69].y = -900;
			diamondpozition[70].y = -900;
			diamondpozition[71].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		if (levels >= 23 && diamondpozition[72].y == diamondpozition[73].y
				&& diamondpozition[72].y == diamondpozition[74].y
				&& diamondpozition[72].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[72].y = -900;
			diamondpozition[73].y = -900;
			diamondpozition[74].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		if (levels >= 24 && diamondpozition[75].y == diamondpozition[76].y
				&& diamondpozition[75].y == diamondpozition[77].y
				&& diamondpozition[75].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[75].y = -900;
			diamondpozition[76].y = -900;
			diamondpozition[77].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		if (levels >= 25 && diamondpozition[78].y == diamondpozition[79].y
				&& diamondpozition[78].y == diamondpozition[80].y
				&& diamondpozition[78].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[78].y = -900;
			diamondpozition[79].y = -900;
			diamondpozition[80].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

		// Gems 81–83 exist only on level 26, the one level that plays all 84.
		if (levels >= 26 && diamondpozition[81].y == diamondpozition[82].y
				&& diamondpozition[81].y == diamondpozition[83].y
				&& diamondpozition[81].y >= 745) {
			expl = true;
			if (music)
				destroysound.play();
			diamondpozition[81].y = -900;
			diamondpozition[82].y = -900;
			diamondpozition[83].y = -900;
			proverka2 = 0;
			proverka3 = 0;
			prov = false;
			cliks = 1;
			gameoverlevel++;
			time += 10;
			score += 20;
		}

	}

	/**
	 * Makes 255 random swaps among the first n entries of num, n being the gems the level plays,
	 * 3·(level+2); entries from n to masiv−1 stay in place so they fill the last cells for
	 * ImagesDelete to hide. Levels 1, 2 and 8 use masiv because their grids already hold exactly
	 * 9, 12 and 30.
	 */
	protected void Shuffle() {
		if (levels == 1 || levels == 2 || levels == 8) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(masiv);
				int index2 = rand.nextInt(masiv);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 3) {
			for (int i = 0; i < 255; i++) {
				// Index 15 is never picked, so gem 15 stays in the last cell, field[3][3].
				int index1 = rand.nextInt(15);
				int index2 = rand.nextInt(15);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 4) {
			for (int i = 0; i < 255; i++) {
				// Indices 18 and 19 stay put and land in field[4][2] and field[4][3].
				int index1 = rand.nextInt(18);
				int index2 = rand.nextInt(18);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 5) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(21);
				int index2 = rand.nextInt(21);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 6) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(24);
				int index2 = rand.nextInt(24);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 7) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(27);
				int index2 = rand.nextInt(27);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 9) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(33);
				int index2 = rand.nextInt(33);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 10) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(36);
				int index2 = rand.nextInt(36);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 11) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(39);
				int index2 = rand.nextInt(39);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 12) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(42);
				int index2 = rand.nextInt(42);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 13) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(45);
				int index2 = rand.nextInt(45);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 14) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(48);
				int index2 = rand.nextInt(48);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 15) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(51);
				int index2 = rand.nextInt(51);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 16) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(54);
				int index2 = rand.nextInt(54);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 17) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(57);
				int index2 = rand.nextInt(57);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 18) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(60);
				int index2 = rand.nextInt(60);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 19) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(63);
				int index2 = rand.nextInt(63);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 20) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(66);
				int index2 = rand.nextInt(66);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 21) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(69);
				int index2 = rand.nextInt(69);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

		if (levels == 22) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(72);
				int index2 = rand.nextInt(72);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 23) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(75);
				int index2 = rand.nextInt(75);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 24) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(78);
				int index2 = rand.nextInt(78);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 25) {
			for (int i = 0; i < 255; i++) {
				int index1 = rand.nextInt(81);
				int index2 = rand.nextInt(81);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}
		if (levels == 26) {
			for (int i = 0; i < 255; i++) {
				// All 84 take part, so ImagesDelete has nothing to hide on level 26.
				int index1 = rand.nextInt(84);
				int index2 = rand.nextInt(84);
				int number = num[index1];
				num[index1] = num[index2];
				num[index2] = number;
			}
		}

	}

	/**
	 * Hides the gems that Shuffle left out and pushes the rest of the last, partly
	 * filled grid row up against the top. The hidden indices always stay at the end of num, so
	 * they land in the final cells of field. The shift is the hidden count times cellSize.
	 * Example, level 4: cells 18 and 19 are hidden, and the two visible cells of field[4] move up
	 * 90, from 551 and 596 to 641 and 686.
	 */
	protected void ImagesDelete() {
		// Gem 15 is field[3][3], the top cell; raising the stack by 45 moves the three visible
		// cells from 551–641 to 596–686. The loop also adds 45 to the parked gem, leaving -855,
		// which update pins back to -900.
		if (levels == 3) {
			diamondpozition[15].y = -900;
			for (int j = 0; j < 4; j++) {

				int i = field[3][j];
				diamondpozition[i].y += cellSize;

			}
		}

		if (levels == 4) {
			diamondpozition[18].y = -900;
			diamondpozition[19].y = -900;
			for (int j = 0; j < 4; j++) {

				int i = field[4][j];
				diamondpozition[i].y += cellSize * 2;

			}
		}

		// field[4] holds gems 20–24 and only gem 20, at j 0, stays visible, so it rises 4·45 from
		// 506 to 686; the loop stops at j 3, so gem 24 is not moved.
		if (levels == 5) {
			diamondpozition[21].y = -900;
			diamondpozition[22].y = -900;
			diamondpozition[23].y = -900;
			diamondpozition[24].y = -900;
			for (int j = 0; j < 4; j++) {
				int i = field[4][j];
				diamondpozition[i].y += cellSize * 4;
			}
		}

		if (levels == 6) {
			diamondpozition[24].y = -900;
			for (int j = 0; j < 4; j++) {

				int i = field[4][j];
				diamondpozition[i].y += cellSize;

			}
		}
		if (levels == 7) {
			diamondpozition[27].y = -900;
			diamondpozition[28].y = -900;
			diamondpozition[29].y = -900;
			for (int j = 0; j < 4; j++) {
				int i = field[4][j];
				diamondpozition[i].y += cellSize * 3;
			}
		}
		if (levels == 9) {
			diamondpozition[33].y = -900;
			diamondpozition[34].y = -900;
			for (int j = 0; j < 6; j++) {

				int i = field[4][j];
				diamondpozition[i].y += cellSize * 2;

			}
		}

		// field[5] holds gems 35–41 and only gem 35 remains, rising 270 from 416 to 686.
		if (levels == 10) {
			diamondpozition[36].y = -900;
			diamondpozition[37].y = -900;
			diamondpozition[38].y = -900;
			diamondpozition[39].y = -900;
			diamondpozition[40].y = -900;
			diamondpozition[41].y = -900;
			for (int j = 0; j < 6; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 6;
			}
		}

		if (levels == 11) {
			diamondpozition[39].y = -900;
			diamondpozition[40].y = -900;
			diamondpozition[41].y = -900;
			for (int j = 0; j < 6; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 3;
			}
		}

		if (levels == 12) {
			diamondpozition[42].y = -900;
			diamondpozition[43].y = -900;
			diamondpozition[44].y = -900;
			diamondpozition[45].y = -900;
			diamondpozition[46].y = -900;
			diamondpozition[47].y = -900;
			for (int j = 0; j < 7; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 6;
			}
		}

		if (levels == 13) {
			diamondpozition[45].y = -900;
			diamondpozition[46].y = -900;
			diamondpozition[47].y = -900;
			for (int j = 0; j < 7; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 3;
			}
		}

		if (levels == 14) {
			diamondpozition[48].y = -900;
			diamondpozition[49].y = -900;
			diamondpozition[50].y = -900;
			diamondpozition[51].y = -900;
			diamondpozition[52].y = -900;
			diamondpozition[53].y = -900;
			for (int j = 0; j < 8; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 6;
			}
		}

		if (levels == 15) {
			diamondpozition[51].y = -900;
			diamondpozition[52].y = -900;
			diamondpozition[53].y = -900;
			for (int j = 0; j < 8; j++) {
				int i = field[5][j];
				diamondpozition[i].y += cellSize * 3;
			}
		}
		// Gems 54–62 are all of field[6], so no visible cell is left to raise.
		if (levels == 16) {
			diamondpozition[54].y = -900;
			diamondpozition[55].y = -900;
			diamondpozition[56].y = -900;
			diamondpozition[57].y = -900;
			diamondpozition[58].y = -900;
			diamondpozition[59].y = -900;
			diamondpozition[60].y = -900;
			diamondpozition[61].y = -900;
			diamondpozition[62].y = -900;
			for (int j = 0; j < 8; j++) {

			}
		}
		if (levels == 17) {
			diamondpozition[57].y = -900;
			diamondpozition[58].y = -900;
			diamondpozition[59].y = -900;
			diamondpozition[60].y = -900;
			diamondpozition[61].y = -900;
			diamondpozition[62].y = -900;
			for (int j = 0; j < 8; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 6;
			}
		}
		// field[6] holds gems 54–62; with 60–62 hidden, gems 54–59 rise 135 from 326–551 to
		// 461–686.
		if (levels == 18) {
			diamondpozition[60].y = -900;
			diamondpozition[61].y = -900;
			diamondpozition[62].y = -900;
			for (int j = 0; j < 8; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 3;
			}
		}
		if (levels == 19) {
			diamondpozition[63].y = -900;
			diamondpozition[64].y = -900;
			diamondpozition[65].y = -900;
			diamondpozition[66].y = -900;
			diamondpozition[67].y = -900;
			diamondpozition[68].y = -900;
			diamondpozition[69].y = -900;
			for (int j = 0; j < 9; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 7;
			}
		}

		if (levels == 20) {
			diamondpozition[66].y = -900;
			diamondpozition[67].y = -900;
			diamondpozition[68].y = -900;
			diamondpozition[69].y = -900;
			for (int j = 0; j < 9; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 4;
			}
		}
		if (levels == 21) {
			diamondpozition[69].y = -900;
			for (int j = 0; j < 9; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize;
			}

		}
		if (levels == 22) {
			diamondpozition[72].y = -900;
			diamondpozition[73].y = -900;
			diamondpozition[74].y = -900;
			diamondpozition[75].y = -900;
			diamondpozition[76].y = -900;
			for (int j = 0; j < 10; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 5;
			}
		}
		if (levels == 23) {
			diamondpozition[75].y = -900;
			diamondpozition[76].y = -900;
			for (int j = 0; j < 10; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 2;
			}
		}
		// field[6] holds gems 72–83; with 78–83 hidden, gems 72–77 rise 270 from 191–416 to
		// 461–686.
		if (levels == 24) {
			diamondpozition[78].y = -900;
			diamondpozition[79].y = -900;
			diamondpozition[80].y = -900;
			diamondpozition[81].y = -900;
			diamondpozition[82].y = -900;
			diamondpozition[83].y = -900;
			for (int j = 0; j < 11; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 6;
			}
		}
		if (levels == 25) {
			diamondpozition[81].y = -900;
			diamondpozition[82].y = -900;
			diamondpozition[83].y = -900;
			for (int j = 0; j < 11; j++) {
				int i = field[6][j];
				diamondpozition[i].y += cellSize * 3;
			}

		}

	}

	/**
	 * Ends the board when gameoverlevel reaches level + 2, the number of triples in play; e.g.
	 * level 1 with 9 gems needs 3 clears. The leftover timer is added to score, applause plays if
	 * music is on, and level 26 raises gameoverbool instead of levelpasedbool. update calls this
	 * before the frame's tray check, so the last clear is seen on the next frame, after expl has
	 * been reset.
	 */
	protected void LevelsEnd() {
		if (levels == 1 && gameoverlevel == 3 && expl == false) {
			// Example: finishing with time at 400 adds 271.
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			// showAds(true) goes with each result screen; the taps that start or resume play call
			// showAds(false).
			game.getHandler().showAds(true);
		}

		if (levels == 2 && gameoverlevel == 4 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 3 && gameoverlevel == 5 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 4 && gameoverlevel == 6 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 5 && gameoverlevel == 7 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 6 && gameoverlevel == 8 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 7 && gameoverlevel == 9 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 8 && gameoverlevel == 10 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 9 && gameoverlevel == 11 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 10 && gameoverlevel == 12 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 11 && gameoverlevel == 13 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 12 && gameoverlevel == 14 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 13 && gameoverlevel == 15 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 14 && gameoverlevel == 16 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 15 && gameoverlevel == 17 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 16 && gameoverlevel == 18 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 17 && gameoverlevel == 19 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 18 && gameoverlevel == 20 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 19 && gameoverlevel == 21 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

		if (levels == 20 && gameoverlevel == 22 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 21 && gameoverlevel == 23 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 22 && gameoverlevel == 24 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 23 && gameoverlevel == 25 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 24 && gameoverlevel == 26 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		if (levels == 25 && gameoverlevel == 27 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			levelpasedbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}
		// Level 26 is the last: it opens the game-end screen, whose tap returns to the menu
		// without raising the level.
		if (levels == 26 && gameoverlevel == 28 && expl == false) {
			scoretime = time - 129;
			score += scoretime;
			gameoverbool = true;
			if (music)
				applause.play();
			game.getHandler().showAds(true);
		}

	}

	/**
	 * Runs Back, update, HandleTaps and Draw in that order, so a key or tap shows in the same
	 * frame's drawing. Motion and the timer advance a fixed step per frame rather than by elapsed
	 * time, so their speed follows the frame rate.
	 */
	@Override
	public void render(float p1) {
		Back();
		update();
		HandleTaps();
		Draw();

	}

	/**
	 * Per-frame logic: moves the floating texts, starts explosions after a clear, takes taps,
	 * checks the timer and splash, then during play ends the board, moves gems, steps the timer
	 * and judges a full tray.
	 */
	private void update() {

		if (scorebool == true) {

			scoreX++;
			timeY--;
			scoreTimer++;
			// After 101 frames the texts have moved 101 units; they are then parked again at -50.
			if (scoreTimer > 100) {
				timeY = -50;
				scoreX = -50;
				scoreTimer = 0;
				scorebool = false;

			}

		}

		// Places the three explosions at x 10, 55 and 100, y 350, and starts them, puts the texts
		// at their start points and clears expl so this runs once per clear.
		if (expl == true) {
			scoreX = 100;
			timeY = 400;

			explosionimg[0].sprPosition = new Vector2(10, 350);
			explosionimg[1].sprPosition = new Vector2(55, 350);
			explosionimg[2].sprPosition = new Vector2(100, 350);

			for (int i = 0; i < 3; i++) {
				if (!explosionimg[i].explobool) {
					explosionimg[i].explobool = true;
				}
				scorebool = true;
				expl = false;
			}

		}

		// HandleTaps runs here and again from render. Handled taps zero xDown and yDown, so the
		// second pass sees no pending tap.
		HandleTaps();

		// 129 is the empty end of the bar; reaching it fails the board.
		if (time <= 129) {
			levelnotpasedbool = true;
		}

		// Caps the timer at full; the 761 set by the menu taps becomes 671 here before the timer
		// first steps.
		if (time > 671)
			time = 671;

		// The splash shows for 401 frames, then the menu opens in Russian.
		if (splash) {
			splashint++;

			if (splashint > 400) {
				splash = false;
				menu = true;
				ru = true;
				splashint = 0;
			}

		}

		// 686 is the top row, so the cursor never rises above the grid.
		if (cursorY > 686)
			cursorY = 686;

		// The thresholds ascend, so the last true test wins and the score shifts left as it gains
		// digits; e.g. 1500 passes the first three and gives 320.
		if (score > 9)
			fontX = 335;
		if (score > 99)
			fontX = 327;
		if (score > 999)
			fontX = 320;
		if (score > 9999)
			fontX = 310;
		if (score > 99999)
			fontX = 300;
		if (score > 999999)
			fontX = 290;

		if (newgame && !levelpasedbool && !pausebool && !levelnotpasedbool
				&& !gameoverbool) {

			// Run first, so a board finished on the last frame is closed before the timer steps
			// again.
			LevelsEnd();

			// A gem with y between -45 and 0 has been pushed off the bottom and fails the board.
			// Every grid y is 11 more than a multiple of 45 (686 = 15·45 + 11), so a gem pushed
			// below the board always lands on -34, inside that band.
			for (int i = 0; i < masiv; i++) {
				if (diamondpozition[i].y < 0
						&& diamondpozition[i].y > -cellSize) {
					levelnotpasedbool = true;

				}

				// Cleared gems parked at tray x values are pushed down with each mismatch; this
				// pins them back at -900.
				if (diamondpozition[i].y < -800) {
					diamondpozition[i].y = -900;

				}

			}

			// The counter must pass 15, 10 or 5, so time drops by 1 every 16, 11 or 6 frames; at
			// medium a full bar of 542 lasts 5962 frames.
			if (easybool) {
				timecom++;
				if (timecom > 15) {
					time--;
					timecom = 0;
				}

			}

			if (mediumbool) {
				timecom++;
				if (timecom > 10) {
					time--;
					timecom = 0;
				}
			}
			if (hardbool) {
				timecom++;
				if (timecom > 5) {
					time--;
					timecom = 0;
				}
			}

			for (int i = 0; i < masiv; i++) {
				// Pushes the cursor right past any gem at its y that lies at or right of it; gems
				// are visited by index, so it may take more than one frame to clear a row.
				if (cursorX <= diamondpozition[i].x
						&& cursorY == diamondpozition[i].y) {
					cursorX += cellSize;

				}
				// A tray gem dropped to 700 by a mismatch is set to 686, the top cell of the stack
				// under its slot.
				if (diamondpozition[i].x >= 64
						&& diamondpozition[i].y > 686
						&& diamondpozition[i].y < 745) {
					diamondpozition[i].y = 686;

				}
				if (cursorX < 64) {
					cursorX = 64;
				}

				// A gem pushed left of the grid, e.g. 64 − 45 = 19, is put on the lane at x 10 and
				// climbs 5 per frame toward the tray row.
				if (diamondpozition[i].x > 0
						&& diamondpozition[i].x < 64
						&& diamondpozition[i].y < 745) {
					diamondpozition[i].x = 10;
					diamondpozition[i].y += 5;
				}
				// At the tray row a gem slides right 5 per frame and stops at the rightmost free
				// slot: x 154 while the tray is empty, 109 once proverka2 is set, then 64, which
				// sets prov and halts all sliding. A gem coming from x 10 reaches 155, 110 or 65
				// and is snapped back; resetting x every frame holds a stopped gem against the +5.
				if (diamondpozition[i].y >= 745 && prov == false) {
					diamondpozition[i].y = 745;
					diamondpozition[i].x += 5;
					if (diamondpozition[i].x >= 154
							&& diamondpozition[i].x < 199
							&& proverka == 0) {
						diamondpozition[i].x = 154;
						proverka2 = 1;
					}
					if (diamondpozition[i].x >= 109
							&& diamondpozition[i].x < 154
							&& proverka2 == 1) {
						diamondpozition[i].x = 109;
						proverka3 = 1;
					}
					if (diamondpozition[i].x >= 64
							&& diamondpozition[i].x < 109
							&& proverka3 == 1) {
						diamondpozition[i].x = 64;
						prov = true;
					}
				}
			}

			// CheckTriples tries triples 3 and up, then triples 0–2 are tried here; the else below
			// runs whenever none of 0–2 matched, even after a clear in CheckTriples, and then only
			// cliks keeps it from pushing gems down.
			if (prov) {
				CheckTriples();

				// Triples 0–8 exist on every level, so they need no level guard. CheckTriples has
				// already run and may have set cliks.
				if (diamondpozition[0].y == diamondpozition[1].y
						&& diamondpozition[0].y == diamondpozition[2].y
						&& diamondpozition[0].y >= 745) {
					expl = true;
					if (music)
						destroysound.play();
					diamondpozition[0].y = -900;
					diamondpozition[1].y = -900;
					diamondpozition[2].y = -900;
					proverka2 = 0;
					proverka3 = 0;
					prov = false;
					cliks = 1;
					gameoverlevel++;
					time += 10;
					score += 20;

				}

				else if (diamondpozition[3].y == diamondpozition[4].y
						&& diamondpozition[3].y == diamondpozition[5].y
						&& diamondpozition[3].y >= 745) {
					expl = true;
					if (music)
						destroysound.play();
					diamondpozition[3].y = -900;
					diamondpozition[4].y = -900;
					diamondpozition[5].y = -900;
					proverka2 = 0;
					proverka3 = 0;
					prov = false;
					cliks = 1;
					gameoverlevel++;
					time += 10;
					score += 20;

				}

				else if (diamondpozition[6].y == diamondpozition[7].y
						&& diamondpozition[6].y == diamondpozition[8].y
						&& diamondpozition[6].y >= 745) {
					expl = true;
					if (music)
						destroysound.play();
					diamondpozition[6].y = -900;
					diamondpozition[7].y = -900;
					diamondpozition[8].y = -900;
					proverka2 = 0;
					proverka3 = 0;
					prov = false;
					cliks = 1;
					gameoverlevel++;
					time += 10;
					score += 20;

				} else {

					// A mismatch moves every gem with x from 64 to 154 down one cell: the tray
					// gems fall to 700 and are set to 686 next frame, so each returns to the top
					// of the stack under its slot, while those stacks shift down and may push a
					// bottom gem off the board.
					for (int i = 0; i < masiv; i++) {
						if (diamondpozition[i].x >= 64
								&& diamondpozition[i].x < 199
								&& cliks == 0) {
							diamondpozition[i].y -= cellSize;
						}
						prov = false;

						proverka2 = 0;
						proverka3 = 0;
					}
				}

			}
			// Taps handled in this frame may have raised the cursor; the cap is applied again
			// before drawing.
			if (cursorY > 686)
				cursorY = 686;

		}

	}

	/**
	 * Routes the pending tap to whichever screen flags are set, in a fixed order. Every handled
	 * box zeroes xDown and yDown, so a tap that opens a screen is not read again by that screen's
	 * block further down; an unhandled tap stays pending for the next call.
	 */
	private void HandleTaps() {
		// On the about and help screens any tap inside the 480×800 area returns to the menu.
		if (about) {
			if (input.xDown > 0 && input.xDown < 480 && input.yDown > 0
					&& input.yDown < 800) {
				about = false;
				menu = true;
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		if (helpbool) {
			if (input.xDown > 0 && input.xDown < 480 && input.yDown > 0
					&& input.yDown < 800) {
				helpbool = false;
				menu = true;
				input.xDown = 0;
				input.yDown = 0;
			}
		}
		if (menu) {
			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 175
					&& input.yDown < 250) {
				// Continue: takes the saved level and, only when it is above 1, restores the saved
				// score and starts play there; at level 1 or below nothing starts and the tap
				// stays pending.
				Settings.load(game.getFileIO());
				levels = Settings.level;
				if (levels > 1) {
					Levels();
					Settings.loadscore(game.getFileIO());
					score = Settings.score;
					newgame = true;
					menu = false;
					// 761 is above the cap, so update trims it to a full 671.
					if (time != 761)
						time = 761;
					game.getHandler().showAds(false);
					input.xDown = 0;
					input.yDown = 0;
				}

			}

			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 270
					&& input.yDown < 340) {
				// New game saves level 1 and score 0 before building the board, replacing any
				// saved progress.
				levels = 1;
				score = 0;
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Settings.level = levels;
				Settings.save(game.getFileIO());
				Levels();
				newgame = true;
				menu = false;
				if (time != 761)
					time = 761;
				game.getHandler().showAds(false);
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 355
					&& input.yDown < 430) {
				settingbool = true;
				menu = false;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 450
					&& input.yDown < 525) {
				helpbool = true;
				menu = false;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 540
					&& input.yDown < 610) {
				about = true;
				menu = false;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 380 && input.yDown > 635
					&& input.yDown < 705) {

				// Frees the explosion textures, then ends the process with status 1.
				dispose();
				System.exit(1);

			}

		}
		if (menulang) {
			if (input.xDown > 100 && input.xDown < 380 && input.yDown > 310
					&& input.yDown < 390) {
				menu = true;
				en = true;
				menulang = false;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 85 && input.xDown < 375 && input.yDown > 445
					&& input.yDown < 520) {
				menu = true;
				ru = true;
				menulang = false;
				input.xDown = 0;
				input.yDown = 0;
			}
		}

		if (levelpasedbool) {

			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 390
					&& input.yDown < 450) {
				// Next level: raises and saves the level and score, then builds the new board;
				// gameoverlevel restarts from 0 for the new target.
				levels++;
				time = 671;
				Levels();
				gameoverlevel = 0;
				game.getHandler().showAds(false);
				levelpasedbool = false;
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Settings.level = levels;
				Settings.save(game.getFileIO());
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 470
					&& input.yDown < 520) {
				// Going to the menu also raises and saves the level, so Continue resumes at the
				// next one.
				levels++;
				time = 671;
				levelpasedbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Settings.level = levels;
				Settings.save(game.getFileIO());
				input.xDown = 0;
				input.yDown = 0;
			}

		}

		if (pausebool) {
			// Resume: clearing pausebool lets the timer and gems move again.
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 370
					&& input.yDown < 430) {
				game.getHandler().showAds(false);
				pausebool = false;
				input.xDown = 0;
				input.yDown = 0;
			}

			// Leaving from pause saves nothing, so Continue resumes from the last saved level and
			// score.
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 470
					&& input.yDown < 520) {
				pausebool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				if (time != 671)
					time = 671;
				input.xDown = 0;
				input.yDown = 0;
			}
		}

		if (levelnotpasedbool) {
			// Retry rebuilds the same level with a full timer; the score earned so far is kept.
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 390
					&& input.yDown < 445) {
				Levels();
				levelnotpasedbool = false;
				gameoverlevel = 0;
				time = 671;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 470
					&& input.yDown < 520) {
				levelnotpasedbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				time = 671;
				input.xDown = 0;
				input.yDown = 0;

			}
		}

		// From the game-end screen the only box returns to the menu.
		if (gameoverbool) {
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 455
					&& input.yDown < 505) {
				gameoverbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				time = 671;
				input.xDown = 0;
				input.yDown = 0;
			}
		}

		// The settings boxes open the sound screen, the difficulty screen or return to the menu.
		if (settingbool) {
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 330
					&& input.yDown < 380) {
				settingbool = false;
				soundsettingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 390
					&& input.yDown < 445) {
				settingbool = false;
				complexitybool = true;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 470
					&& input.yDown < 520) {
				settingbool = false;
				menu = true;
				input.xDown = 0;
				input.yDown = 0;
			}

		}

		// Each box sets one difficulty flag, clears the other two and returns to settings.
		if (complexitybool) {
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 335
					&& input.yDown < 375) {
				easybool = true;
				mediumbool = false;
				hardbool = false;
				complexitybool = false;
				settingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 405
					&& input.yDown < 455) {
				easybool = false;
				mediumbool = true;
				hardbool = false;
				complexitybool = false;
				settingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 480
					&& input.yDown < 525) {
				easybool = false;
				mediumbool = false;
				hardbool = true;
				complexitybool = false;
				settingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}

		}

		// music gates every play() call in this class; both boxes return to settings.
		if (soundsettingbool) {
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 360
					&& input.yDown < 415) {

				if (!music)
					music = true;
				soundsettingbool = false;
				settingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}
			if (input.xDown > 90 && input.xDown < 390 && input.yDown > 445
					&& input.yDown < 495) {

				if (music)
					music = false;
				soundsettingbool = false;
				settingbool = true;
				input.xDown = 0;
				input.yDown = 0;
			}

		}

		if (newgame && !levelpasedbool && !pausebool && !levelnotpasedbool
				&& !gameoverbool) {
			// Pause box; taps in it are zeroed, so they never reach the cursor tests below.
			if (input.xDown > 410 && input.xDown < 480 && input.yDown > 740
					&& input.yDown < 800) {
				pausebool = true;
				input.xDown = 0;
				input.yDown = 0;
			}

			// A tap on the cursor cell moves the cursor one cell left, slides every gem at the
			// cursor's y 45 left and raises by 45 each gem in the cursor's new column with a lower
			// y, refilling the emptied cell. Example: gems at x 64–154, cursor at 199: the gem at
			// 64 goes to 19 and is sent to the lane, the others move to 64 and 109, and the gems
			// under x 154 rise.
			if (input.xDown > cursorX && input.xDown < cursorX + cellSize
					&& input.yDown > cursorY
					&& input.yDown < cursorY + cellSize) {
				if (music)
					sticksound.play();
				cliks = 0;
				cursorX -= cellSize;
				for (int i = 0; i < masiv; i++) {
					if (cursorY == diamondpozition[i].y)
						diamondpozition[i].x -= cellSize;
					if (cursorX == diamondpozition[i].x
							&& cursorY > diamondpozition[i].y) {
						diamondpozition[i].y += cellSize;

					}
				}

				input.xDown = 0;
				input.yDown = 0;
			}

			// The cursor-cell test above zeroes its tap first, so these fire only for other taps.
			// A tap with a y under the cursor moves it one cell lower and back to x 64, where
			// update pushes it right past that row; a tap above the cursor cell but under 740
			// moves it one cell higher, capped at 686.
			if (input.yDown < cursorY && input.yDown > 0) {
				cursorY -= cellSize;
				cursorX = 64;
				input.xDown = 0;
				input.yDown = 0;
			}

			if (input.yDown > cursorY + cellSize && input.yDown > 0
					&& input.yDown < 740) {
				cursorY += cellSize;
				input.xDown = 0;
				input.yDown = 0;
			}

		}

	}

	/**
	 * Clears the screen and draws each active screen in one batch pass: splash, menus, the board,
	 * then result, settings and pause images, so later ones cover earlier ones. Only the image for
	 * the set language flag is drawn.
	 */
	private void Draw() {

		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		game.batch.setProjectionMatrix(camera.combined);
		// The viewport uses the window size read in the constructor, and the camera maps the
		// 480×800 view onto it.
		Gdx.gl.glViewport(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		game.batch.enableBlending();
		game.batch.begin();

		if (splash) {
			game.batch.draw(splashimg, 0, 0);

		}

		if (menulang) {
			game.batch.draw(menuimg, 0, 0);
			game.batch.draw(menulangimg, 0, 0);

		}

		if (menu) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(menuen, 0, 0);

			}
			if (ru) {
				game.batch.draw(menuru, 0, 0);

			}

		}
		if (about) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(abouten, 0, 0);

			}
			if (ru) {
				game.batch.draw(aboutru, 0, 0);

			}

		}
		if (helpbool) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(helpenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(helpruimg, 0, 0);

			}

		}
		if (newgame) {

			// timepaz sits at y 129, the empty mark, and timeimg's y is time itself, so the bar
			// follows time from 671 down to 129.
			timepaz.sprPosition = new Vector2(445, 129);
			timepaz.DrawSprite(game, batch);
			timeimg.sprPosition = new Vector2(445, time);
			timeimg.DrawSprite(game, batch);
			game.batch.draw(fonimg, 0, 0);

			for (int i = 0; i < 3; i++) {
				explosionimg[i].DrawSprite(game, batch);
			}

			if (en) {
				levelen.sprPosition = new Vector2(258, 0);
				levelen.DrawSprite(game, batch);
			}

			cursorimg.sprPosition = new Vector2(cursorX, cursorY);
			cursorimg.DrawSprite(game, batch);

			for (int i = 0; i < masiv; i++) {
				// Assigning the vector shares it with the sprite, so later moves of the gem need
				// no copy; parked gems are drawn too, at -900.
				diamondsimg[i].sprPosition = diamondpozition[i];
				diamondsimg[i].DrawSprite(game, batch);

			}

			font1.setColor(Color.YELLOW);
			font1.draw(game.batch, "" + levels, 365f, 722f);
			font1.draw(game.batch, "" + score, fontX, 45f);
			font2.setColor(Color.RED);
			// "+20" drifts right and "-10" drifts down while scorebool is set.
			font2.draw(game.batch, "+20", scoreX, 45f);
			font2.draw(game.batch, "-10", 400f, timeY);
			ugolimg.sprPosition = new Vector2(2, 0);
			ugolimg.DrawSprite(game, batch);

		}

		if (levelpasedbool) {
			if (en) {
				game.batch.draw(levelpasedimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(levelpasedruimg, 0, 0);

			}

		}

		if (levelnotpasedbool) {
			if (en) {
				game.batch.draw(levelnotpasedenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(levelnotpasedruimg, 0, 0);

			}

		}
		if (gameoverbool) {
			if (en) {
				game.batch.draw(gameendenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(gameendruimg, 0, 0);

			}

		}
		if (settingbool) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(settingenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(settingruimg, 0, 0);

			}

		}
		if (soundsettingbool) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(soundenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(soundruimg, 0, 0);

			}

		}

		if (complexitybool) {
			game.batch.draw(menuimg, 0, 0);
			if (en) {
				game.batch.draw(complexityenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(complexityruimg, 0, 0);

			}

		}

		if (pausebool) {
			if (en) {
				game.batch.draw(pauseenimg, 0, 0);

			}
			if (ru) {
				game.batch.draw(pauseruimg, 0, 0);

			}

		}

		game.batch.end();

	}

	/**
	 * When keybool is set, steps back one screen. The order matters: the menu exit is checked
	 * first, so a press that returns to the menu does not also exit; difficulty and sound come
	 * after settings, so they land on settings without closing it; the in-play check is last, so
	 * one press does not pause and then leave the pause. Each branch clears keybool.
	 */
	public void Back() {
		if (input.keybool) {

			if (menu) {
				System.exit(1);
			}

			if (about) {
				about = false;
				menu = true;
				input.keybool = false;

			}

			if (helpbool) {
				helpbool = false;
				menu = true;
				input.keybool = false;

			}

			if (pausebool) {
				pausebool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				if (time != 671)
					time = 671;
				input.keybool = false;
			}

			// Same as the level-passed screen's menu box: the level is raised and saved with the
			// score.
			if (levelpasedbool) {
				levels++;
				time = 671;
				levelpasedbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				Settings.score = score;
				Settings.savescore(game.getFileIO());
				Settings.level = levels;
				Settings.save(game.getFileIO());
				input.keybool = false;
			}

			if (levelnotpasedbool) {
				levelnotpasedbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				time = 671;
				input.keybool = false;

			}

			if (gameoverbool) {
				gameoverbool = false;
				newgame = false;
				menu = true;
				gameoverlevel = 0;
				time = 671;
				input.keybool = false;
			}

			if (settingbool) {
				settingbool = false;
				menu = true;
				input.keybool = false;
			}
			if (complexitybool) {
				complexitybool = false;
				settingbool = true;
				input.keybool = false;
			}

			if (soundsettingbool) {
				soundsettingbool = false;
				settingbool = true;
				input.keybool = false;
			}

			if (newgame && !levelpasedbool && !pausebool && !levelnotpasedbool
					&& !gameoverbool) {
				pausebool = true;
				input.keybool = false;
			}

		}

	}

	/**
	 * When the platform pauses the app during play, this opens the pause screen, which also stops
	 * the timer.
	 */
	@Override
	public void pause() {
		if (newgame && !levelpasedbool && !pausebool && !levelnotpasedbool
				&& !gameoverbool) {
			pausebool = true;

		}

	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	/**
	 * Frees the sprite sheet of each of the three explosion sprites; the menu's exit box calls
	 * this before System.exit.
	 */
	@Override
	public void dispose() {
		for (int i = 0; i < 3; i++) {
			explosionimg[i].spriteSheet.dispose();
		}
	}

}
