/*
 * Tests HighScores on stores separate from the game's. A new store holds two DOREMON entries of
 * 3000 and 2000 and the default stage data. Submitted scores keep descending order, and both the
 * scores and the saved stage progress come back unchanged from a second instance.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class HighScoresTest {
    /**
     * The stats a new store starts with, the same values as GameHarness.newStats.
     */
    private static final int[] DEFAULT_STAGE_DATA = {0, 3, 6, 0, 1, 2, 5, 0, 0, 0};

    @BeforeClass
    public static void startEmulator() throws Exception {
        GameHarness.start();
    }

    @Test
    public void submitScoreKeepsDescendingOrderAndRejectsTies() {
        // A score must beat the lowest one kept: against 3000 and 2000, 2001 qualifies and 2000
        // does not.
        HighScores scores = new HighScores("HighScoresTestOrder");
        assertTrue(scores.isHighScore(2001L));
        assertFalse(scores.isHighScore(2000L));

        scores.submitScore(2500L, "SECOND");
        assertArrayEquals(new String[] {"DOREMON", "SECOND"}, scores.getNames());
        assertArrayEquals(new long[] {3000L, 2500L}, scores.scores);

        // 4000 goes to the top and pushes out the lowest entry, 2500.
        scores.submitScore(4000L, "FIRST");
        assertArrayEquals(new String[] {"FIRST", "DOREMON"}, scores.getNames());
        assertArrayEquals(new long[] {4000L, 3000L}, scores.scores);

        // 3000 ties the lowest kept score and 100 is below it, so neither changes the table.
        scores.submitScore(3000L, "TIE");
        scores.submitScore(100L, "LOW");
        assertArrayEquals(new String[] {"FIRST", "DOREMON"}, scores.getNames());
        assertArrayEquals(new long[] {4000L, 3000L}, scores.scores);
        assertFalse(scores.isHighScore(3000L));
        assertTrue(scores.isHighScore(3001L));
    }

    @Test
    public void recordsRoundTripThroughStoreAndNewStoreHoldsDefaults() {
        HighScores fresh = new HighScores("HighScoresTestStore");
        fresh.loadScores();
        assertArrayEquals(new String[] {"DOREMON", "DOREMON"}, fresh.getNames());
        assertArrayEquals(new long[] {3000L, 2000L}, fresh.scores);
        assertEquals(0L, fresh.savedScore);
        assertArrayEquals(DEFAULT_STAGE_DATA, fresh.stageData);

        // Stage progress is saved beside the score, with stage 17 in the first slot.
        int[] progress = {17, 2, 4, 3, 1, 6, 5, 10, 5, 0};
        fresh.submitScore(2500L, "XUKA");
        fresh.saveStage(8800L, progress);

        // A second instance opened on the same name must read back what the first one wrote.
        HighScores reread = new HighScores("HighScoresTestStore");
        reread.loadScores();
        assertArrayEquals(new String[] {"DOREMON", "XUKA"}, reread.getNames());
        assertArrayEquals(new long[] {3000L, 2500L}, reread.scores);
        assertEquals(8800L, reread.savedScore);
        assertArrayEquals(progress, reread.stageData);
    }
}
