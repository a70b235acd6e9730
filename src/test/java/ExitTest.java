/*
 * Checks that choosing the menu's exit row clears the display, the scores and the menu rows, and
 * leaves the menu on screen with a selection that no longer moves.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ExitTest {
    @Test
    public void exitRowReleasesMenuAndDestroysMidlet() throws Exception {
        DoreMidlet midlet = GameHarness.start();
        GameScreen2 menu = (GameScreen2) GameHarness.current();
        // One UP press moves the selection to row 5, the exit row.
        GameHarness.press(GameHarness.UP);
        assertEquals(5, GameHarness.field(menu, "selectedIndex"));
        GameHarness.press(GameHarness.FIRE);

        assertNull(midlet.display);
        assertNull(midlet.getHighScores());
        assertNull(GameHarness.field(menu, "menuItems"));
        assertSame(menu, GameHarness.current());
        // With menuItems cleared, DOWN must leave the selection at 5.
        GameHarness.press(GameHarness.DOWN);
        assertEquals(5, GameHarness.field(menu, "selectedIndex"));
    }
}
