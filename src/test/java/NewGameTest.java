/*
 * Checks that choosing the second main-menu row starts a fresh game. Saved progress is wiped and
 * the high-score table returns to its two default entries. Story dialogs then play stage by stage:
 * FIRE finishes a page's text before turning it, and SKIP closes a dialog and advances the stage
 * number.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class NewGameTest {
    @Test
    public void newGameClearsStoreAndPlaysStoryStagesInTurn() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        // Progress and a high score are stored first, so the test can see the new game erase both.
        int[] progress = {12, 1, 4, 2, 1, 2, 5, 3, 0, 0};
        midlet.getHighScores().saveStage(4200L, progress);
        midlet.getHighScores().submitScore(9000L, "NOBITA");

        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitFor(() -> GameHarness.current() instanceof GameScreen, 5000);
        GameScreen game = (GameScreen) GameHarness.current();
        // A new game must start at stage 0 with score 0 and the same stats as
        // GameHarness.newStats.
        assertEquals(0, game.stageNumber);
        assertEquals(0L, game.score);
        assertArrayEquals(GameHarness.newStats(), game.getStats());

        HighScores stored = new HighScores(DoreMidlet.scoreRMSName);
        stored.loadScores();
        assertEquals(0L, stored.savedScore);
        assertArrayEquals(GameHarness.newStats(), stored.stageData);
        // The 9000 entry is gone, and the table holds just two entries with the default names and
        // scores.
        assertArrayEquals(new String[] {"DOREMON", "DOREMON"}, stored.getNames());
        assertArrayEquals(new long[] {3000L, 2000L}, stored.scores);

        DialogBox story = game.messageBox;
        // The portrait and backdrop are checked only after the dialog's opening transition is
        // done.
        GameHarness.waitFor(() -> story.transitionDone, 8000);
        Sprite portrait = (Sprite) GameHarness.field(story, "sprite");
        assertEquals(44, portrait.getWidth());
        assertEquals(1, portrait.getFrame());
        assertEquals(1, GameHarness.field(story, "backdropId"));
        assertNotNull(GameHarness.field(story, "backdrop"));

        // The first FIRE completes the text reveal without turning the page, and only the second
        // FIRE moves to page 1.
        GameHarness.press(GameHarness.FIRE);
        assertTrue(story.textDone);
        assertEquals(0, story.pageIndex);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(1, story.pageIndex);

        // SKIP closes the whole dialog and advances to stage 1, whose own story opens later at
        // page 0. Skipping that one reaches stage 2, which stats[0] records too.
        GameHarness.press(GameHarness.SKIP);
        assertFalse(story.active);
        assertEquals(1, game.stageNumber);
        GameHarness.waitFor(() -> story.active && story.revealCount > 0, 12000);
        assertEquals(0, story.pageIndex);
        GameHarness.press(GameHarness.SKIP);
        assertEquals(2, game.stageNumber);
        assertEquals(2, game.getStats()[0]);
    }
}
