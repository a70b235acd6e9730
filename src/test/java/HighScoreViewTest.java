/*
 * Writes a score to the game's own score store, reloads the midlet's scores and shows a new menu.
 * It then checks that the high-score row lists both stored entries in order and that the left soft
 * key returns to the menu.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreViewTest {
    @Test
    public void highScoreRowShowsStoredScoresAndLeftSoftKeyGoesBack() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        // The second HighScores writes to the same store that loadScores reads next, and 2500
        // replaces the 2000 default below DOREMON's 3000.
        new HighScores(DoreMidlet.scoreRMSName).submitScore(2500L, "NOBITA");
        midlet.getHighScores().loadScores();
        GameScreen2 menu = new GameScreen2(midlet);
        GameHarness.display.setCurrent(menu);
        GameHarness.waitFor(() -> GameHarness.current() == menu, 6000);

        // Three DOWN presses move the selection from the first row to the high-score row.
        for (int i = 0; i < 3; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
        assertTrue((Boolean) GameHarness.field(menu, "showingHighScores"));
        Object view = GameHarness.field(menu, "highScoreScreen");
        assertArrayEquals(new String[] {"DOREMON", "NOBITA"}, (String[]) GameHarness.field(view, "names"));
        assertArrayEquals(new long[] {3000L, 2500L}, (long[]) GameHarness.field(view, "scores"));

        GameHarness.press(GameHarness.MENU);
        assertFalse((Boolean) GameHarness.field(menu, "showingHighScores"));
        assertSame(menu, GameHarness.current());
    }
}
