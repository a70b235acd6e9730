/*
 * Checks weapon switching and secondary fire on stage 4. stats[5] is set as a product of factors:
 * the cycles asserted here show 2 alone giving weapon 2, with 11, 19 and 37 adding weapons 3, 4
 * and 5. KEY_9 and KEY_7 step forward and back through only those weapons, wrapping, and KEY_0
 * fires the selected weapon's secondary shot.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeaponTest {
    @Test
    public void weaponKeysCycleOnlyThroughUnlockedWeaponsAndSecondaryFireSpendsAmmo() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        stats[5] = 2 * 19;
        GameScene scene = GameHarness.openStage(4, stats).stage;
        assertEquals(2, scene.selectedWeapon);

        next(scene);
        assertEquals(4, scene.selectedWeapon);
        next(scene);
        assertEquals(2, scene.selectedWeapon);
        previous(scene);
        assertEquals(4, scene.selectedWeapon);
        previous(scene);
        assertEquals(2, scene.selectedWeapon);

        fire(scene);
        // Weapon 2's secondary fire leaves stats[6] at 4, so that weapon's shots are counted
        // there.
        assertEquals(4, stats[6]);

        // The scene sees this change to the same array without the stage being reopened, and
        // 2*11*19*37 unlocks all four weapons.
        stats[5] = 2 * 11 * 19 * 37;
        for (int weapon = 3; weapon <= 5; weapon++) {
            next(scene);
            assertEquals(weapon, scene.selectedWeapon);
        }
        next(scene);
        assertEquals(2, scene.selectedWeapon);
    }

    @Test
    public void secondaryFireWithoutAmmoOpensTheRefillDialogForThatWeapon() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        stats[5] = 2 * 37;
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;

        // Stepping back from 2 wraps to 5, the only other unlocked weapon.
        previous(scene);
        assertEquals(5, scene.selectedWeapon);
        // With stats[9], weapon 5's shots, at 0, the shot opens dialog kind 4 instead of firing,
        // and no bullet is added.
        fire(scene);
        assertEquals(4, scene.dialogKind);
        assertTrue(screen.messageBox.active);
        assertEquals(0, stats[9]);
        assertEquals(0, scene.bullets.size());
    }

    private static void next(GameScene scene) throws Exception {
        // Each helper holds its key until the scene's matching flag reads false, for up to 2 s.
        GameHarness.hold(GameHarness.KEY_9, () -> !scene.nextWeaponPressed, 2000);
    }

    private static void previous(GameScene scene) throws Exception {
        GameHarness.hold(GameHarness.KEY_7, () -> !scene.prevWeaponPressed, 2000);
    }

    private static void fire(GameScene scene) throws Exception {
        GameHarness.hold(GameHarness.KEY_0, () -> !scene.secondaryFire, 2000);
    }
}
