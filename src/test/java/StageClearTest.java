/*
 * Plays stage 4 to its end by moving the hero between fixed spots and waiting at each for
 * extraCounter to rise by one. Weapon 3's secondary fire makes a further key drop. Reaching the
 * gate moves the screen to phase 2, after which the same screen loads stage 5 and the store holds
 * stage 5 and the score at clearing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StageClearTest {
    @Test
    public void threeKeysOpenTheGateSaveProgressAndLoadTheNextStage() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        // 2*11 unlocks weapons 2 and 3 (see WeaponTest), and stats[7] holds five shots for weapon
        // 3.
        stats[5] = 2 * 11;
        stats[7] = 5;
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;

        GameHarness.placeHero(screen, 400, 50);
        GameHarness.waitFor(() -> scene.extraCounter == 1, 3000);
        GameHarness.placeHero(screen, 2160, -20);
        GameHarness.waitFor(() -> scene.extraCounter == 2, 3000);

        GameHarness.placeHero(screen, 2560, 126);
        GameHarness.waitFor(() -> scene.grounded && scene.hero.getY() == 126, 3000);
        // KEY_9 steps to the next unlocked weapon, here 3, and KEY_0 then spends one of its shots,
        // leaving 4 of 5.
        GameHarness.hold(GameHarness.KEY_9, () -> !scene.nextWeaponPressed, 2000);
        assertEquals(3, scene.selectedWeapon);
        GameHarness.hold(GameHarness.KEY_0, () -> !scene.secondaryFire, 2000);
        assertEquals(4, stats[7]);
        // Waits for a type 1 Pickup past x 2600 to appear, then puts the hero on it.
        GameHarness.waitFor(() -> keyDropped(screen), 5000);
        GameHarness.placeHero(screen, 2625, 110);
        GameHarness.waitFor(() -> scene.extraCounter == 3, 3000);

        GameHarness.placeHero(screen, 3120, 190);
        GameHarness.waitFor(() -> (Integer) GameHarness.field(screen, "phase") == 2, 3000);
        // The score is captured at phase 2, and stageNumber already reads 5 before the next scene
        // replaces stage.
        long score = screen.score;
        assertEquals(5, screen.stageNumber);

        // Waits for a new GameScene. The same screen object must stay current and the stored
        // progress must match.
        GameHarness.waitFor(() -> screen.stage != null && screen.stage != scene, 12000);
        assertEquals(5, screen.stageNumber);
        assertSame(screen, GameHarness.current());
        HighScores stored = new HighScores(DoreMidlet.scoreRMSName);
        stored.loadScores();
        assertEquals(5, stored.stageData[0]);
        assertEquals(score, stored.savedScore);
    }

    private static boolean keyDropped(GameScreen screen) {
        for (int i = 0; i < screen.gameObjects.size(); i++) {
            Object o = screen.gameObjects.elementAt(i);
            if (o instanceof Pickup && ((Pickup) o).type == 1 && ((Pickup) o).posX > 2600) {
                return true;
            }
        }
        return false;
    }
}
