import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DoreMidlet once per test JVM inside MicroEmulator's headless emulator (with a memory
 * record store) and presses keys on whatever canvas Display shows, as a player does.
 */
final class GameHarness {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, MENU = -6, SKIP = -7;
    static final int KEY_0 = '0', KEY_7 = '7', KEY_9 = '9';

    static DoreMidlet midlet;
    static Display display;
    /** The screen startApp showed first. */
    static Displayable first;

    private GameHarness() {
    }

    /** Starts the MIDlet on the first call; returns once the menu's rows are shown. */
    static synchronized DoreMidlet start() throws Exception {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "DoreMidlet"});
            midlet = (DoreMidlet) MIDletBridge.getCurrentMIDlet();
            display = Display.getDisplay(midlet);
            waitFor(() -> current() != null, 5000);
            first = current();
            waitFor(() -> current() instanceof GameScreen2, 15000);
            Thread.sleep(4000);
        }
        return midlet;
    }

    static Displayable current() {
        return display.getCurrent();
    }

    /** Presses and releases a key on the canvas now shown, then lets a few frames pass. */
    static void press(int keyCode) throws Exception {
        down(keyCode);
        up(keyCode);
    }

    static void down(int keyCode) throws Exception {
        call("keyPressed", keyCode);
    }

    static void up(int keyCode) throws Exception {
        call("keyReleased", keyCode);
        Thread.sleep(250);
    }

    /** Holds a key down until the game has acted on it, then lets it go. */
    static void hold(int keyCode, Condition done, long timeoutMs) throws Exception {
        down(keyCode);
        waitFor(done, timeoutMs);
        up(keyCode);
    }

    private static void call(String name, int keyCode) throws Exception {
        Method m = Canvas.class.getDeclaredMethod(name, int.class);
        m.setAccessible(true);
        m.invoke(current(), keyCode);
    }

    /** Reads a private field of the game's own objects. */
    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** A black mutable image to draw into and read back. */
    static Image blank(int width, int height) {
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        return image;
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits until the condition holds, failing after the timeout. */
    static void waitFor(Condition condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms; showing " + current());
            }
            Thread.sleep(50);
        }
    }

    /** Opens exactly the given stage in a new GameScreen and waits until its loading screen is over. */
    static GameScreen openStage(int stage, int[] stats) throws Exception {
        GameScreen screen = new GameScreen(midlet, stage, 0L, false, stats);
        screen.startGame();
        display.setCurrent(screen);
        Field ready = GameScreen.class.getDeclaredField("ready");
        ready.setAccessible(true);
        waitFor(() -> ready.getBoolean(screen), 8000);
        Thread.sleep(300);
        return screen;
    }

    /** Runs the action while the game thread waits on the screen at the end of a frame. */
    static void betweenFrames(GameScreen screen, Runnable action) throws Exception {
        Thread game = (Thread) field(screen, "gameThread");
        waitFor(() -> {
            synchronized (screen) {
                if (game.getState() != Thread.State.TIMED_WAITING) {
                    return false;
                }
                action.run();
                return true;
            }
        }, 3000);
    }

    /** Puts the hero at (x, y) between frames, so no collision test sees him half moved. */
    static void placeHero(GameScreen screen, int x, int y) throws Exception {
        betweenFrames(screen, () -> screen.stage.hero.setPosition(x, y));
    }

    /** The stats a new game starts with (HighScores' defaults). */
    static int[] newStats() {
        return new int[] {0, 3, 6, 0, 1, 2, 5, 0, 0, 0};
    }

    /**
     * New-game stats with the stage 4 hints already shown (stats[4] carries the primes 2, 7 and
     * 11 of the hints seen), so no help dialog stops play.
     */
    static int[] statsWithHintsShown() {
        int[] stats = newStats();
        stats[4] = 2 * 7 * 11;
        return stats;
    }
}
