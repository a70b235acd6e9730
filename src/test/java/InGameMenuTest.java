/*
 * Drives the in-game menu of stage 4 by key presses and reads its state through fields fetched by
 * name. The menu is a four-row list: rows 0 to 2 open panels 1 to 3, and row 3 leaves for the main
 * menu. The shop panel's item index wraps over six entries. The volume panel moves the midlet's
 * level and the music's VolumeControl together. Each test starts the emulator afresh and opens the
 * stage through openStageFour.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

public class InGameMenuTest {
    @Test
    public void menuRowsOpenHelpShopVolumeAndReturnToTheMainMenu() throws Exception {
        GameHarness.start();
        GameScreen screen = openStageFour();
        // openPanel is 0 while only the row list shows. MENU on an open panel sets it back to 0
        // without closing the menu, so the rows below are walked without reopening it.
        ShopItemPanel menu = (ShopItemPanel) GameHarness.field(screen, "menu");

        GameHarness.press(GameHarness.MENU);
        assertTrue((Boolean) GameHarness.field(screen, "menuOpen"));
        GameHarness.press(GameHarness.FIRE);
        assertEquals(1, menu.openPanel);
        GameHarness.press(GameHarness.MENU);
        assertEquals(0, menu.openPanel);

        // Each DOWN moves one row on from where the last panel left the selection, so rows 0 to 3
        // give panels 1, 2 and 3 and then the exit.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(2, menu.openPanel);
        GameHarness.press(GameHarness.MENU);

        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(3, menu.openPanel);
        GameHarness.press(GameHarness.MENU);

        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        // Row 3 leaves the stage, and the wait allows up to 8 s for the main menu to become
        // current.
        GameHarness.waitFor(() -> GameHarness.current() instanceof GameScreen2, 8000);
    }

    @Test
    public void shopPagesThroughSixItemsAndTheUnpaidSmsBuysNothing() throws Exception {
        GameHarness.start();
        GameScreen screen = openStageFour();
        ShopItemPanel menu = (ShopItemPanel) GameHarness.field(screen, "menu");
        // The stats are cloned so that a purchase changing the array in place would show up as a
        // difference.
        int[] before = screen.getStats().clone();

        GameHarness.press(GameHarness.MENU);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        for (int level = 1; level <= 5; level++) {
            GameHarness.press(GameHarness.RIGHT);
            assertEquals(level, menu.level);
        }
        // RIGHT from the last item, 5, wraps to 0, and LEFT from 0 wraps back to 5.
        GameHarness.press(GameHarness.RIGHT);
        assertEquals(0, menu.level);
        GameHarness.press(GameHarness.LEFT);
        assertEquals(5, menu.level);

        // This test registers no sms handler, so buying item 5 must leave every stat unchanged and
        // raise no message box. The 1 s sleep gives a late change time to appear.
        GameHarness.press(GameHarness.FIRE);
        Thread.sleep(1000);
        assertArrayEquals(before, screen.getStats());
        assertFalse(screen.messageBox.active);
    }

    @Test
    public void volumeStepsByTenWithinZeroToHundredAndIsAppliedToTheMusic() throws Exception {
        GameHarness.start();
        GameScreen screen = openStageFour();
        VolumeControl volume = (VolumeControl) GameHarness.field(screen, "volume");

        GameHarness.press(GameHarness.MENU);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        // LEFT at the bottom of the range keeps the level at 0.
        GameHarness.press(GameHarness.LEFT);
        assertEquals(0, GameHarness.midlet.volumeLevel);
        // Ten RIGHT presses step the level from 0 to 100 in tens. Each step must show both in the
        // midlet's level and in the player's VolumeControl.
        for (int level = 10; level <= 100; level += 10) {
            GameHarness.press(GameHarness.RIGHT);
            assertEquals(level, GameHarness.midlet.volumeLevel);
            assertEquals(level, volume.getLevel());
        }
        // A press past 100 is clamped. A nonzero level leaves the control unmuted even though
        // sound was off when the stage opened.
        GameHarness.press(GameHarness.RIGHT);
        assertEquals(100, GameHarness.midlet.volumeLevel);
        assertFalse(volume.isMuted());
        GameHarness.press(GameHarness.LEFT);
        assertEquals(90, GameHarness.midlet.volumeLevel);
        assertEquals(90, volume.getLevel());
    }

    /**
     * Sound is turned off before loading, so the stage opens muted. statsWithHintsShown is used
     * instead of newStats, because with newStats stage 4 opens with its message box active (see
     * SceneRulesTest).
     */
    private static GameScreen openStageFour() throws Exception {
        int[] stats = GameHarness.statsWithHintsShown();
        GameHarness.midlet.soundOn = false;
        return GameHarness.openStage(4, stats);
    }
}
