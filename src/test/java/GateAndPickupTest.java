/*
 * Tests stage 4's gate and its pickups. With two keys the gate shows the help dialog and the stage
 * stays the same. With three keys it ends the stage with result 2 and moves on to stage 5. A type
 * 8 pickup is worth 800 points and a life. The key spot adds a key, 300 points and a fifth life,
 * and resets stats[3] to 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GateAndPickupTest {
    @Test
    public void gateRefusesFewerThanThreeKeysWithTheHelpDialogAndOpensWithThree() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;

        // extraCounter holds the keys; two is one fewer than the gate accepts.
        scene.extraCounter = 2;
        GameHarness.placeHero(screen, 3120, 190);
        GameHarness.waitFor(() -> screen.messageBox.active, 2000);
        assertEquals(0, scene.stageResult);
        assertEquals(4, screen.stageNumber);

        // The hero is still at the gate, so closing the dialog and setting three keys lets him
        // through.
        GameHarness.press(GameHarness.SKIP);
        scene.extraCounter = 3;
        GameHarness.waitFor(() -> scene.stageResult == 2, 2000);
        GameHarness.waitFor(() -> screen.stageNumber == 5, 2000);
    }

    @Test
    public void pickupsScoreHundredPerTypeKeysCountAndLivesAreGranted() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.newStats();
        // stats[3] starts at 99; the type 8 pickup must leave it unchanged, but the later key spot
        // must take it to 0.
        stats[3] = 99;
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;
        assertTrue(screen.messageBox.active);
        screen.gameObjects.addElement(new Pickup(scene, scene.hero.getRefPixelX(), scene.hero.getRefPixelY(), 8));
        // The hints are marked seen only after the first dialog is already up, so SKIP closes it
        // and no other hint stops play.
        stats[4] = 2 * 7 * 11;
        GameHarness.press(GameHarness.SKIP);

        GameHarness.waitFor(() -> stats[1] == 4, 2000);
        assertEquals(800, scene.score);
        assertEquals(99, stats[3]);

        // At this spot the key and a 200 pickup are taken in the same frame.
        GameHarness.placeHero(screen, 400, 50);
        GameHarness.waitFor(() -> scene.extraCounter == 1, 2000);
        // The key and a 200 pickup are taken in the same frame; read once it is over.
        GameHarness.betweenFrames(screen, () -> { });
        assertEquals(800 + 200 + 100, scene.score);
        assertEquals(5, stats[1]);
        assertEquals(0, stats[3]);
    }
}
