/*
 * Drives the game through GameHarness: each test starts it, opens a stage with a stats array,
 * moves on the world map with key presses and checks what FIRE does. walk waits until the map has
 * stopped moving on the expected point, so the next key press never lands during an unfinished
 * move.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldMapTest {
    @Test
    public void rightWalksToPointOneAndFireStartsStageFour() throws Exception {
        GameHarness.start();
        GameScreen screen = GameHarness.openStage(3, GameHarness.newStats());
        GameHarness.press(GameHarness.SKIP);
        walk(screen, GameHarness.RIGHT, 1);

        GameHarness.press(GameHarness.FIRE);
        // FIRE may start the stage later, so the test waits up to 8 seconds for screen.stage
        // before reading stageNumber.
        GameHarness.waitFor(() -> screen.stage != null, 8000);
        assertEquals(4, screen.stageNumber);
    }

    @Test
    public void lastStageOfABlockUnlocksTheNextPointAndFireStartsTheNextStage() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.newStats();
        stats[0] = 9;
        GameScreen screen = GameHarness.openStage(9, stats);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.DOWN);
        assertEquals(1, GameHarness.field(screen.worldMap, "pointIndex"));

        walk(screen, GameHarness.UP, 2);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(10, screen.stageNumber);
    }

    @Test
    public void withNoLivesLeftFireShowsTheShopHintInstead() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.newStats();
        stats[1] = 0;
        GameScreen screen = GameHarness.openStage(3, stats);
        GameHarness.press(GameHarness.SKIP);
        walk(screen, GameHarness.RIGHT, 1);

        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitFor(() -> screen.messageBox.active && screen.messageBox.pages.length == 1, 2000);
        assertTrue(screen.messageBox.pages[0].contains("HELP"));
        // The pause gives any delayed stage start time to happen. Stage 3 and a world map still
        // present afterwards show that FIRE started nothing.
        Thread.sleep(500);
        assertEquals(3, screen.stageNumber);
        assertNotNull(screen.worldMap);
    }

    private static void walk(GameScreen screen, int key, int point) throws Exception {
        GameHarness.press(key);
        // The test fails by timeout after 5 seconds if the map never comes to rest on that point.
        GameHarness.waitFor(() -> !screen.worldMap.moving && (Integer) GameHarness.field(screen.worldMap, "pointIndex") == point, 5000);
    }
}
