/*
 * Checks TextRenderer by drawing into blank images and comparing every pixel with what plain
 * drawString calls produce. It covers wrapping at the last space that fits and centring with
 * alignment 1. It also covers drawing only the characters from start up to the fifth argument,
 * while line breaks come from the whole text, and the sizes scaleImage returns.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextRendererTest {
    /**
     * Images are W by H pixels, and X is the left edge every line is drawn from.
     */
    private static final int W = 160, H = 60, X = 10;
    private static final int WHITE = 0xFFFFFF;
    private static Font font;

    @BeforeClass
    public static void startEmulator() throws Exception {
        GameHarness.start();
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    @Test
    public void wrapsAtLastSpaceInsideWidthAndCentresLines() {
        String text = "aaaa bbbb cccc";
        // The width fits "aaaa bbbb cc" but not the whole text, so the break falls at the space
        // before "cccc" and the second line sits one font height lower.
        int width = font.stringWidth("aaaa bbbb cc");
        Image drawn = GameHarness.blank(W, H);
        TextRenderer.draw(drawn.getGraphics(), text, 0, text.length(), (byte) 0, false, true, 0, X, 0, width, H);
        Image expected = GameHarness.blank(W, H);
        line(expected, "aaaa bbbb", X, 0);
        line(expected, "cccc", X, font.getHeight());
        assertSamePixels(expected, drawn);

        drawn = GameHarness.blank(W, H);
        // Alignment 1 centres the text: "ab" in a 100-pixel box starts at X plus half the spare
        // width.
        TextRenderer.draw(drawn.getGraphics(), "ab", 0, 2, (byte) 1, false, true, 0, X, 0, 100, H);
        expected = GameHarness.blank(W, H);
        line(expected, "ab", X + (100 - font.stringWidth("ab")) / 2, 0);
        assertSamePixels(expected, drawn);
    }

    @Test
    public void drawsOnlyStartToCountKeepingTheFullLayout() {
        Image drawn = GameHarness.blank(W, H);
        // Indices 2 to 5 of "iiWWWiii" are "WWW", drawn at X, so the fifth argument acts as an end
        // index.
        TextRenderer.draw(drawn.getGraphics(), "iiWWWiii", 2, 5, (byte) 0, false, true, 0, X, 0, 0, H);
        Image expected = GameHarness.blank(W, H);
        line(expected, "WWW", X, 0);
        assertSamePixels(expected, drawn);

        String text = "aaaa bbbb cccc";
        drawn = GameHarness.blank(W, H);
        // Ending at 12 keeps the break found for the full text, so only "cc" of "cccc" appears on
        // line two.
        TextRenderer.draw(drawn.getGraphics(), text, 0, 12, (byte) 0, false, true, 0, X, 0,
                font.stringWidth("aaaa bbbb cc"), H);
        expected = GameHarness.blank(W, H);
        line(expected, "aaaa bbbb", X, 0);
        line(expected, "cc", X, font.getHeight());
        assertSamePixels(expected, drawn);
    }

    @Test
    public void scaleImageResizesByFactorOrToGivenSize() {
        Image src = Image.createImage(200, 120);
        Graphics g = src.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 200, 120);

        Image half = TextRenderer.scaleImage(src, 0.5f);
        assertEquals(100, half.getWidth());
        assertEquals(60, half.getHeight());
        // Sizes are truncated: 200 × 176/240 is about 146.7, giving 146, and 120 × 176/240 gives
        // 88.
        Image narrow = TextRenderer.scaleImage(src, 176f / 240f);
        assertEquals(146, narrow.getWidth());
        assertEquals(88, narrow.getHeight());
        // With an explicit 30 by 20 size, the bottom-right pixel still carries the source red.
        Image sized = TextRenderer.scaleImage(src, 30, 20, 0);
        assertEquals(30, sized.getWidth());
        assertEquals(20, sized.getHeight());
        int[] pixel = new int[1];
        sized.getRGB(pixel, 0, 1, 29, 19, 1, 1);
        assertEquals(0xFF0000, pixel[0] & 0xFFFFFF);
    }

    private static void line(Image image, String text, int x, int y) {
        Graphics g = image.getGraphics();
        g.setFont(font);
        g.setColor(WHITE);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Requiring at least one lit expected pixel stops two blank images from passing. The
     * comparison then covers every pixel, alpha bits included.
     */
    private static void assertSamePixels(Image expected, Image drawn) {
        int[] want = pixels(expected);
        int lit = 0;
        for (int p : want) {
            if ((p & 0xFFFFFF) != 0) {
                lit++;
            }
        }
        assertTrue(lit > 0);
        assertArrayEquals(want, pixels(drawn));
    }

    private static int[] pixels(Image image) {
        // getRGB with a scan length of W fills rgb row by row with W*H values.
        int[] rgb = new int[W * H];
        image.getRGB(rgb, 0, W, 0, 0, W, H);
        return rgb;
    }
}
