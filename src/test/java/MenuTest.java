/*
 * Exercises the main menu screen by key presses, reading its selectedIndex and menuItems fields by
 * name through the menu field that both helpers share. The first test walks six wrapping rows,
 * then toggles sound on row 4 and language on row 2 and checks that the labels follow. The second
 * test checks that a freshly shown menu already moves its selection on a key press.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {
    private GameScreen2 menu;

    @Test
    public void rowsWrapLanguageSwapsListsAndSoundToggles() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        menu = (GameScreen2) GameHarness.current();

        assertEquals(0, selectedIndex());
        // DOWN from row 5 wraps to row 0, and UP from row 0 wraps to row 5.
        for (int row = 1; row <= 5; row++) {
            GameHarness.press(GameHarness.DOWN);
            assertEquals(row, selectedIndex());
        }
        GameHarness.press(GameHarness.DOWN);
        assertEquals(0, selectedIndex());
        GameHarness.press(GameHarness.UP);
        assertEquals(5, selectedIndex());
        GameHarness.press(GameHarness.UP);
        assertEquals(4, selectedIndex());

        // The menu starts in Vietnamese with sound off. Each FIRE on row 4 flips midlet.soundOn
        // and rewrites that row's label.
        assertEquals("Âm Thanh Tắt", items()[4]);
        assertFalse(midlet.soundOn);
        GameHarness.press(GameHarness.FIRE);
        assertTrue(midlet.soundOn);
        assertEquals("Âm Thanh Bật", items()[4]);
        GameHarness.press(GameHarness.FIRE);
        assertFalse(midlet.soundOn);
        assertEquals("Âm Thanh Tắt", items()[4]);

        // Row 2 switches between the Vietnamese and English lists. Each press replaces menuItems,
        // so the row 0 label flips too, and the row 2 label then names the other language.
        GameHarness.press(GameHarness.UP);
        GameHarness.press(GameHarness.UP);
        assertEquals(2, selectedIndex());
        assertEquals("Tiếp Tục", items()[0]);
        GameHarness.press(GameHarness.FIRE);
        assertEquals("Continue", items()[0]);
        assertEquals("Tiếng Việt", items()[2]);
        GameHarness.press(GameHarness.FIRE);
        assertEquals("Tiếp Tục", items()[0]);
        GameHarness.press(GameHarness.FIRE);
        assertEquals("Continue", items()[0]);

        // Toggling sound in English checks that the row still works from the English list and gets
        // its English label.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        assertEquals(4, selectedIndex());
        GameHarness.press(GameHarness.FIRE);
        assertTrue("the sound row in English turns the sound back on", midlet.soundOn);
        assertEquals("Sound On", items()[4]);
    }

    @Test
    public void keysDuringTheLoadingScreenMoveTheSelection() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        GameScreen2 shown = (GameScreen2) GameHarness.current();
        // A new menu instance replaces the screen start() left current, and DOWN is pressed as
        // soon as the new menu is current.
        menu = new GameScreen2(midlet);
        GameHarness.display.setCurrent(menu);
        GameHarness.waitFor(() -> GameHarness.current() == menu, 2000);
        GameHarness.press(GameHarness.DOWN);
        assertEquals(1, selectedIndex());
        // The original screen is put back so the display ends as start() left it.
        GameHarness.display.setCurrent(shown);
        GameHarness.waitFor(() -> GameHarness.current() == shown, 2000);
    }

    private int selectedIndex() throws Exception {
        return (Integer) GameHarness.field(menu, "selectedIndex");
    }

    private String[] items() throws Exception {
        return (String[]) GameHarness.field(menu, "menuItems");
    }
}
