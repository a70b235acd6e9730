/*
 * Runs one stage of the game on a full-screen canvas: the constructor and loadStage choose, by
 * stage number, a dialog script, a tiled map with a GameScene, a world map, or a mix of these.
 * startGame runs run on a new thread, which shows a loading screen and then draws and updates
 * frames until gameThread stops naming it or a result screen times out. run then tears down, plays
 * a closing wipe, saves the score and shows the score screen, switches to GameScreen2, or reloads
 * and restarts. keyPressed and keyReleased route keys to the dialog, the shop menu, the world map
 * or the stage, and buyItem changes the shared stats.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class GameScreen extends GameCanvas implements Runnable {
	/**
	 * Current stage number. loadStage switches on it, and a cleared stage, a finished cutscene or
	 * an expired stage 13 clock adds one to it. Any value above stats[0] is copied there.
	 */
	int stageNumber;

	/**
	 * Score carried between stages: passed in, overwritten from stage.score when a stage ends or
	 * the loop tears down, then given to saveScore and ScoreCanvas.
	 */
	long score;

	/**
	 * Array from the caller, kept by reference and also returned by getStats. Index 0 is the
	 * highest stage number reached, run draws indexes 1 and 3 on the clear screen, and buyItem
	 * changes indexes 1, 2, 5 and 6 to 9.
	 */
	private int[] stats;
	int hudHeight;
	int screenWidth;
	int screenHeight;

	DoreMidlet midlet;

	/**
	 * Target frame length in ms. run waits out the rest of each frame, so the loop runs at most
	 * about 14 frames per second (1000 / 70).
	 */
	private long frameDelay = 70;

	ResourceCache imageBank;

	LayerManager layers;

	/**
	 * Thread whose run loop is current. run keeps looping only while this equals its own thread,
	 * which is how keyPressed ends a stage: it sets this to null.
	 */
	private Thread gameThread;

	/**
	 * Cell indexes of the current tiled layer stored as bytes, indexed [row][column]. loadMap
	 * fills it.
	 */
	byte[][] tileMap;

	TiledLayer tileLayer;

	/**
	 * Objects given update(g, stage) each gameplay frame. Any flagged done has its sprite hidden
	 * and removed from layers before it is dropped from this list.
	 */
	Vector gameObjects = new Vector();

	/**
	 * Effects drawn on every visible frame in every phase, after the layers. Each is dropped after
	 * the frame in which its done flag is seen.
	 */
	Vector effects = new Vector();

	/**
	 * Scenery drawn before the LayerManager paints, so it sits behind every layer. Stage 28 fills
	 * it with copies of the night layer.
	 */
	Vector backActors = new Vector();

	/**
	 * Scenery drawn after the layers and before the effects, so it sits in front of the layers.
	 */
	Vector frontActors = new Vector();

	/**
	 * Hazards ticked after gameObjects on each gameplay frame. They are removed in the same way
	 * when done.
	 */
	Vector enemies = new Vector();

	/**
	 * Sized from getWidth and getHeight at field initialisation. That runs before the constructor
	 * body switches to full-screen mode.
	 */
	DialogBox messageBox = new DialogBox(getWidth(), getHeight());

	/**
	 * Result-screen sprites. resultSprite is built on the first result frame for either outcome,
	 * and the other three only for a cleared stage (phase 2), so teardown nulls those three only
	 * in that phase.
	 */
	private Sprite resultSprite;
	private Sprite cakeSprite;
	private Sprite scoreSprite;
	private Sprite faceSprite;

	/**
	 * Timestamp reused for several timings: the start of the loading screen, then the end of stage
	 * 13's 120 s clock, then the start of the 4 s result screen. During the closing wipe it holds
	 * the plain length 3500.
	 */
	private long deadline;

	/**
	 * Held-key flags set by keyPressed while the world map is active and not moving. Opening the
	 * menu clears fireHeld.
	 */
	boolean fireHeld;
	boolean leftHeld;
	boolean rightHeld;
	boolean upHeld;
	boolean downHeld;

	/**
	 * Frames since the last explicit gc in the main loop. It counts to 200, so a collection runs
	 * every 201 visible frames, about every 14 s at 70 ms per frame.
	 */
	private int gcCounter;

	/**
	 * 0 while playing, 1 after a death, 2 after a cleared stage, and 3 when the menu's last row
	 * asks to leave. Phases 1 and 2 show a result screen, and after the loop phase 1 leads to the
	 * score screen and phase 3 to GameScreen2.
	 */
	private int phase;

	GameScene stage;
	private ShopItemPanel menu;

	WorldMap worldMap;
	private HudRenderer overlay;

	/**
	 * menuOpen shows the shop menu and stops all updates. menuSubOpen means one of its panels
	 * (menu.openPanel) is open rather than the row list.
	 */
	private boolean menuOpen;
	private boolean menuSubOpen;
    /**
     * False while the loading screen runs. Both key handlers ignore input until run sets it.
     */
    private boolean ready;
    /**
     * Looping MIDI player, created stopped in the constructor and started by run. volume holds the
     * last VolumeControl it exposes, or null if there is none.
     */
    private Player music;
    private VolumeControl volume;

	public final int[] getStats() {
		return stats;
	}

	/**
	 * Static accessor for the stats array, as getStats() returns it.
	 */
	static int[] statsOf(GameScreen screen) {
		return screen.stats;
	}

	/**
	 * Sets the loop's thread; null ends run()'s loop after its current frame.
	 */
	static void clearThread(GameScreen screen, Thread thread) {
		screen.gameThread = thread;
	}


	/**
	 * stats[0] is raised to the requested stage before anything loads. A MediaException from
	 * creating the player leaves music null, and run then skips all sound handling.
	 */
	public GameScreen(DoreMidlet midlet, int stageToLoad, long score, boolean resuming, int[] stats) throws IOException {
		super(false);

		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		this.midlet = midlet;
		stageNumber = stageToLoad;
		this.stats = stats;
		if (stageNumber > stats[0]) {
			stats[0] = stageNumber;
		}
		layers = new LayerManager();
		imageBank = new ResourceCache(screenWidth, screenHeight);
		this.score = score;
		overlay = new HudRenderer(this);

		if (resuming) {
			if (stageNumber > 25) {
				// Only the local parameter is rounded down to the start of its block (25, 16, 9, 3
				// or 0); stageNumber keeps the value passed in. For example, stageNumber 12 on a
				// resumed game loads case 9, while stats[0] and later increments still count from 12.
				stageToLoad = 25;
			} else {
				if (stageNumber > 16) {
					stageToLoad = 16;
				} else {
					if (stageNumber > 9) {
						stageToLoad = 9;
					} else {
						if (stageNumber > 3) {
							stageToLoad = 3;
						} else {
							stageToLoad = 0;
						}
					}
				}
			}
		}

		// Runs after messageBox, imageBank and layers exist. The cases configure messageBox, and
		// case 28 reads imageBank.
		loadStage(stageToLoad);
		menu = new ShopItemPanel(this);

		try {
            // A loop count of -1 repeats the MIDI without end once started. stop() leaves it idle
            // until run starts it after the loading screen.
            music = Manager.createPlayer(getClass().getResourceAsStream("/music0.mid"),"audio/midi");
            music.setLoopCount(-1);
            music.stop();
		} catch (MediaException e) {
		}
	}

	/**
	 * Takes the map's TiledLayer into tileLayer and copies every cell into tileMap, with x as the
	 * column. For example, a layer 20 columns wide and 15 rows high gives 15 rows of 20 bytes.
	 */
	private void loadMap(MapLayer layer) {
		tileLayer = layer.getTileLayer();
		int width = tileLayer.getColumns();
		int height = tileLayer.getRows();
		tileMap = new byte[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tileMap[y][x] = (byte) tileLayer.getCell(x, y);
			}
		}
	}

	/**
	 * Sets up the content for one stage number. Each case gives a dialog script alone (a cutscene,
	 * which ends when its dialog closes), a tiled map with a GameScene and a layout object, a
	 * WorldMap, or a mix of these. A number with no case, such as 33, loads nothing.
	 */
	private void loadStage(int number) throws IOException {
		switch (number) {
			case 0: {
				// Story dialogs share one set of box arguments anchored at screenHeight - 80. The
				// script is a run of segments, each opened by a backslash and a numeric code, and
				// it is passed to DialogBox as it stands.
				messageBox.configure("\\ 3101 C\u00e1c c\u1eadu xem, \u0111\u00e2y l\u00e0 chi\u1ebfc m\u00f3ng c\u1ee7a kh\u1ee7ng long b\u1ea1o ch\u00faa. \\ 3101 C\u00e1i m\u00f3ng n\u00e0y c\u00f3 tu\u1ed5i h\u00e0ng tri\u1ec7u n\u0103m r\u1ed3i.\\ 3101 B\u1ed1 t\u1edb \u0111\u01b0\u1ee3c ng\u01b0\u1eddi ta t\u1eb7ng khi c\u00f2n \u1edf b\u00ean M\u0129.\\ 2111 \u0110\u00e2u \u0111\u00e2u cho t\u1edb xem v\u1edbi n\u00e0o.\\ 5302 Th\u1eadt kh\u00f3 tin, c\u00e1i m\u00f3ng n\u00e0y c\u00f3 tu\u1ed5i c\u1ea3 tri\u1ec7u n\u0103m r\u1ed3i \u01b0?\\ 2112 Xong ch\u01b0a Chaien, cho t\u1edb xem v\u1edbi.\\ 5102 T\u1edbi l\u01b0\u1ee3t c\u1eadu n\u00e0y Xuka.\\ 4002 Th\u1eadt l\u00e0 tuy\u1ec7t v\u1eddi, c\u1ee9 nh\u00ecn chi\u1ebfc m\u00f3ng n\u00e0y v\u00e0 t\u01b0\u1edfng t\u01b0\u1ee3ng...\\ 4102 c\u1ea3m gi\u00e1c c\u1ee9 nh\u01b0 th\u1eddi k\u00ec kh\u1ee7ng long \u0111ang \u1edf tr\u01b0\u1edbc m\u1eaft m\u00ecnh v\u1eady.\\ 2112 N\u00e0o, n\u00e0o t\u1edbi l\u01b0\u1ee3t t\u1edb ch\u1ee9.\\ 3102 Th\u00f4i, \u0111\u1ec3 t\u1edb c\u1ea5t \u0111i v\u1eady. D\u1ed1t nh\u01b0 N\u00f4bita c\u00f3 xem c\u0169ng kh\u00f4ng hi\u1ec3u \u0111\u00e2u. \\ 2212 C\u00f3 m\u1ed7i c\u00e1i m\u00f3ng b\u00e9 t\u1eb9o m\u00e0 c\u0169ng b\u00e0y \u0111\u1eb7t l\u00e0m ph\u00e1ch.\\ 2212 C\u1ee9 ch\u1edd \u0111\u1ea5y t\u1edb s\u1ebd \u0111\u00e0o h\u1eb3n m\u1ed9t con kh\u1ee7ng long c\u01a1.\\ 3102 N\u00e0y l\u00e0m \u0111\u01b0\u1ee3c th\u00ec h\u00e3y n\u00f3i nh\u00e9!\\ 2312 C\u00e1c c\u1eadu c\u1ee9 \u0111\u1ee3i m\u00e0 xem.\\ 3002 Kh\u00f4ng l\u00e0m \u0111\u01b0\u1ee3c th\u00ec b\u1ecdn t\u1edb s\u1ebd b\u1eaft c\u1eadu \u0103n m\u00ec b\u1eb1ng l\u1ed7 m\u0169i \u0111\u1ea5y!\\ 0000 ...N\u00f4bita ch\u1ea1y \u0111\u1ebfn ng\u1ecdn n\u00fai sau tr\u01b0\u1eddng h\u1ecdc...\\ 2003 Trong s\u00e1ch c\u00f3 n\u00f3i \u0111a s\u1ed1 h\u00f3a th\u1ea1ch n\u1eb1m \u1edf \u0111\u1ecba t\u1ea7ng vi\u1ec5n c\u1ed5...\\ 2203 M\u00e0 \u0111\u1ecba t\u1ea7ng vi\u1ec5n c\u1ed5 th\u01b0\u1eddng l\u1ed9 ra \u1edf s\u01b0\u1eddn d\u1ed1c v\u00e0 v\u00e1ch n\u00fai.\\ 2303 Theo tr\u1ef1c gi\u00e1c c\u1ee7a m\u00ecnh th\u00ec n\u00f3 ph\u1ea3i \u1edf \u0111\u00e2y, m\u00e0 sao m\u00e3i kh\u00f4ng th\u1ea5y nh\u1ec9?\\ 0000 N\u00e0y xu\u1ed1ng \u0111\u00e2y ngay!\\ 2010 \u1ed0i, \u1ed1i, ch\u00e1u xu\u1ed1ng ngay \u1ea1.\\ 0004 B\u00e1c c\u1ee9 th\u1eafc m\u1eafc t\u1eeb s\u00e1ng, t\u1ea1i sao l\u1ea1i c\u00f3 \u0111\u00e1 r\u01a1i xu\u1ed1ng n\u1ec1n nh\u00e0?\\ 2014 D\u1ea1 ch\u00e1u xin l\u1ed7i b\u00e1c, ch\u00e1u c\u0169ng \u0111ang th\u1ea5y ch\u00e1n,ch\u00e1u \u0111i ngay \u0111\u00e2y \u1ea1.\\ 0004 Kh\u00f4ng ph\u1ea3i ch\u00e1u c\u1ee9 \u0111i l\u00e0 \u0111\u01b0\u1ee3c \u0111\u00e2u, b\u00e2y gi\u1edd b\u00e1c ph\u1ea1t ch\u00e1u \u0111\u00e0o cho b\u00e1c c\u00e1i h\u1ed1 ch\u00f4n r\u00e1c.\\ 2014 \u01a0 d\u1ea1, ch\u00e1u s\u1ebd \u0111\u00e0o \u1ea1.\\ 2205 \u00d4i ch\u00e1n qu\u00e1, m\u00ecnh \u0111\u1ebfn \u0111\u1ec3 \u0111\u00e0o kh\u1ee7ng long c\u01a1 m\u00e0.\\ 2205 Ai ng\u1edd b\u00e2y gi\u1edd l\u1ea1i ph\u1ea3i \u0111\u00e0o h\u1ed1 ch\u00f4n r\u00e1c. Bi\u1ebft v\u1eady m\u00ecnh \u1edf nh\u00e0 cho n\u00f3 kh\u1ecfe.\\ 0000 ...C\u1ea1ch...\\ 2010 \u01a0 c\u00e1i g\u00ec \u0111\u00e2y? \\ 2000 ... \\ 2106 Tr\u1eddi \u01a1i m\u1ed9t qu\u1ea3 tr\u1ee9ng kh\u1ee7ng long h\u00f3a th\u1ea1ch.\\ 0000 ...\\ 0000 ... ...\\ 2007 \u0110\u00f4r\u00eamon c\u1eadu xem n\u00e0y, \u0111\u00e2y \u0111\u00fang l\u00e0 tr\u1ee9ng kh\u1ee7ng long r\u1ed3i.\\ 2007 T\u1edb s\u1ebd \u1ea5p cho n\u00f3 n\u1edf ra.\\ 2007 L\u00fac \u0111\u00f3 X\u00eak\u00f4 s\u1ebd bi\u1ebft tay t\u1edb.\\ 0000 .......... 2 tu\u1ea7n sau ..........\\ 1008 N\u00f4bita ,ch\u00fang ta kh\u00f4ng th\u1ec3 \u0111\u1ec3 Pisu \u1edf \u0111\u00e2y m\u00e3i \u0111\u01b0\u1ee3c \u0111\u00e2u.\\ 1008 Ph\u1ea3i \u0111\u01b0a Pisu v\u1ec1 th\u1eddi \u0111\u1ea1i c\u1ee7a n\u00f3 th\u00f4i.\\ 1008 \u1ede \u0111\u00e2y s\u1edbm mu\u1ed9n g\u00ec n\u00f3 c\u0169ng g\u1eb7p nguy hi\u1ec3m.\\ 2018 C\u1eadu n\u00f3i \u0111\u00fang, nh\u01b0ng t\u1edb mu\u1ed1n Pisu l\u1edbn th\u00eam 1 ch\u00fat n\u1eefa.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}
			case 1: {
				messageBox.configure("\\ 0000 .......... 1 th\u00e1ng sau ..........\\ 2009 \u0110\u00f4r\u00eamon, c\u1eadu \u0111\u01b0a b\u1ecdn t\u1edb v\u1ec1 qu\u00e1 kh\u1ee9 nh\u00e9.\\ 2009 T\u1edb mu\u1ed1n cho X\u00eak\u00f4 th\u1ea5y t\u1edb kh\u00f4ng h\u1ec1 n\u00f3i d\u1ed1i.\\ 1319 Nh\u01b0ng g\u1eb7p Pisu r\u1ed3i, li\u1ec7u c\u1eadu c\u00f3 \u0111\u00e0nh l\u00f2ng kh\u00f4ng?\\ 3119 \u0110i m\u00e0 \u0110\u00f4r\u00eamon, t\u1edb mu\u1ed1n xem con kh\u1ee7ng long c\u1ee7a N\u00f4bita th\u1ebf n\u00e0o?\\ 5109 N\u1ebfu N\u00f4bita l\u1ea1i n\u00f3i d\u1ed1i th\u00ec t\u1edb s\u1ebd binh cho c\u1eadu ta m\u1ed9t tr\u1eadn.\\ 1009 \u01a0,v\u1eady ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng th\u00f4i!\\ 2109 \u0110i th\u00f4i t\u1edb th\u1ea5y nh\u1edb Pisu l\u1eafm r\u1ed3i.\\ 1500 H\u1ecfng b\u00e9t r\u1ed3i!\\ 2200 Chuy\u1ec7n g\u00ec x\u1ea3y ra v\u1eady \u0110\u00f4r\u00eamon?\\ 14010 M\u00e1y b\u1ecb qu\u00e1 t\u1ea3i r\u1ed3i, t\u1ea5t c\u1ea3 b\u00e1m th\u1eadt ch\u1eafc v\u00e0o, r\u01a1i l\u00e0 ti\u00eau t\u00f9ng \u0111\u1ea5y.\\ 23110 C\u1eadu l\u00e0m \u0103n ki\u1ec3u g\u00ec th\u1ebf h\u1ea3 \u0110\u00f4r\u00eamon?!\\ 0000 Ui da! \u0110au qu\u00e1...",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}
			case 2: {
				messageBox.configure("\\ 1300 N\u00f4bita, c\u1eadu \u1edf \u0111\u00e2u r\u1ed3i.\\ 1300 Xuka, X\u00eak\u00f4, Chaien, c\u00e1c c\u1eadu l\u00ean ti\u1ebfng \u0111i ch\u1ee9.\\ 1300 Ch\u1eb3ng l\u1ebd h\u1ecd b\u1ecb th\u1ea5t l\u1ea1c r\u1ed3i sao?!\\ 1300 ... \\ 1400 Kh\u00f4ng, m\u00ecnh ph\u1ea3i \u0111i t\u00ecm m\u1ecdi ng\u01b0\u1eddi cho b\u1eb1ng \u0111\u01b0\u1ee3c!",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}
			case 3: {
				// Help dialogs use a second set of arguments centred at screenWidth / 2 - 64. The
				// world map built next keeps updating while the dialog shows, but keyPressed sends
				// every key to the dialog until it closes.
				messageBox
						.configure(
								"\\ 0000 C\u1ed7 m\u00e1y th\u1eddi gian g\u1eb7p tr\u1ee5c tr\u1eb7c khi\u1ebfn nh\u00f3m b\u1ea1n b\u1ecb l\u1ea1c m\u1ea5t nhau.\\ 0000 Hi\u1ec7n trong t\u00fai th\u1ea7n k\u00ec ch\u1ec9 c\u00f2n l\u1ea1i m\u1ed9t v\u00e0i b\u1ea3o b\u1ed1i.\\ 0000 B\u1ea1n h\u00e3y gi\u00fap ch\u00fa m\u00e8o \u00fa t\u00ecm l\u1ea1i c\u00e1c b\u1ea1n n\u00e0o.",
								screenWidth / 2 - 64, (screenHeight - hudHeight) / 2,
								0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

				worldMap = new WorldMap(this);
				break;
			}
			case 4: {
				// loadMap runs first, so tileLayer and tileMap are already set when GameScene and
				// the layout object are constructed. The layout object is not stored; only the
				// work of its constructor remains.
				loadMap(new Stage4Map());
				stage = new GameScene(this, 32, 224);
				new LevelTwoLayout(stage);
				break;
			}
			case 5: {
				loadMap(new Stage5Map());
				stage = new GameScene(this, 32, 224);
				new SecondStage(stage);
				break;
			}
			case 6: {
				loadMap(new Stage6Map());
				stage = new GameScene(this, 32, 192);
				new ThirdStage(stage);
				break;
			}
			case 7: {
				messageBox.configure("\\ 2000 \u0110\u00f4r\u00eamon, sao ch\u00fang ta ph\u1ea3i d\u1eebng l\u1ea1i.\\ 1400 Chong ch\u00f3ng tre c\u1ea7n ph\u1ea3i s\u1ea1c \u0111i\u1ec7n, ch\u00fang ta xu\u1ed1ng \u0111i b\u1ed9 th\u00f4i.\\ 2000 C\u1eadu \u0111\u1ecbnh b\u1ea3o ch\u00fang ta \u0111i b\u1ed9 h\u00e0ng tr\u0103m km \u00e0?!\\ 1000 \u0110\u1eebng lo,c\u1eadu c\u00f3 nh\u00ecn th\u1ea5y \u0111\u00e0n kh\u1ee7ng long kia kh\u00f4ng.\\ 10011 Lo\u00e0i kh\u1ee7ng long n\u00e0y c\u00f3 t\u1ed1c \u0111\u1ed9 ch\u1ea1y r\u1ea5t nhanh, t\u1edb v\u1eabn c\u00f2n g\u00f3i thu\u1ea7n ch\u1ee7ng \u1edf \u0111\u00e2y n\u00e0y.\\ 21011 Hay qu\u00e1, \u0111i th\u00f4i n\u00e0o!\\ 21011 L\u1ea7n \u0111\u1ea7u ti\u00ean t\u1edb \u0111\u01b0\u1ee3c c\u01b0\u1ee1i kh\u1ee7ng long \u0111\u1ea5y.",
				20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);

				break;
			}
			case 8: {
				// A help dialog plus a playable stage. While the dialog is active, run draws it
				// instead of calling stage.update, so play begins once it closes.
				messageBox
						.configure(
								"\\ 0000 HELP: M\u1ed9t m\u00e0n ch\u01a1i vui v\u1ebb d\u00e0nh cho b\u1ea1n sau nh\u1eefng ph\u00fat di chuy\u1ec3n c\u0103ng th\u1eb3ng!\\ 0000 H\u00e3y \u0111i\u1ec1u khi\u1ec3n ch\u00fa kh\u1ee7ng long nh\u1eb7t c\u00e0ng nhi\u1ec1u \u0111\u1ed3 c\u00e0ng t\u1ed1t.",
								screenWidth / 2 - 64, (screenHeight - hudHeight) / 2,
								0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

				loadMap(new Stage8Map());
				stage = new GameScene(this, 0, 224);
				new Stage1Level(stage);
				break;
			}
			case 9: {
				// World map only. Stage numbers 3, 9, 16 and 25 hold world maps, and apart from 0
				// they are the points where a resumed game restarts.
				worldMap = new WorldMap(this);
				break;
			}
			case 10: {
				messageBox
						.configure(
								"\\ 0000 HELP: B\u1eafn v\u00e0o ng\u1ecdn \u0111\u00e8n \u0111\u1ec3 t\u1ea1o ra c\u00e2y c\u1ea7u b\u1eb1ng \u00e1nh s\u00e1ng.",
								screenWidth / 2 - 64, (screenHeight - hudHeight) / 2,
								0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

				loadMap(new Stage10Map());
				stage = new GameScene(this, 96, 160);
				new FirstStage(stage);
				break;
			}
			case 11: {
				loadMap(new Stage11Map());
				stage = new GameScene(this, 32, 160);
				new LevelOneLayout(stage);
				break;
			}
			case 12: {
				messageBox.configure("\\ 2000 Ch\u00fang ta \u0111i ti\u1ebfp n\u00e0o, c\u00f3 l\u1ebd Chaien v\u00e0 X\u00eak\u00f4 \u0111ang s\u1ed1t ru\u1ed9t l\u1eafm.\\ 1200 \u0110\u00fang v\u1eady, t\u1edb \u0111\u00e3 bi\u1ebft \u0111\u01b0\u1ee3c t\u1ecda \u0111\u1ed9 c\u1ee7a b\u1ecdn h\u1ecd r\u1ed3i.\\ 4210 Khoan \u0111\u00e3, c\u00e1c c\u1eadu c\u00f3 nghe th\u1ea5y ti\u1ebfng g\u00ec kh\u00f4ng?\\ 1400 \u1eea, \u0111\u00fang l\u00e0 c\u00f3 ti\u1ebfng \u0111\u1ed9ng l\u1ea1!\\ 15012 Tr\u1eddi \u01a1i, m\u1ed9t con kh\u1ee7ng long b\u1ea1o ch\u00faa!\\ 23112 L\u00e0m sao b\u00e2y gi\u1edd \u0110\u00f4r\u00eamon?\\ 42112 C\u1eadu c\u00f2n b\u00e1nh thu\u1ea7n ch\u1ee7ng kh\u00f4ng \u0110\u00f4r\u00eamon?\\ 15012 T\u1edb \u0111ang t\u00ecm \u0111\u00e2y, n\u00f3 \u1edf \u0111\u00e2u r\u1ed3i nh\u1ec9!\\ 22012  C\u1ee9 b\u00ecnh t\u0129nh n\u00e0o, \u0111\u1eebng cu\u1ed1ng l\u00ean nh\u01b0 v\u1eady.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);

				break;
			}
			case 13: {
				messageBox
						.configure(
								"\\ 0000 HELP: Tr\u00e1nh va ch\u1ea1m v\u1edbi \u0111\u00e1m kh\u1ee7ng long \u0111ang ho\u1ea3ng lo\u1ea1n.\\ 0000 S\u1eed d\u1ee5ng ph\u00edm tr\u00e1i ph\u1ea3i \u0111\u1ec3 xem h\u01b0\u1edbng b\u1eafn. \\ 0000 C\u1ed1 g\u1eafng c\u1ea7m c\u1ef1 cho \u0111\u1ebfn khi \u0111\u1ed3ng h\u1ed3 v\u1ec1 m\u1ee9c 0. ",
								screenWidth / 2 - 64, (screenHeight - hudHeight) / 2,
								0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

				loadMap(new Stage13Map());
				stage = new GameScene(this, 0, 224);
				new BonusLayout(stage);
				break;
			}
			case 14:
				messageBox.configure("\\ 2200 Ph\u00f9, tho\u00e1t r\u1ed3i...\\ 1210 Ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng th\u00f4i, N\u00f4bita, Xuka.",
								20, screenHeight-80, 0xFF0000FF, 0xFF000000, 0,false, getWidth()- 40, 70);
				break;
			case 15: {
				loadMap(new Stage15Map());
				stage = new GameScene(this, 32, 288);
				new TileLayoutOne(stage);

				break;
			}
			case 16: {
				worldMap = new WorldMap(this);
				break;
			}
			case 17: {
				loadMap(new Stage17Map());
				stage = new GameScene(this, 64, 224);
				new TileLayoutTwo(stage);
				break;
			}
			case 18: {
				loadMap(new Stage18Map());
				stage = new GameScene(this, 64, 224);
				new LevelOneLayout2(stage);
				break;
			}

			case 19: {
				loadMap(new Stage19Map());
				stage = new GameScene(this, 64, 1760);
				new LevelTwoLayout2(stage);
				break;
			}
			case 20: {
				messageBox.configure("\\ 12013 May qu\u00e1, t\u1ea5t c\u1ea3 m\u1ecdi ng\u01b0\u1eddi \u0111\u1ec1u an to\u00e0n.\\ 51013 Sao c\u1ed7 m\u00e1y c\u1ee7a c\u1eadu gi\u1edf ch\u1ee9ng n\u1eeda ch\u1eebng v\u1eady \u0110\u00f4r\u00eamon?\\ 51013 T\u00ed n\u1eefa th\u00ec t\u1edb chui v\u00e0o b\u1ee5ng kh\u1ee7ng long r\u1ed3i.\\ 32113 Chaien to x\u00e1c v\u1eady m\u00e0 nh\u00e1t nh\u01b0 c\u00e1y \u1ea5y!\\ 32113 C\u1eadu m\u00e0 kh\u00f4ng \u0111\u1ebfn k\u1ecbp ch\u1eafc c\u1eadu ta t\u00e8 ra qu\u1ea7n r\u1ed3i.\\ 52013 C\u1eadu n\u00f3i c\u00e1i g\u00ec, t\u1edb cho \u0103n \u0111\u1ea5m b\u00e2y gi\u1edd!\\ 34113 \u1ed0i \u1ed1i, t\u1edb xin l\u1ed7i, tha cho t\u1edb.\\ 40013 C\u00e1c c\u1eadu \u0111\u1eebng \u0111\u00e1nh nhau n\u1eefa.\\ 41013 C\u0169ng \u0111\u00e3 l\u00e2u r\u1ed3i nh\u00f3m ch\u00fang m\u00ecnh kh\u00f4ng c\u00f3 cu\u1ed9c phi\u00eau l\u01b0u th\u00fa v\u1ecb nh\u01b0 v\u1eady.\\ 20013 Xuka n\u00f3i \u0111\u00fang \u0111\u1ea5y, \u0111\u00e1m kh\u1ee7ng long r\u1ea5t hung d\u1eef nh\u01b0ng c\u0169ng c\u00f3 con r\u1ea5t d\u1ec5 th\u01b0\u01a1ng\\ 20013 Mai ch\u00fang ta s\u1ebd \u0111i th\u0103m Pisu r\u1ed3i tr\u1edf v\u1ec1 nh\u00e0 nh\u00e9.\\ 10013 \u0110\u00fang v\u1eady, c\u00e1c c\u1eadu ngh\u1ec9 ng\u01a1i \u0111i, mai ch\u00fang ta s\u1ebd bay s\u1edbm!",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);

				break;
			}

			case 21: {
				loadMap(new Stage21Map());
				stage = new GameScene(this, 64, 160);
				new StageLayout(stage);
				break;
			}

			case 22: {
				loadMap(new Stage22Map());
				stage = new GameScene(this, 64, 160);
				new LevelLayoutTwo(stage);
				break;
			}
			case 23: {
				messageBox.configure("\\ 6010 \u1ed2, xin h\u00e2n h\u1ea1nh ch\u00e0o \u0111\u00e1m nh\u00f3c ch\u00fang b\u00e2y.\\ 14014 \u00d4ng l\u00e0 ai, t\u1ea1i sao l\u1ea1i ch\u1eb7n \u0111\u01b0\u1eddng ch\u00fang t\u00f4i?\\ 60114 Xin t\u1ef1 gi\u1edbi thi\u1ec7u, ta l\u00e0 \u0111\u1ea1i ca b\u0103ng bu\u00f4n l\u1eadu \u00e1o \u0111en.\\ 14014 C\u00e1i g\u00ec, ng\u01b0\u01a1i l\u00e0 tr\u00f9m b\u0103ng \u00e1o \u0111en\\ 23014 B\u0103ng \u00e1o \u0111en l\u00e0 c\u00e1i g\u00ec v\u1eady \u0110\u00f4r\u00eamon?\\ 14015 \u0110\u00f3 l\u00e0 m\u1ed9t b\u0103ng nh\u00f3m b\u1ecb truy nh\u00e3 xuy\u00ean th\u1ebf k\u1ec9.\\ 14015 B\u1ecdn ch\u00fang chuy\u00ean tr\u1edf v\u1ec1 qu\u00e1 kh\u1ee9 s\u0103n b\u1eaft \u0111\u00e1m kh\u1ee7ng long \u0111\u1ec3 \u0111em b\u00e1n.\\ 14015 H\u00e0nh \u0111\u1ed9ng c\u1ee7a b\u1ecdn ch\u00fang l\u00e0 \u0111\u00e1ng l\u00ean \u00e1n, v\u00ec n\u00f3 l\u00e0m \u1ea3nh h\u01b0\u1edfng t\u1edbi h\u1ec7 sinh th\u00e1i.\\ 14015 \u0110\u00e1m kh\u1ee7ng long b\u1ecb ti\u00eau di\u1ec7t, m\u00f4i tr\u01b0\u1eddng s\u1ed1ng c\u0169ng b\u1ecb h\u1ee7y ho\u1ea1i theo.\\ 14015 Th\u1eadm ch\u00ed c\u1ea3 lo\u00e0i ng\u01b0\u1eddi ch\u00fang ta c\u0169ng kh\u00f4ng th\u1ec3 t\u1ed3n t\u1ea1i n\u1ed5i v\u00ec s\u1ef1 \u1ea3nh h\u01b0\u1edfng n\u00e0y.\\ 60115 Con ch\u1ed3n n\u00e0y n\u00f3i qu\u00e1 r\u1ed3i, ch\u00fang ta ch\u1ec9 gi\u1ebft c\u00f3 v\u00e0i tr\u0103m con th\u00f4i m\u00e0.\\ 60115 V\u00e0i tr\u0103m th\u00ec \u1ea3nh h\u01b0\u1edfng g\u00ec t\u1edbi v\u00e0i tri\u1ec7u ch\u1ee9?\\ 60115 Nh\u01b0ng th\u00f4i, ta c\u00f3 chuy\u1ec7n c\u1ea7n th\u01b0\u01a1ng l\u01b0\u1ee3ng v\u1edbi c\u00e1c ng\u01b0\u01a1i \u0111\u00e2y.\\ 60115 Ta bi\u1ebft c\u00e1c ng\u01b0\u01a1i c\u00f3 nu\u00f4i m\u1ed9t con kh\u1ee7ng long c\u1ed5 d\u00e0i t\u00ean l\u00e0 Pisu. \\ 60115 Cho n\u00ean ta \u0111\u1eb7c bi\u1ec7t t\u1edbi \u0111\u1ec3 h\u1ecfi mua n\u00f3.\\ 23015 C\u00e1i g\u00ec? \u00d4ng mu\u1ed1n mua Pisu \u01b0, kh\u00f4ng \u0111\u1eddi n\u00e0o t\u00f4i giao Pisu cho c\u00e1c ng\u01b0\u1eddi!\\ 60115 Ha ha, ta ch\u1ec9 h\u1ecfi cho c\u00f3 l\u1ec7 v\u1eady th\u00f4i,ch\u00fang ta \u0111\u00e3 b\u1eaft n\u00f3 r\u1ed3i!\\ 60115 Ta c\u00f3 l\u00f2ng tr\u1ea3 c\u00f4ng cho c\u00e1c  ng\u01b0\u01a1i v\u00ec \u0111\u00e3 ch\u0103m s\u00f3c n\u00f3 th\u00f4i.\\ 60115 Th\u00f4i, ta \u0111i \u0111\u00e2y \u0111\u00e1m nh\u00f3c con, ta khuy\u00ean c\u00e1c ng\u01b0\u01a1i n\u00ean c\u00fat s\u1edbm \u0111i.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}
			case 24: {
				messageBox.configure("\\ 2300 \u0110\u00f4r\u00eamon, ch\u00fang ta ph\u1ea3i \u0111i gi\u1ea3i c\u1ee9u Pisu. Kh\u00f4ng th\u1ec3 \u0111\u1ec3 Pisu \u1edf ch\u1ed7 b\u1ecdn ch\u00fang \u0111\u01b0\u1ee3c!\\ 1400 \u0110\u00fang v\u1eady, t\u1edb c\u00f3 t\u00edn hi\u1ec7u c\u1ee7a Pisu r\u1ed3i, ta s\u1ebd t\u1edbi t\u1eadn s\u00e0o huy\u1ec7t c\u1ee7a b\u1ecdn \u00e1o \u0111en.\\ 3300 C\u00e1c c\u1eadu b\u1ecb \u0111i\u00ean \u00e0, t\u1ed1t nh\u1ea5t ch\u00fang ta ph\u1ea3i tr\u1edf v\u1ec1 nh\u00e0 c\u00e0ng s\u1edbm c\u00e0ng t\u1ed1t ch\u1ee9.\\ 3400 B\u1ecdn \u00e1o \u0111en \u1ea5y r\u1ea5t nguy hi\u1ec3m, c\u00e1c c\u1eadu s\u1ebd b\u1ecb b\u1ecdn ch\u00fang gi\u1ebft m\u1ea5t!\\ 4200 T\u1edb s\u1ebd \u0111i c\u00f9ng \u0110\u00f4r\u00eamon, t\u1edb s\u1ebd \u0111i c\u1ee9u Pisu\\ 3300 C\u1ea3 c\u1eadu n\u1eefa sao Xuka, c\u1eadu l\u00e0m nh\u01b0 v\u1eady l\u00e0 t\u1ef1 s\u00e1t \u0111\u1ea5y!\\ 4200 T\u1edb bi\u1ebft, nh\u01b0ng ch\u00fang ta kh\u00f4ng th\u1ec3 \u00edch k\u1ec9 nh\u01b0 v\u1eady \u0111\u01b0\u1ee3c.\\ 4200 Th\u1ea7y gi\u00e1o v\u1eabn d\u1ea1y ch\u00fang ta ph\u1ea3i bi\u1ebft hi sinh v\u00ec b\u1ea1n b\u00e8 m\u00e0.\\ 3300 Chaien, c\u1eadu n\u00f3i g\u00ec \u0111i ch\u1ee9!\\ 0000 ....\\ 5400 T\u1edb c\u0169ng s\u1ebd \u0111i gi\u1ea3i c\u1ee9u Pisu. Vi\u1ec7c l\u00e0m c\u1ee7a b\u1ecdn \u00e1o \u0111en l\u00e0 kh\u00f4ng th\u1ec3 tha th\u1ee9 \u0111\u01b0\u1ee3c. \\ 5400 Cho d\u00f9 ch\u1ebft t\u1edb c\u0169ng ng\u0103n c\u1ea3n b\u1ecdn ch\u00fang! \\ 3300 ...\\ 3400 Th\u00f4i \u0111\u01b0\u1ee3c r\u1ed3i, v\u00ec t\u00ecnh b\u1ea1n t\u1edb s\u1ebd \u0111i c\u00f9ng c\u00e1c c\u1eadu.\\ 3400 Ch\u1ee9 c\u00f3 \u1edf \u0111\u00e2y th\u00ec t\u1edb c\u0169ng ch\u1eb3ng bi\u1ebft l\u00e0m g\u00ec.\\ 2100 \u00d4i, c\u00e1m \u01a1n c\u00e1c c\u1eadu!\\ 1400 C\u00e1c c\u1eadu chu\u1ea9n b\u1ecb tinh th\u1ea7n chi\u1ebfn \u0111\u1ea5u, ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng ngay b\u00e2y gi\u1edd!",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}

			case 25: {
				worldMap = new WorldMap(this);
				break;
			}
			case 26: {
				loadMap(new Stage26Map());
				stage = new GameScene(this, 32, 128);
				new LevelLayoutThree(stage);
				break;
			}
			case 27: {
				loadMap(new Stage27Map());
				stage = new GameScene(this, 0, 0);
				new LevelLayoutOne(stage);
				break;
			}
			case 28: {
				messageBox.configure("\\ 6010 H\u00ea h\u00ea, kh\u00e1 khen cho \u0111\u00e1m nh\u00f3c ngu xu\u1ea9n ch\u00fang m\u00e0y!\\ 6010 Ch\u00fang m\u00e0y d\u00e1m \u0111\u1ebfn \u0111\u00e2y ch\u1ecbu ch\u1ebft th\u00ec tao c\u0169ng s\u1eb5n l\u00f2ng th\u00f4i.\\ 1400 C\u00f2n l\u00e2u, ch\u00fang t\u00f4i \u0111\u1ebfn \u0111\u1ec3 gi\u1ea3i c\u1ee9u Pisu. C\u00e1c \u00f4ng nhanh th\u1ea3 Pisu ra?\\ 6010 Th\u1eed h\u1ecfi vi\u00ean \u0111\u1ea1n n\u00e0y c\u1ee7a ta tr\u01b0\u1edbc \u0111\u00e3. Ch\u00fang m\u00e0y c\u00f3 b\u1ea3o b\u1ed1i g\u00ec c\u1ee9 gi\u1edf h\u1ebft ra \u0111i!",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,true,getWidth()-40,70);
				loadMap(new Stage28Map());
				stage = new GameScene(this, 32, 256);
				// Tiles the night image across the screen width. With a 240-pixel screen and a
				// 100-pixel image, i takes 0, 100 and 200, which puts three Scenery pieces in
				// backActors.
				for (int i = 0; i < screenWidth; i += imageBank.getNightLayer().getWidth()) {
					backActors.addElement(new Scenery(stage, null, imageBank.getNightLayer(), i, stage.screenHeight, 0, 0, 0));
				}
				// Kept in the enemies vector, so it is ticked and removed by the same loop as the
				// other hazards.
				enemies.addElement(new BossEnemy(stage, 160, 256));
				break;
			}
			case 29: {
				messageBox.configure(
						"\\ 6000 B\u1ecdn ranh con, h\u00e3y \u0111\u1ee3i \u0111\u1ea5y, tao s\u1ebd kh\u00f4ng tha cho ch\u00fang m\u00e0y \u0111\u00e2u!\\ 0000 \u1ea6M! \u1ea6M!....\\ 60017 Chuy\u1ec7n g\u00ec x\u1ea3y ra th\u1ebf n\u00e0y?\\ 00017 \u0110\u1ea1i ca, b\u1ecdn c\u1ea3nh s\u00e1t th\u1eddi gian \u0111\u00e3 bao v\u00e2y c\u0103n c\u1ee9 c\u1ee7a ch\u00fang ta r\u1ed3i!\\ 60017 Ch\u1ebft r\u1ed3i ch\u00fang m\u00e0y, ch\u1ea1y nhanh l\u00ean kh\u00f4ng t\u00f9 m\u1ecdt g\u00f4ng b\u00e2y gi\u1edd?\\ 00017 Kh\u00f4ng k\u1ecbp r\u1ed3i, \u0111\u1ea1i ca \u01a1i, c\u0103n c\u1ee9 s\u1eafp s\u1eadp r\u1ed3i.\\ 00016 \u0110\u1ed9i c\u1ea3nh s\u00e1t tu\u1ea7n tra th\u1eddi gian \u0111\u00e2y, b\u0103ng nh\u00f3m \u00e1o \u0111en c\u00e1c ng\u01b0\u01a1i \u0111\u00e3 b\u1ecb b\u1eaft!\\ 00016 H\u00e0nh \u0111\u1ed9ng quay ng\u01b0\u1ee3c th\u1eddi gian s\u0103n b\u1eaft kh\u1ee7ng long v\u00e0 ph\u00e1 ho\u1ea1i m\u00f4i tr\u01b0\u1eddng c\u1ee7a c\u00e1c ng\u01b0\u01a1i...\\ 00016 ... \u1ea3nh h\u01b0\u1edfng nghi\u00eam tr\u1ecdng \u0111\u1ebfn s\u1ef1 sinh t\u1ed3n c\u1ee7a nh\u00e2n lo\u1ea1i.\\ 00016 Ch\u00fang t\u00f4i \u0111\u00e3 c\u00f3 \u0111\u1ee7 b\u1eb1ng ch\u1ee9ng \u0111\u1ec3 \u0111\u01b0a c\u00e1c ng\u01b0\u01a1i ra t\u00f2a \u00e1n v\u0169 tr\u1ee5.\\ 6000 C\u00f2n l\u00e2u ch\u00fang tao m\u1edbi b\u00f3 tay ch\u1ecbu tr\u00f3i, ch\u00fang bay \u0111\u00e2u x\u00f4ng l\u00ean.\\ 0000 ....\\ 0000 ....\\ 60018 D\u1ea1, b\u1ecdn em bi\u1ebft l\u1ed7i r\u1ed3i \u00e0, b\u1ecdn em xin \u0111\u1ea7u h\u00e0ng. Xin c\u00e1c anh nh\u1eb9 tay cho em!\\ 00018 H\u00e0nh \u0111\u1ed9ng ngoan c\u1ed1 ch\u1ec9 khi\u1ebfn c\u00e1c ng\u01b0\u01a1i ch\u1ecbu t\u1ed9i n\u1eb7ng th\u00eam m\u00e0 th\u00f4i.\\ 2000 B\u1ecdn \u00e1o \u0111en \u0111\u00e3 b\u1ecb b\u1eaft r\u1ed3i, c\u00f2n Pisu sao kh\u00f4ng c\u00f3 \u1edf \u0111\u00e2y. Pisu, Pisu , m\u00e0y \u1edf \u0111\u00e2u!\\ 1210 B\u00ecnh t\u0129nh n\u00e0o N\u00f4bita, c\u00f3 l\u1ebd nh\u00e2n l\u00fac h\u1ed7n lo\u1ea1n Pisu \u0111\u00e3 tho\u00e1t ra bi\u1ec3n r\u1ed3i.\\ 2300 H\u00edc, Pisu \u01a1i.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);

				break;
			}
			case 30: {
				messageBox
						.configure(
								"\\ 2100 \u0110\u00f4r\u00eamon, c\u1eadu l\u1ea1i m\u00e0 xem qu\u1ea3 tr\u1ee9ng n\u1edf r\u1ed3i n\u00e0y!\\ 10119 C\u0169ng may cho c\u1eadu \u0111\u00e2y kh\u00f4ng ph\u1ea3i l\u00e0 lo\u00e0i kh\u1ee7ng long \u0103n th\u1ecbt \u0111\u1ea5y.\\ 12119 Con kh\u1ee7ng long n\u00e0y l\u00e0 lo\u00e0i \u0103n c\u1ecf hi\u1ec1n l\u00e0nh, c\u1eadu \u0111\u1eb7t t\u00ean cho n\u00f3 \u0111i ch\u1ee9!\\ 20019 Hi hi, t\u1edb s\u1ebd \u0111\u1eb7t t\u00ean cho n\u00f3 l\u00e0 Pisu. Pisu, l\u1ea1i \u0111\u00e2y n\u00e0o.\\ 70100 Pi, pi...\\ 0000 ...\\ 20020 \u00d4i, m\u1ec7t qu\u00e1, Pisu ch\u01a1i b\u00f3ng gi\u1ecfi th\u1eadt \u0111\u1ea5y!\\ 10120 \u0110\u00fang v\u1eady \u0111\u1ea5y, n\u00f3 ngh\u1ecbch ng\u1ee3m nh\u01b0 v\u1eady m\u1edbi kh\u1ecfe m\u1ea1nh \u0111\u01b0\u1ee3c.\\ 0000 ...\\ 20021 T\u1ed9i nghi\u1ec7p m\u00e0y qu\u00e1 Pisu, nh\u00e0 tao kh\u00f4ng c\u00f2n ch\u1ed7 ch\u1ee9a n\u1ed5i m\u00e0y.\\ 20021 M\u1ea5y h\u00f4m n\u1eefa tao v\u00e0 \u0110\u00f4r\u00eamon s\u1ebd \u0111\u01b0a m\u00e0y v\u1ec1 qu\u00e1 kh\u1ee9, n\u01a1i \u0111\u00f3 m\u1edbi th\u1ef1c s\u1ef1 l\u00e0 nh\u00e0 m\u00e0y.\\ 71121 \u00d3t, pi, \u00f3t, pi, pi...\\ 2000  Pisu, t\u1eeb b\u00e2y gi\u1edd m\u00e0y s\u1ebd s\u1ed1ng \u1edf \u0111\u00e2y, h\u00e3y s\u1ed1ng cho t\u1ed1t v\u00e0 qu\u00ean tao \u0111i nh\u00e9...\\ 70122 Pi, pi! \\ 23022 Tao \u0111\u00e3 b\u1ea3o m\u00e0y \u0111\u1eebng \u0111i theo tao n\u1eefa m\u00e0, tao s\u1ebd kh\u00f4ng quay l\u1ea1i n\u1eefa \u0111\u00e2u.\\ 70122 Pi!\\ 22022 M\u00e0y c\u00f3 c\u00fat \u0111i kh\u00f4ng th\u00ec b\u1ea3o, kh\u00f4ng tao binh cho m\u00e0y m\u1ed9t tr\u1eadn b\u00e2y gi\u1edd!\\ 23023 H\u00edc,t\u1ea1m bi\u1ec7t Pisu, tao s\u1ebd nh\u1edb m\u00e0y l\u1eafm!",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}

			case 31: {
				messageBox.configure("\\ 4300 Nh\u00ecn k\u00eca N\u00f4bita!\\ 21024 Pisu, pisu l\u1ea1i \u0111\u00e2y, tao \u1edf \u0111\u00e2y c\u01a1 m\u00e0!\\ 70024 Pi,pi...\\ 20025 \u00d4i Pisu, tao nh\u1edb m\u00e0y qu\u00e1.\\ 20025 L\u1ea1i \u0111\u00e2y Pisu, l\u1ea1i \u0111\u00e2y n\u00e0o .\\ 20026 C\u00e1c c\u1eadu xem t\u1edb kh\u00f4ng h\u1ec1 n\u00f3i d\u1ed1i nh\u00e9. N\u00e0o Pisu, ch\u00e0o c\u00e1c anh ch\u1ecb \u0111i.\\ 71026 Pi,pi...\\ 30026 \u0110\u00fang v\u1eady, t\u1edb xin l\u1ed7i v\u00ec \u0111\u00e3 nghi ng\u1edd c\u1eadu!\\ 50026 C\u1eadu cho t\u1edb xin l\u1ed7i nh\u00e9, N\u00f4bita.\\ 41026 C\u1ea3 t\u1edb n\u1eefa, t\u1edb c\u0169ng \u0111\u00e3 ngh\u0129 l\u00e0 c\u1eadu n\u00f3i d\u1ed1i.\\ 31026 N\u00f4bita c\u1eadu cho t\u1edb c\u01b0\u1ee1i Pisu th\u1eed xem nh\u00e9.\\ 20026 T\u1ea5t nhi\u00ean r\u1ed3i, c\u00e1c c\u1eadu l\u00ean \u0111\u00e2y n\u00e0o.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}

			case 32: {
				messageBox
						.configure(
								"\\ 00027 \u0110\u1ed9i c\u1ea3nh s\u00e1t tu\u1ea7n tra th\u1eddi gian li\u00ean bang r\u1ea5t c\u1ea3m \u01a1n c\u00e1c b\u1ea1n nh\u1ecf! \\ 00027 C\u00e1c b\u1ea1n \u0111\u00e3 gi\u00fap ch\u00fang t\u00f4i t\u00ecm ra d\u1ea5u v\u1ebft c\u1ee7a b\u0103ng nh\u00f3m t\u1ed9i \u00e1c \u00e1o \u0111en.\\ 00027 B\u00e2y gi\u1edd \u0111\u00e1m kh\u1ee7ng long \u0111\u00e3 \u0111\u01b0\u1ee3c s\u1ed1ng y\u00ean \u1ed5n.\\ 00027 Ch\u00fang t\u00f4i s\u1ebd ch\u0103m s\u00f3c cho con kh\u1ee7ng long c\u1ee7a c\u00e1c b\u1ea1n.\\ 00027 V\u00e0 \u0111\u1ea3m b\u1ea3o m\u00f4i tr\u01b0\u1eddng \u1edf \u0111\u00e2y ph\u00e1t tri\u1ec3n theo \u0111\u00fang quy lu\u1eadt t\u1ef1 nhi\u00ean.\\ 0000 ...\\ 10029 N\u00f4bita, \u0111\u1ebfn gi\u1edd ch\u00fang ta ph\u1ea3i v\u1ec1 nh\u00e0 r\u1ed3i.\\ 20029 \u0110\u00fang v\u1eady, t\u1eeb gi\u1edd Pisu s\u1ebd \u0111\u01b0\u1ee3c s\u1ed1ng h\u1ea1nh ph\u00fac h\u01a1n.\\ 70029 Pi,pi...\\ 41028 \u0110\u1eebng kh\u00f3c n\u1eefa m\u00e0 N\u00f4bita!\\ 20028 H\u00edc, t\u1edb c\u00f3 kh\u00f3c \u0111\u00e2u. Ch\u00fang ta nhanh v\u1ec1 nh\u00e0 th\u00f4i \u0110\u00f4r\u00eamon.\\ 50028 \u0110\u00fang th\u1ebf, t\u1edb \u0111\u00f3i b\u1ee5ng l\u1eafm r\u1ed3i.\\ 30028 C\u1eadu l\u00fac n\u00e0o c\u0169ng ch\u1ec9 ngh\u0129 \u0111\u1ebfn \u0103n u\u1ed1ng th\u00f4i, Chaien.\\ 12028 Chuy\u1ebfn phi\u00eau l\u01b0u c\u1ee7a ch\u00fang ta k\u1ebft th\u00fac r\u1ed3i, v\u1ec1 nh\u00e0 th\u00f4i c\u00e1c b\u1ea1n \u01a1i.",20,screenHeight-80, 0xFF0000FF,0xFF000000,0,false,getWidth()-40,70);
				break;
			}
		}
	}

	// ! Game loop
	public final void startGame() {
		// The loop in run keeps going only while gameThread is the thread running it. Setting
		// gameThread to null, or starting a new thread, ends the old loop after its current frame.
		// Keys are ignored until the new thread's loading screen is over.
		ready = false;
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Runs on the thread started by startGame, in this order: a loading screen, music setup, the
	 * frame loop, then teardown, a closing wipe, saving, and the choice of what comes next. That
	 * last step may call startGame, which starts a fresh thread while this one returns.
	 */
	public final void run() {
		// One Graphics from GameCanvas is reused for all drawing, and flushGraphics pushes each
		// finished frame to the screen.
		Graphics g = getGraphics();
		Thread tr = Thread.currentThread();

		deadline = System.currentTimeMillis();
		int visibleChars = 0;
		int delay = 0;
		// Busy loop with no sleep for 3.5 s. The visible character count advances every 10 frames
		// and wraps after 10.
		while (System.currentTimeMillis() - deadline <= 3500) {

			g.setColor(0x00000000);
			g.fillRect(0, 0, screenWidth, screenHeight);

			if (++delay >= 10) {
				visibleChars++;
				delay = 0;
			}
			TextRenderer.draw(g, "Loading . . . ", 0, visibleChars,
					(byte) 1, false, true, 1, 0, screenHeight / 2, screenWidth - 20, screenHeight);

			if (visibleChars >= 10) {
				visibleChars = 0;
			}
			flushGraphics();
			Runtime.getRuntime().gc();
		}
		// From here on, keys are accepted.
		ready = true;
		
		// Starts stage 13's 120 s countdown. Every run sets it, but only stage 13 reads it before
		// the result screen resets it.
		deadline = System.currentTimeMillis() + 120000L;
		
		// Only with a player: start it, find its VolumeControl, then apply the midlet's sound
		// settings. With sound off, volumeLevel is forced to 0 as well as muted, so the volume
		// panel starts from 0 when sound is turned back on.
		if (music != null) {
			try {
	            music.start();
			} catch (MediaException e) {}
			   Control[] ctrls = music.getControls();
			   // Only the instanceof check is inside the loop. If several controls match, the last
			   // one is kept.
			   for (int i=0; i<ctrls.length; i++)
			     if (ctrls[i] instanceof VolumeControl)
			        volume = (VolumeControl) ctrls[i];
					// midlet.volumeLevel is the volume level (0..100 in steps of 10 from the
					// menu). With sound off it is forced to 0 and the player muted.
					if (midlet.soundOn) {
						if (volume != null) {
							volume.setLevel(midlet.volumeLevel);
						}
					} else {
						midlet.volumeLevel = 0;
						if (volume != null) {
							volume.setMute(true);
						}
					}
			    // Music keeps playing only where a GameScene exists, or on a dialog-only stage
			    // numbered below 2 or at 30 and above. For example, stage 1's dialog plays music,
			    // stage 7's dialog stops it, and any world map stops it.
			    if(worldMap == null && stage == null && stageNumber >= 2 && stageNumber < 30){
		            try {
		                music.stop();
		            } catch (MediaException e) {}
			    } else if(worldMap != null) {
		            try {
		                music.stop();
		            } catch (MediaException e) {}
			    }
		}
		// One pass per frame, until gameThread changes or the result screen breaks out.
		while (tr == gameThread) {
			long time = System.currentTimeMillis();

			// While the canvas is hidden nothing is drawn or updated, but the frame pacing below
			// still runs, so play pauses without a busy loop.
			if (isShown() && ready) {
				g.setColor(0x00000000);
				g.fillRect(0, 0, screenWidth, screenHeight);
				// ! Graphic rendering
				if (backActors != null) {
					for (int j = 0; j < backActors.size(); j++) {
						Scenery bgLayer = (Scenery) backActors.elementAt(j);
						bgLayer.render(g,stage);
					}
				} // ! Layer render
				layers.paint(g, 0, 0);
				
				if (frontActors != null) {
					for (int j = 0; j < frontActors.size(); j++) {
						Scenery fgLayer = (Scenery) frontActors.elementAt(j);
						fgLayer.render(g,stage);
					}
				}

                for (int j = 0; j < effects.size(); j++) {
					Layer drawLayer = (Layer) effects.elementAt(j);
					drawLayer.render(g,stage);
					// An effect whose done flag is set is drawn this one last time and then
					// dropped. j-- keeps the index on the element that shifted into slot j.
					if (drawLayer.done) {
						effects.removeElementAt(j);
						j--;
					}
				}

				g.setColor(0x001070D2);
				try {
					overlay.paint(g);
				} catch (IOException e) {
				}
				// Phase 0 is normal play. Any other phase shows the result screen instead of
				// updating.
				if (phase == 0) {
						// With the menu open nothing is updated, which pauses play. The menu is
						// painted and any dialog raised from it is drawn on top.
						if (menuOpen) {
							if (menu != null) {
								try {
								menu.paint(g);

								if (messageBox.active) {
									messageBox.draw(g);

									if (stage != null) {
										// The skip label is left out when the stage's dialogKind
										// is positive. This matches keyPressed, which ignores the
										// skip key (-202) in that case.
										if (stage.dialogKind > 0) {
											TextRenderer.draw(g, "OK", 0,100,3,
													screenWidth / 2 - 10,
													screenHeight - 15);

										} else {
											TextRenderer.draw(g, "OK", 0,100,3,
													screenWidth / 2 - 10,
													screenHeight - 15);
											TextRenderer.draw(g, "B\u1ecf Qua", 0,100,3,                                            
													screenWidth - 50,
													screenHeight - 15);
										}

									} else {
										TextRenderer.draw(g, "OK", 0,100,3,
												screenWidth / 2 - 10,
												screenHeight - 15);
										TextRenderer.draw(g, "B\u1ecf Qua",0,100, 3,                                            
												 screenWidth - 50, screenHeight - 15);

									}
								}
								} catch (IOException e) {
								}
							}

						} else {
							// The world map updates even while a dialog is showing, though keys
							// still go to the dialog first.
							if (worldMap != null) {
								worldMap.update();

							}
							
							// An active dialog takes the place of the stage update for the frame,
							// so gameplay and hazards stay frozen until it closes.
							if (messageBox.active) {
								messageBox.draw(g);

								if (stage != null) {
									if (stage.dialogKind > 0) {
										TextRenderer.draw(g, "OK", 0,100,3,
												screenWidth / 2 - 10,
												screenHeight - 15);

									} else {
										TextRenderer.draw(g, "OK",0,100, 3,
												screenWidth / 2 - 10,
												screenHeight - 15);
										TextRenderer.draw(g, "B\u1ecf Qua", 0,100,3,                                            
												 screenWidth - 50, screenHeight - 15);
									}

								} else {
									TextRenderer.draw(g, "OK",0,100, 3,                                            
											 screenWidth / 2 - 10, screenHeight - 15);
									TextRenderer.draw(g, "B\u1ecf Qua",0,100, 3,                                            
											 screenWidth - 50, screenHeight - 15);

								}
							} else {
								if (stage != null) {
									stage.update();
									// Stage 13 adds a countdown, a score display and a charge bar
									// drawn near the hero.
									if (stageNumber == 13) {
										// Whole seconds left of the 120 s started in run. At zero
										// the stage counts as cleared, with the current score as
										// the score.
										long secondsLeft = (deadline - System
												.currentTimeMillis()) / 1000;
										// Example: 119,400 ms left gives 119. Once the deadline
										// passes the value is 0 or less and the stage clears as if
										// won, and setting deadline to now starts the 4 s result
										// screen.
										if (secondsLeft <= 0) {
											score = stage.score;

											phase = 2;
											stageNumber += 1;
											if (stageNumber > stats[0]) {
												stats[0] = stageNumber;
											}
											deadline = System.currentTimeMillis();

										}
										g.setFont(Font.getFont(
												Font.FACE_PROPORTIONAL,
												Font.STYLE_BOLD,
												Font.SIZE_MEDIUM));
										
										g.setColor(0x000000FF);
										g.drawString("L\u1ef0C B\u1eaeN ",
												screenWidth / 2 + 20,
												screenHeight - hudHeight - 10,
												Graphics.RIGHT | Graphics.BASELINE);

										g.setFont(Font.getFont(
												Font.FACE_PROPORTIONAL,
												Font.STYLE_BOLD,
												Font.SIZE_LARGE));
										 g.setColor(0x00FF0000);
									     g.drawString("TIME:" + secondsLeft, screenWidth / 2, 32,
									                         Graphics.HCENTER | Graphics.BOTTOM);                
										// The number drawn is extraCounter times 10, so a count of
										// 7 shows as 70.
										g.drawString(""
												+ stage.extraCounter * 10,
												screenWidth / 2 + 20,
												screenHeight - hudHeight - 10,
												Graphics.LEFT | Graphics.BASELINE);

										if (stage != null) {
											g.setColor(0x0000FF00);
											// The bar is chargeTime pixels wide. Its y subtracts
											// cameraY to turn the hero's y into a screen position,
											// while x is used as it is.
											g.fillRect(
													stage.hero.getX() + 32,
													stage.hero.getY() - 10
															- stage.cameraY,
													stage.chargeTime, 10);

										}
									}

									// Each object gets update(g, stage), so objects draw
									// themselves as they update. j-- keeps the loop on the element
									// that shifted into the removed slot.
									for (int j = 0; j < gameObjects.size(); j++) {
										GameObject enm = (GameObject) gameObjects
												.elementAt(j);
										enm.update(g, stage);
										if (enm.done) {
											enm.sprite.setVisible(false);
											layers.remove(enm.sprite);
											gameObjects.removeElementAt(j);
											j--;
										}
									}
									// Hazards get only tick(stage), with no Graphics; their
									// sprites are in layers and are drawn there. Removal follows
									// the same index pattern as above.
									for (int i = 0; i < enemies.size(); i++) {
										Hazard enemy = (Hazard) enemies
												.elementAt(i);
										enemy.tick(stage);
										if (enemy.done) {
											enemy.sprite.setVisible(false);
											layers.remove(enemy.sprite);
											enemies.removeElementAt(i);
											i--;
										}
									}

									

									// stageResult == 1 ends the stage as a death (phase 1). Any other
									// positive value clears it and advances stageNumber. In both
									// cases the score is taken from stage.score and deadline
									// restarts for the 4 s result screen.
									if (stage.stageResult > 0) {

										score = stage.score;

										if (stage.stageResult == 1) {
											phase = 1;
										} else {
											phase = 2;
											stageNumber += 1;
											if (stageNumber > stats[0]) {
												stats[0] = stageNumber;
											}         
										}
										deadline = System.currentTimeMillis();
									}

								}
							}

						}
				} else {
					// Result screen: 4000 ms after the deadline set when the stage ended, the loop
					// exits through break and goes on to teardown.
					if (System.currentTimeMillis() - deadline >= 4000) {
						break;
					}
					try {
						switch (phase) {
						case 2: {
							// The first result frame only builds the sprites and draws none of
							// them. Later frames animate and draw them.
							if(resultSprite == null){
								Image image = imageBank.getCompleteImage();
								
								// The clear image holds three frames stacked vertically, so each
								// frame is the full width and a third of the height. nextFrame
								// cycles through them.
								resultSprite = new Sprite(image, image.getWidth(),image.getHeight()/3);
								resultSprite.setPosition(screenWidth/2-60,screenHeight/3-hudHeight);
								
								faceSprite  = new Sprite(imageBank.getFaceImage());
								// Rows are laid out downwards from resultSprite: the face 40 px
								// below it, the cake 35 px below the face, and the score icon 35
								// px below the cake, all at resultSprite's x + 10.
								faceSprite.setPosition(resultSprite.getX()+10, resultSprite.getY()+15 + 25);
								
								cakeSprite   = new Sprite(imageBank.getCakeImage());
								cakeSprite.setPosition(faceSprite.getX(), faceSprite.getY()+20+15);
								
								scoreSprite = new Sprite(imageBank.getScoreImage());
								scoreSprite.setPosition(faceSprite.getX(),cakeSprite.getY()+15+20);	 
							}else{
								resultSprite.nextFrame();
								resultSprite.paint(g);
								faceSprite.paint(g);
								cakeSprite.paint(g);
								scoreSprite.paint(g);
                                g.setFont(Font.getFont(
												Font.FACE_PROPORTIONAL,
												Font.STYLE_BOLD,
												Font.SIZE_LARGE));
												g.setColor(0xFFFFFF);
												g.drawString("x",faceSprite.getX()+30,faceSprite.getY(),Graphics.LEFT | Graphics.TOP);
												g.drawString("x",faceSprite.getX()+30,cakeSprite.getY(),Graphics.LEFT | Graphics.TOP);
												
												g.setColor(0xFF0000);
												// Values sit 70 px to the right of the icons and 2
												// px higher: stats[1] by the face, stats[3] by the
												// cake, and the stage's score by the score icon.
												g.drawString(""+ stats[1],faceSprite.getX()+70,faceSprite.getY()-2,Graphics.LEFT | Graphics.TOP);
												g.drawString(""+ stats[3],faceSprite.getX()+70,cakeSprite.getY()-2,Graphics.LEFT | Graphics.TOP);
												g.drawString(""+ stage.score,scoreSprite.getX()+70,scoreSprite.getY()-2,Graphics.LEFT | Graphics.TOP);
							}				                            
							break;
						} case 1: {
							if(resultSprite == null){
								Image image = imageBank.getDieImage();
								// The death image holds five frames stacked vertically, and one is
								// advanced per frame.
								resultSprite = new Sprite(image, image.getWidth(),image.getHeight()/5);
								resultSprite.setPosition(screenWidth/2-60,screenHeight/2-hudHeight);

   								}else{
   								resultSprite.nextFrame();
								resultSprite.paint(g);

   								}
							break;

                        }							
	                     }
					}catch (IOException e) {
					}
				}

				if (gcCounter < 200) {
					gcCounter++;
				} else {
					gcCounter = 0;
					Runtime.getRuntime().gc();
				}
				flushGraphics();
			}

			// Frame pacing: a frame that took 30 ms waits 40 ms more on this object's monitor, and
			// one that took 70 ms or more only yields. time is reused to hold the elapsed ms.
			if ((time = System.currentTimeMillis() - time) < frameDelay) {
				synchronized (this) {
					try {
						this.wait(frameDelay - time);
					} catch (InterruptedException e) {
					}
				}
			} else {
				Thread.yield();
			}
		}

		// Teardown: the lists are emptied and references dropped before the next screen or stage
		// is set up.
		gameThread = null;
			layers = null;
			gameObjects.removeAllElements();
			effects.removeAllElements();
			backActors.removeAllElements();
			frontActors.removeAllElements();
			enemies.removeAllElements();

			if (stage != null) {
				tileLayer = null;
				tileMap = null;
				// Keeps the stage's score for saveScore, which runs after this teardown.
				score = stage.score;
				stage = null;
			}
			if (worldMap != null) {
				worldMap = null;
			}

	    if(resultSprite != null){
				resultSprite = null;
				if(phase == 2){
					faceSprite = null;
					cakeSprite = null;
					scoreSprite = null;
				}
		 }
				
		Runtime.getRuntime().gc();
		// deadline now holds a length, 3500 ms, not a timestamp.
		deadline = 3500;
		long wipeStart = System.currentTimeMillis();
		int dy = 0;
		int step = 1;
		while (System.currentTimeMillis() - wipeStart < deadline) {
			long elapsed = System.currentTimeMillis() - wipeStart;
			// Every 35 ms (3500 / 100), both black bars grow by getHeight() / 200 + 2 pixels. On a
			// 320-pixel screen that is 3 px a step over about 100 steps, so the bars meet at the
			// middle about halfway through.
			if (elapsed >= (deadline / 100) * step) {
				dy += getHeight() / 200 + 2;
				step++;
			}
			g.setColor(0x00000000);
			g.fillRect(0, screenHeight - dy, screenWidth, dy);
			g.fillRect(0, 0, screenWidth, dy);
			flushGraphics();
			Runtime.getRuntime().gc();
		}
		// stage is already null here, so saveScore saves the score kept during teardown.
		saveScore();
		// After a death, or past the last stage (stageNumber 33), resources are released and a
		// ScoreCanvas takes the display with the final score.
		if (phase == 1 || stageNumber == 33) {
			// * Death or last stage - show the score screen
			try {
				releaseResources();
				ScoreCanvas scoreCanvas = new ScoreCanvas(midlet,  score);
				scoreCanvas.start();
			    midlet.display.setCurrent(scoreCanvas);
			} catch (IOException e) {
				
				
			}
		} else if (phase == 3) {
			// Leaving through the menu's last row: release, save, and hand the display to a new
			// GameScreen2.
			releaseResources();
			saveScore();
			Runtime.getRuntime().gc();
			midlet.display.setCurrent(new GameScreen2(midlet));
		} else {
			// * Continue - Reset va goi lai startGame
			if(stageNumber == 3 || stageNumber == 10 || stageNumber == 17 || stageNumber == 30){
				if (music != null) {
                try {
                    music.stop();
                } catch (MediaException e) {
                }
				}
			}	
			try {
				// A new LayerManager replaces the one nulled in teardown, and phase returns to 0
				// so the next run plays. The stage loads at stageNumber as it stands, without the
				// constructor's resume rounding.
				layers = new LayerManager();
			
				phase = 0;
				if (stageNumber > stats[0]) {
					stats[0] = stageNumber;
				}

				loadStage(stageNumber);
				
				
			} catch (IOException e) {
			}
			// Starts a new thread running run. This thread then falls out of run and ends.
			startGame();

		}
	}

	// Key codes are the values returned by KeyMapper.translateKey:
	// 202/221 up, 208/222 down, 204/223 left, 206/224 right, 205/225 fire,
	// -201 menu soft key, -202 the other soft key.
	protected final void keyPressed(int keyCode) {
		// Keys are ignored when no loop is running and during loading. Priority runs in this
		// order: an active dialog takes every key, then the menu, then -201 opens the menu, then
		// the world map (when not moving), then the stage.
		if (gameThread == null) {
			return;
		}
		if(!ready) return;

		int action = KeyMapper.getInstance().translateKey(keyCode);

		if (messageBox.active) {
			switch (action) {
			case 205:
			case 225: {
				if (stage != null) {
					if (stage.dialogKind > 0) {
						// On the last page of a dialog raised with a positive dialogKind, fire
						// does not close it. Once the text is fully shown, fire opens the menu on
						// panel 2 with that kind as hintedSlot and clears dialogKind; until then
						// the break swallows the press.
						if (messageBox.pageIndex == messageBox.pages.length - 1) {
							if (messageBox.textDone) {
								menuOpen = true;
								menu.openPanel = 2;
								menuSubOpen = true;
								messageBox.active = false;
								menu.hintedSlot = stage.dialogKind;
								stage.dialogKind = 0;
 							}
							break;

						}
					}

				}

				// Fire first completes the current page's text, then moves to the next page
				// (resetting revealCount), and on the last page closes the dialog. Nothing happens
				// until the transition is done.
				if (messageBox.transitionDone) {
					if (!messageBox.textDone) {
						messageBox.textDone = true;
					} else if (messageBox.pageIndex < messageBox.pages.length - 1) {
						messageBox.pageIndex++;
						messageBox.revealCount = 0;
						messageBox.textDone = false;
					} else {
						messageBox.active = false;
					}
				}
				
				// A closed dialog with no stage and no world map was a cutscene. This moves to the
				// next stage number and ends the loop, so run reloads with that number.
				if(messageBox.active == false && stage ==null && worldMap == null){
				stageNumber++;
				if (stageNumber > stats[0]) {
					stats[0] = stageNumber;
				}
				gameThread = null;
				}
				break;
			}

			// The skip key closes the whole dialog at once, unless the stage has a positive
			// dialogKind.
			case -202: {
				if (stage != null) {
					if (stage.dialogKind > 0) {
						break;
					}

				}
				messageBox.active = false;
				if(messageBox.active == false && stage ==null && worldMap == null){
				stageNumber++;
				if (stageNumber > stats[0]) {
					stats[0] = stageNumber;
				}
				gameThread = null;
				}
				break;
			}
			default: {
				break;
			}
			}
			return;
		}

		if (menuOpen) {
			if (menuSubOpen) {
				// Panel 2: left and right cycle menu.level through descriptions, wrapping at both
				// ends. With 6 entries, right from 5 goes to 0 and left from 0 goes to 5.
				if (menu.openPanel == 2) {
					switch (action) {
					case 204:
					case 223: {
						if (menu.level > 0) {
							menu.level--;
						} else {
							menu.level = menu.descriptions.length - 1;
						}
						break;
					}
					case 206:
					case 224: {
						if (menu.level < menu.descriptions.length - 1) {
							menu.level++;
						} else {
							menu.level = 0;
						}
						break;
					}
					case 205:
					case 225: {
						
						// Fire runs an SmsSender on its own thread, so this key handler returns at
						// once.
						new Thread(new SmsSender("SMS_KEYWORD", "0000", this)).start();
						break;
					}
					case 202:
					case 208:
					case 221:
					case 222: {
						break;
					}
					default: {
						break;
					}
					}
				} else {

					// Panel 3 changes the volume in steps of 10 within 0 to 100. Raising it also
					// turns sound on and unmutes; lowering it does not mute. A level of 95 raised
					// becomes 100 through the clamp.
					if (menu.openPanel == 3) {
						switch (action) {
						case 204:
						case 223: {
							if (midlet.volumeLevel > 0) {
								midlet.volumeLevel -= 10;
								if (midlet.volumeLevel < 0) {
									midlet.volumeLevel = 0;
								}

							}
							break;
						}

						case 206:
						case 224: {
							if(midlet.soundOn==false) {
							midlet.soundOn = true;
							if (volume != null) {
								volume.setMute(false);
							}
							}
							if (midlet.volumeLevel < 100) {
								midlet.volumeLevel += 10;
								if (midlet.volumeLevel > 100) {
									midlet.volumeLevel = 100;
								}
							}

							break;
						}
						default: {
							break;
						}
						}
						// The level is applied to the player after any key on this panel.
						if (volume != null) {
							volume.setLevel(midlet.volumeLevel);
						}
					}

				}
				// -201 closes the open panel and resets openPanel and hintedSlot.
				switch (action) {
				case -201: {
					menuSubOpen = !menuSubOpen;
					menu.openPanel = 0;
					menu.hintedSlot = 0;
				}

				default: {
					break;
				}
				}
			} else {
				// Row list: up and down wrap through the panelImages rows.
				switch (action) {
				case 202:
				case 221: {
					if (menu.row > 0) {
						menu.row--;
					} else {
						menu.row = menu.panelImages.length - 1;
					}
					break;
				}

				case 208:
				case 222: {
					if (menu.row < menu.panelImages.length - 1) {
						menu.row++;
					} else {
						menu.row = 0;
					}
					break;
				}

				case 205:
				case 225: {
					menuSubOpen = true;

					// Fire on any row but the last opens panel row + 1. The last row sets phase 3
					// and ends the loop, which sends run on to GameScreen2.
					if (menu.row < menu.panelImages.length - 1) {
						menu.openPanel = menu.row + 1;
					} else {

						phase = 3;
						gameThread = null;
					}

					break;
				}
				default: {
					break;
				}
				}
				// Checked after the row handling, so -201 closes the menu from the row list.
				switch (action) {
				case -201: {
					menuOpen = !menuOpen;

					if(stage!= null)
					{
						// Closing the menu with stats[1] at 0 or below sets stageResult to 1, which
						// run treats as a death.
						if(stats[1] <=0)
							stage.stageResult = 1;              
					}
					break;
				}

				default: {
					break;
				}
				}

			}
			return;
		} else {
			// With the menu closed, -201 opens it and clears fireHeld. The key goes no further.
			switch (action) {
			case -201: {
				menuOpen = !menuOpen;
				fireHeld = false;
				return;
			}
			}

		}
		// World map keys are taken only while the map is not moving. They set this screen's own
		// held flags, not the stage's.
		if (worldMap != null) {
			if (!worldMap.moving) {
				switch (action) {
				case 202:
				case 221: {
					upHeld = true;
					break;
				}
				case 208:
				case 222: {
					downHeld = true;
					break;
				}
				case 204:
				case 223: {
					// Left mirrors the map player sprite horizontally, and right clears the
					// transform.
					worldMap.player.setTransform(Sprite.TRANS_MIRROR);
					leftHeld = true;
					break;
				}
				case 205:
				case 225: {
					fireHeld = true;
					break;
				}
				case 206:
				case 224: {
					worldMap.player.setTransform(Sprite.TRANS_NONE);
					rightHeld = true;
					break;
				}
				default: {
					break;
				}
				}
				return;
			}
		}

		// Stage keys set input flags on the GameScene. keyReleased clears each of them except
		// talkRequested.
		if (stage != null) {
			switch (action) {
			// -202 has no release case, so talkRequested stays set until something else clears it.
			case -202: {
				stage.talkRequested = true;
				break;
			}

			case 202:
			case 221: {
				stage.upHeld = true;
				break;
			}

			case 204:
			case 223: {
				stage.leftHeld = true;
				break;
			}
			case 208:
			case 222: {
				stage.downHeld = true;
				break;
			}

			case 206:
			case 224: {
				stage.rightHeld = true;
				break;
			}

			// 201 and 203 act as diagonal keys, setting up together with left or right.
			case 201: {
				stage.upHeld = true;
				stage.leftHeld = true;
				break;
			}

			case 203: {
				stage.upHeld = true;
				stage.rightHeld = true;
				break;
			}
			case 205:
			case 225: {
				stage.fireHeld = true;
				break;
			}
			case 200: {
				stage.secondaryFire = true;
				break;
			}

			case 209: {
				stage.nextWeaponPressed = true;
				break;
			}
			case 207: {
				stage.prevWeaponPressed = true;
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	// ! Key released
	protected final void keyReleased(int keyCode) {
		// Clears the stage input flags that keyPressed set. It ignores keys while no loop runs,
		// during loading, and when there is no GameScene.
		if (gameThread == null) {
			return;
		}
		if(!ready) return;
		if (stage == null) {
			return;
		}
		int action = KeyMapper.getInstance().translateKey(keyCode);
		switch (action) {
		case 200: {
			stage.secondaryFire = false;
			break;
		}

		case 202:
		case 221: {
			stage.upHeld = false;
			break;
		}
		case 208:
		case 222: {
			stage.downHeld = false;
			break;
		}
		case 204:
		case 223: {
			stage.leftHeld = false;
			break;
		}
		case 206:
		case 224: {
			stage.rightHeld = false;
			break;
		}
		case 205:
		case 225: {
			stage.fireHeld = false;
			break;
		}
		case 203: {
			stage.upHeld = false;
			stage.rightHeld = false;
			break;
		}

		case 201: {
			stage.upHeld = false;
			stage.leftHeld = false;
			break;
		}

		case 209: {
			stage.nextWeaponPressed = false;
			break;
		}
		case 207: {
			stage.prevWeaponPressed = false;
			break;
		}
		default: {
			break;
		}
		}
	}

	// ! Resource cleanup
	private void releaseResources() {
		// Drops this screen's references and closes the player. It is called only just before the
		// display is handed to another screen.
		imageBank = null;

		if (layers != null) {
			layers = null;
		}
		gameObjects = null;
		effects = null;

		backActors = null;
		frontActors = null;

		enemies = null;
		messageBox = null;

		if (menu != null) {
			menu = null;
		}

		if (overlay != null) {
			overlay = null;
		}
		if (music != null) {
			music.close();
		}
		music  = null;
	}

	// ! Score persistence
	private void saveScore() {
		// The live stage's score takes priority over the stored score.
		if (stage != null) {
			score = stage.score;
		}
		try {
			// Any exception from the high-score store is swallowed, so the move to the next screen
			// goes ahead.
			midlet.getHighScores().saveStage( score, stats);
		} catch (Exception e) {
		}
	}

	// ! Item shop handler
	public final void buyItem() {
		// Levels 0 to 3 add 5 to stats[level + 6]. If stats[5] is not yet a multiple of that
		// level's multiplier, it is first multiplied by it, so with a multiplier of 3, stats[5] =
		// 2 becomes 6 on the first buy and stays 6 afterwards.
		if (menu.level <= 3) {
			// The multiple case adds the 5 and shows its own message, then returns before the
			// shared message below.
			if (stats[5] % ShopItemPanel.getMultipliers(menu)[menu.level] == 0) {
				stats[menu.level + 6] += 5;

				messageBox
						.configure(
								"\\ 0000 HELP: Mua \u0111\u1ea1n th\u00e0nh c\u00f4ng!",
								screenWidth / 2 - 64,
								(screenHeight - hudHeight) / 2,
								0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

				return;
			}
			stats[5] *= ShopItemPanel.getMultipliers(menu)[menu.level];
			stats[menu.level + 6] += 5;

		} else {
			// Level 4 raises stats[2] by one, up to 6. Any higher level sets stats[2] to 6 and
			// adds 2 to stats[1].
			if (menu.level == 4) {
				if (stats[2] < 6) {
					stats[2] += 1;
				}

			} else {
				stats[2] = 6;
				stats[1] += 2;

			}
		}

		// Shown for the multiplying purchase and for levels 4 and above. Each purchase replaces
		// whatever dialog was configured before.
		messageBox.configure("\\ 0000 HELP: Mua b\u1ea3o b\u1ed1i th\u00e0nh c\u00f4ng!",
				screenWidth / 2 - 64, (screenHeight - hudHeight) / 2,
				0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);

	}
}
