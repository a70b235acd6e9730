/*
 * Checks start-up and resume. The first screen shown is the splash, followed by the main menu with
 * the high scores loaded. A pause followed by startApp keeps both the current screen and the
 * HighScores object as the same instances.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashFadesThenMenuShows() throws Exception {
        GameHarness.start();
        assertTrue(GameHarness.first instanceof GameCanvas2);
        assertNotNull(GameHarness.midlet.getHighScores());
        assertTrue(GameHarness.current() instanceof GameScreen2);
    }

    @Test
    public void aResumeKeepsTheRunningScreenAndScore() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        Displayable shown = GameHarness.current();
        HighScores score = midlet.getHighScores();
        midlet.pauseApp();
        midlet.startApp();
        // The 500 ms wait lets any screen change from startApp take effect before the identity
        // checks.
        Thread.sleep(500);
        assertSame(shown, GameHarness.current());
        assertSame(score, midlet.getHighScores());
    }
}
