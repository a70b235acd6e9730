import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static text and box helpers. Text is drawn with the small plain system font in a colour picked
 * by index: 0 story text, 1 titles and the selected menu row, 3 labels and the other menu rows,
 * 5 shop text. Any other index draws white. The text methods leave the caller's font and colour
 * as they found them.
 */
public final class TextRenderer {
    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Indexed by the colour argument. Story text (0) is light because it is drawn straight on the
     * black story screen, on a black box and on the light-blue 0x3C94FF box.
     */
    private static final int[] PALETTE = new int[] {0xFFFFFF, 0xFFCC00, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0x202020};
    private static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;

    private TextRenderer() {
    }

    /**
     * Draws characters start..count of text as a single line with its top-left corner at (x, y).
     * count is clamped to the text length.
     */
    public static void draw(Graphics g, String text, int start, int count, int colour, int x, int y) {
        int end = Math.min(count, text.length());
        if (start < 0) {
            start = 0;
        }
        if (start >= end) {
            return;
        }
        Font oldFont = g.getFont();
        int oldColour = g.getColor();
        g.setFont(FONT);
        g.setColor(colourOf(colour));
        g.drawSubstring(text, start, end - start, x, y, TOP_LEFT);
        g.setFont(oldFont);
        g.setColor(oldColour);
    }

    /**
     * Draws characters start..count of text wrapped inside width, with y the top of the first
     * line. Lines are laid out for the whole text, so a growing count only adds characters and
     * never moves the ones already shown. align 1 centres each line in [x, x + width), 0 starts it
     * at x. The two flags and height are not used.
     */
    public static void draw(Graphics g, String text, int start, int count, byte align, boolean b1, boolean b2,
            int colour, int x, int y, int width, int height) {
        drawWrapped(g, text, start, text.length(), start, count, align, colour, x, y, width);
    }

    /**
     * Dialog page form of draw. start skips the page header, max caps the layout, and count is how
     * far the reveal has got, so characters visibleFrom..min(count, max, length) are shown.
     * visibleFrom is passed equal to start.
     */
    public static void drawText(Graphics g, String page, int start, int max, int visibleFrom, int count,
            byte align, boolean b1, boolean b2, int colour, int x, int y, int width, int height) {
        drawWrapped(g, page, start, Math.min(max, page.length()), visibleFrom, count, align, colour, x, y, width);
    }

    /**
     * Nearest-neighbour rescale to width by height, keeping alpha. mode is not used. Sizes below 1
     * are raised to 1, and a source that already has the size is returned as it is.
     */
    public static Image scaleImage(Image src, int width, int height, int mode) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        width = Math.max(1, width);
        height = Math.max(1, height);
        if (width == srcW && height == srcH) {
            return src;
        }
        int[] in = new int[srcW * srcH];
        src.getRGB(in, 0, srcW, 0, 0, srcW, srcH);
        int[] out = new int[width * height];
        for (int row = 0; row < height; row++) {
            int srcRow = row * srcH / height * srcW;
            int base = row * width;
            for (int col = 0; col < width; col++) {
                out[base + col] = in[srcRow + col * srcW / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }

    /**
     * Scales both sides by factor, rounding down. A 200 by 100 image at 0.5 becomes 100 by 50.
     */
    public static Image scaleImage(Image src, float factor) {
        return scaleImage(src, (int) (src.getWidth() * factor), (int) (src.getHeight() * factor), 0);
    }

    /**
     * Fills the box with fill inside a 1-pixel border. Only the low 24 bits of each colour are
     * used. The last two arguments are not used.
     */
    public static void drawBox(Graphics g, int border, int fill, int x, int y, int width, int height, int unusedA,
            int unusedB) {
        int oldColour = g.getColor();
        g.setColor(border);
        g.drawRect(x, y, width - 1, height - 1);
        g.setColor(fill);
        g.fillRect(x + 1, y + 1, width - 2, height - 2);
        g.setColor(oldColour);
    }

    public static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Copies the first out.length characters of s into out, one byte each. Characters outside
     * ASCII, such as Vietnamese letters, become 'a' so that measureWidth still counts a letter.
     * Bytes past the end of s are left as they were.
     */
    public static void decodeInto(String s, byte[] out) {
        int n = Math.min(s.length(), out.length);
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            out[i] = (byte) (c < 0x80 ? c : 'a');
        }
    }

    /**
     * Pixel width of the bytes in the drawing font. Control bytes such as 0 and '\n' count as
     * nothing.
     */
    public static int measureWidth(byte[] data, int offset, int length) {
        int end = Math.min(data.length, offset + length);
        int width = 0;
        for (int i = Math.max(0, offset); i < end; i++) {
            int c = data[i] & 0xFF;
            if (c >= 0x20) {
                width += FONT.charWidth((char) c);
            }
        }
        return width;
    }

    private static int colourOf(int index) {
        if (index < 0 || index >= PALETTE.length) {
            return 0xFFFFFF;
        }
        return PALETTE[index];
    }

    /**
     * Lays out text[from, end) in lines no wider than width (no limit when width is 0 or less),
     * breaking at '\n' and at the last space that fits, else before the character that does not.
     * Only characters in [visibleFrom, visibleTo) are drawn.
     */
    private static void drawWrapped(Graphics g, String text, int from, int end, int visibleFrom, int visibleTo,
            byte align, int colour, int x, int y, int width) {
        from = Math.max(0, from);
        visibleFrom = Math.max(from, visibleFrom);
        visibleTo = Math.min(end, visibleTo);
        if (visibleFrom >= visibleTo) {
            return;
        }
        Font oldFont = g.getFont();
        int oldColour = g.getColor();
        g.setFont(FONT);
        g.setColor(colourOf(colour));
        int lineTop = y;
        int pos = from;
        while (pos < visibleTo) {
            int lineEnd = pos;
            int lineWidth = 0;
            int lastSpace = -1;
            int widthAtSpace = 0;
            while (lineEnd < end) {
                char c = text.charAt(lineEnd);
                if (c == '\n') {
                    break;
                }
                int charWidth = FONT.charWidth(c);
                if (width > 0 && lineWidth + charWidth > width && lineEnd > pos) {
                    break;
                }
                if (c == ' ') {
                    lastSpace = lineEnd;
                    widthAtSpace = lineWidth;
                }
                lineWidth += charWidth;
                lineEnd++;
            }
            int next;
            if (lineEnd >= end) {
                next = end;
            } else if (text.charAt(lineEnd) == '\n') {
                next = lineEnd + 1;
            } else {
                if (text.charAt(lineEnd) != ' ' && lastSpace > pos) {
                    lineEnd = lastSpace;
                    lineWidth = widthAtSpace;
                }
                next = lineEnd;
                while (next < end && text.charAt(next) == ' ') {
                    next++;
                }
            }
            int lineX = x;
            if (align == 1 && width > 0) {
                lineX = x + (width - lineWidth) / 2;
            }
            int drawFrom = Math.max(pos, visibleFrom);
            int drawTo = Math.min(lineEnd, visibleTo);
            if (drawFrom < drawTo) {
                int offsetX = FONT.substringWidth(text, pos, drawFrom - pos);
                g.drawSubstring(text, drawFrom, drawTo - drawFrom, lineX + offsetX, lineTop, TOP_LEFT);
            }
            pos = next;
            lineTop += FONT.getHeight();
        }
        g.setFont(oldFont);
        g.setColor(oldColour);
    }
}
