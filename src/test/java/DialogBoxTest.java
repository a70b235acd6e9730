/*
 * Checks DialogBox alone and inside stages. Each backslash starts a page, the digit header after
 * it is never shown, and after a portrait and backdrop transition the text is revealed two
 * characters per draw. The shown text is checked by comparing the drawn row with the same string
 * drawn in white in the small system font at the box origin. The stage tests check which key
 * closes a dialog and when closing one moves the stage on.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogBoxTest {
    /**
     * Screen size and the text origin given to configure; assertTextLine reads back the row at Y.
     */
    private static final int W = 240, H = 320, X = 20, Y = 200;

    @BeforeClass
    public static void startEmulator() throws Exception {
        GameHarness.start();
    }

    @Test
    public void drawSplitsPagesReadsHeaderAndRevealsTwoCharactersAFrame() throws Exception {
        DialogBox box = new DialogBox(W, H);
        box.configure("\\ 1101 Hi there\\ 40010 Next", X, Y, 0xFF0000FF, 0xFF000000, 0, false, 200, 70);

        // The first draw only splits the pages; no character is revealed yet.
        frame(box);
        assertArrayEquals(new String[] {"\\ 1101 Hi there", "\\ 40010 Next"}, box.pages);
        assertEquals(0, box.revealCount);

        // By the second draw the portrait sprite and backdrop exist, but the transition is still
        // running.
        frame(box);
        Sprite portrait = (Sprite) GameHarness.field(box, "sprite");
        assertEquals(39, portrait.getWidth());
        assertEquals(1, portrait.getFrame());
        assertNotNull(GameHarness.field(box, "backdrop"));
        assertFalse(box.transitionDone);
        // Capped at 50 draws, so a transition that never ends fails the assertion below instead of
        // hanging the test.
        for (int i = 0; i < 50 && !box.transitionDone; i++) {
            frame(box);
        }
        assertTrue(box.transitionDone);
        assertEquals(2, box.revealCount);

        // The count climbs 4, 6 and so on up to 14 without finishing, and the draw after that must
        // show all of "Hi there".
        for (int count = 4; count <= 14; count += 2) {
            frame(box);
            assertEquals(count, box.revealCount);
            assertFalse(box.textDone);
        }
        assertTextLine("Hi there", frame(box));
        assertTrue(box.textDone);
    }

    @Test
    public void fiveDigitHeaderSkipsEightCharacters() throws Exception {
        // A five-digit header (a backslash, a space, five digits and a space) is one character
        // longer than the four-digit one above, and none of it may leak into the line.
        assertTextLine("Next", reveal(new DialogBox(W, H), "\\ 40010 Next"));
        assertTextLine("Pi", reveal(new DialogBox(W, H), "\\ 70100 Pi"));
    }

    @Test
    public void dialogOnlyStageAdvancesWhenClosedButWorldMapStageDoesNot() throws Exception {
        // In the dialog-only stage 2, the first FIRE completes page 0's reveal and the second
        // moves on to page 1.
        GameScreen game = GameHarness.openStage(2, GameHarness.newStats());
        DialogBox box = game.messageBox;
        GameHarness.press(GameHarness.FIRE);
        assertTrue(box.textDone);
        assertEquals(0, box.pageIndex);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(1, box.pageIndex);
        assertFalse(box.textDone);
        // Capped at 20 presses, and the stage must stay 2 while any page is still open.
        for (int presses = 0; box.active && presses < 20; presses++) {
            assertEquals(2, game.stageNumber);
            GameHarness.press(GameHarness.FIRE);
        }
        assertFalse(box.active);
        assertEquals(box.pages.length - 1, box.pageIndex);
        // Closing the last page moves to stage 3 and writes 3 into stats[0].
        assertEquals(3, game.stageNumber);
        assertEquals(3, game.getStats()[0]);

        // Stage 3 opens on the world map with a dialog, and SKIP there closes it without changing
        // the stage.
        GameHarness.waitFor(() -> game.worldMap != null && box.active && box.revealCount > 0, 12000);
        GameHarness.press(GameHarness.SKIP);
        assertFalse(box.active);
        assertEquals(3, game.stageNumber);
        assertNotNull(game.worldMap);
    }

    @Test
    public void skipDuringNextStagesLoadingScreenIsIgnored() throws Exception {
        GameScreen game = GameHarness.openStage(2, GameHarness.newStats());
        DialogBox box = game.messageBox;
        // SKIP on stage 2's dialog goes straight on to stage 3.
        GameHarness.press(GameHarness.SKIP);
        assertEquals(3, game.stageNumber);
        GameHarness.waitFor(() -> game.worldMap != null && box.active, 8000);

        // This SKIP comes while stage 3's loading screen is up, so the dialog must still be there
        // afterwards.
        GameHarness.press(GameHarness.SKIP);
        assertTrue("the dialog is still there when the loading screen ends", box.active);
    }

    /**
     * Configures a fresh box and draws until its text is done, with at most 100 draws, then
     * returns one more draw to compare.
     */
    private static Image reveal(DialogBox box, String text) {
        box.configure(text, X, Y, 0xFF0000FF, 0xFF000000, 0, false, 200, 70);
        for (int i = 0; i < 100 && !box.textDone; i++) {
            frame(box);
        }
        assertTrue(box.textDone);
        return frame(box);
    }

    /**
     * Each draw goes onto a new black image, so only this draw's pixels are compared.
     */
    private static Image frame(DialogBox box) {
        Image image = GameHarness.blank(W, H);
        box.draw(image.getGraphics());
        return image;
    }

    /**
     * Only the one font-height row at Y is compared across the full width, so anything drawn at
     * other heights does not affect the result.
     */
    private static void assertTextLine(String text, Image drawn) {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Image expected = GameHarness.blank(W, H);
        Graphics g = expected.getGraphics();
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString(text, X, Y, Graphics.TOP | Graphics.LEFT);
        int[] want = new int[W * font.getHeight()];
        int[] got = new int[want.length];
        expected.getRGB(want, 0, W, 0, Y, W, font.getHeight());
        drawn.getRGB(got, 0, W, 0, Y, W, font.getHeight());
        assertArrayEquals("text line " + text, want, got);
    }
}
