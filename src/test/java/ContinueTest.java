/*
 * Checks that, with a stage saved in the score store, pressing FIRE on the menu as start leaves it
 * opens a GameScreen resuming that save, on the world map with no stage scene and no dialog open.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ContinueTest {
    @Test
    public void continueOpensStartOfSavedStagesBlock() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        // Stage 12 comes first in the saved stats, so stageNumber below must also be 12.
        int[] progress = {12, 2, 5, 1, 1, 2, 5, 3, 0, 0};
        midlet.getHighScores().saveStage(4200L, progress);

        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitFor(() -> GameHarness.current() instanceof GameScreen, 5000);
        GameScreen game = (GameScreen) GameHarness.current();

        assertEquals(12, game.stageNumber);
        assertEquals(4200L, game.score);
        assertArrayEquals(progress, game.getStats());
        assertNotNull(game.worldMap);
        assertNull(game.stage);
        assertFalse(game.messageBox.active);
    }
}
