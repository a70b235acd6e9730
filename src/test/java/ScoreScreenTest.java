/*
 * Checks score entry after a game: a score of 5000 beats the table, a name is spelled with the
 * arrow keys, and FIRE stores it and returns to the main menu.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreScreenTest {
    @Test
    public void spelledNameIsStoredForBeatingScoreAndMenuReturns() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        ScoreCanvas s = new ScoreCanvas(midlet, 5000L);
        s.start();
        midlet.display.setCurrent(s);
        GameHarness.waitFor(() -> GameHarness.current() == s, 2000);

        // UP and DOWN change the letter under the cursor, wrapping between A and Z, and LEFT and
        // RIGHT move the cursor, wrapping over seven places. The presses give B at 0, Z at 1 (DOWN
        // from A) and C at 2. Three LEFTs then go 2, 1, 0 and wrap to 6, where two DOWNs give Y,
        // spelling BZCAAAY.
        GameHarness.press(GameHarness.UP);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.UP);
        GameHarness.press(GameHarness.UP);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);

        HighScores stored = new HighScores(DoreMidlet.scoreRMSName);
        stored.loadScores();
        // The new score goes first and pushes out the 2000 entry, so the table keeps two entries.
        assertArrayEquals(new String[] {"BZCAAAY", "DOREMON"}, stored.getNames());
        assertArrayEquals(new long[] {5000L, 3000L}, stored.scores);
        assertTrue(GameHarness.current() instanceof GameScreen2);
    }
}
