/*
 * Plays stage 4 with its hint dialogs marked seen and zeroes health (stats[2]) to test both death
 * paths. With lives left, one life is taken and the hero comes back with health refilled to 6 once
 * the respawn timer starts. With the last life gone, dialog kind 6 leads into the shop, and
 * leaving the menu ends on the score screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeathTest {
    @Test
    public void losingAllHealthCostsALifeAndRespawnsWithTheTimedFlight() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;

        // The test zeroes health in the shared stats array, and the asserts below check that the
        // game reads this as a death.
        stats[2] = 0;
        GameHarness.waitFor(() -> scene.respawnState == 1, 2000);
        // Waits until the current frame has ended, so lives are read only after the frame that
        // took one.
        GameHarness.betweenFrames(screen, () -> { });
        assertEquals(2, stats[1]);
        GameHarness.waitFor(() -> scene.timerStart > 0, 4000);
        assertEquals(1, scene.respawnState);
        assertEquals(6, stats[2]);
    }

    @Test
    public void atNoLivesTheBuyDialogOpensTheShopAndClosingTheMenuEndsTheGame() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        // Only one life is left, so this death takes lives to 0 and shows dialog kind 6 instead of
        // the respawn.
        stats[1] = 1;
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;

        stats[2] = 0;
        GameHarness.waitFor(() -> scene.dialogKind == 6 && screen.messageBox.active, 2000);
        assertEquals(0, stats[1]);
        GameHarness.waitFor(() -> screen.messageBox.textDone, 8000);
        GameHarness.press(GameHarness.FIRE);
        assertTrue(flag(screen, "menuOpen"));
        assertTrue(flag(screen, "menuSubOpen"));
        assertEquals(2, ((ShopItemPanel) GameHarness.field(screen, "menu")).openPanel);

        // The first MENU press closes the shop panel and the second closes the menu, which must
        // set phase 1 and then reach ScoreCanvas.
        GameHarness.press(GameHarness.MENU);
        GameHarness.press(GameHarness.MENU);
        GameHarness.waitFor(() -> (Integer) GameHarness.field(screen, "phase") == 1, 2000);
        GameHarness.waitFor(() -> GameHarness.current() instanceof ScoreCanvas, 12000);
    }

    private static boolean flag(GameScreen screen, String name) throws Exception {
        return (Boolean) GameHarness.field(screen, name);
    }
}
