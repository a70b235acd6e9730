/*
 * Shows a paged dialog with an optional portrait sprite and a sliding backdrop image. configure
 * stores the text and box settings and clears the progress state, and each later draw call does
 * one frame of work. The first draw only splits the text into pages at backslashes. Later draws
 * read the current page's header, load portrait and backdrop images when their ids change, slide
 * the backdrop open, then reveal the page two characters per frame. Nothing in this class advances
 * pageIndex past 0, and pageIndex, revealCount and textDone are left package-visible.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class DialogBox {

    /**
     * Set by configure. While false, draw returns at once.
     */
    boolean active;
    private int posX;
    private int posY;
    /**
     * Count of characters of the current page passed to drawText. It grows by 2 each frame until
     * the page is complete.
     */
    int revealCount;
    /**
     * True once the backdrop has finished sliding open, or at once when a header asks for backdrop
     * 0.
     */
    boolean transitionDone;
    private int facing, portraitId, backdropId, boxWidth, maxHeight, screenWidth;
    private int textX, borderColor, fillColor, textColor, slideOffset;
    private String text;
    /**
     * The text split at each backslash that is not its first character, built on the first draw
     * after configure.
     */
    String[] pages;
    int pageIndex;
    private Sprite sprite;
    private Image backdrop, portraitSheet;
    private boolean bordered, parsed;
    /**
     * Set when the whole current page is shown. From then on, each draw paints the full page.
     */
    boolean textDone;

    public DialogBox(int screenW, int screenH) {
        screenWidth = screenW;
    }

    /**
     * Reuses a single Sprite across portraits, swapping in the new sheet and frame size instead of
     * building a new sprite each time.
     */
    private void showSprite(Image image, int w, int h, int frame) {
        if (sprite == null) {
            sprite = new Sprite(image, w, h);
        } else {
            sprite.setImage(image, w, h);
        }
        sprite.setFrame(frame);
    }

    /**
     * Resets the per-dialog state. Clearing parsed makes the next draw split the new text into
     * pages. portraitId and backdropId are kept, so a header that repeats them does not reload
     * images.
     */
    public final void configure(String text, int x, int y, int borderColor, int fillColor, int textColor,
            boolean bordered, int boxWidth, int maxHeight) {
        this.text = text;
        posX = x;
        posY = y;
        active = true;
        this.borderColor = borderColor;
        this.fillColor = fillColor;
        revealCount = 0;
        this.bordered = bordered;
        textDone = false;
        parsed = false;
        transitionDone = false;
        slideOffset = 0;
        pageIndex = 0;
        this.textColor = textColor;
        this.boxWidth = boxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Each call is one frame. Right after configure it only splits the text and draws nothing.
     * Every later call re-reads the header of pages[pageIndex], then paints backdrop, portrait,
     * box and text in that order.
     */
    public final void draw(Graphics graphics) {
        if (!active) {
            return;
        }
        if (!parsed) {
            parsed = true;
            // Counts pages as one plus each backslash after index 0. For example, "ab\cd\e" gives
            // 3.
            int i = 0;
            int j = 1;
            do {
                if (i >= text.length()) {
                    break;
                }
                if (text.charAt(i) == '\\' && i != 0) {
                    j++;
                }
                i++;
            } while (true);
            pages = new String[j];
            if (j != 1) {
                String[] aptemp = new String[j];
                // each page starts at its leading backslash
                int start = 0;
                j = 0;
                i = 0;
                do {
                    if (j >= text.length()) {
                        break;
                    }
                    // A backslash at index 0 does not split, so a leading header stays with the
                    // first page.
                    if (text.charAt(j) == '\\' && j != 0) {
                        aptemp[i] = text.substring(start, j);
                        i++;
                        start = j;
                    }
                    j++;
                } while (true);
                // The loop only stores pages that end at a later backslash, so the text after the
                // last split point fills the final slot here.
                aptemp[aptemp.length - 1] = text.substring(start, text.length());
                System.arraycopy(aptemp, 0, pages, 0, aptemp.length);
            } else {
                // With no inner backslash, the whole text is one page, header included.
                pages[0] = text;
            }
        } else {
            // Header layout: character 1 is skipped, 2–3 are the portrait id, 4 is the facing and 5–6
            // are the backdrop id. A header page needs at least seven characters with digits in
            // those places. Otherwise substring or parseInt throws, and only IOException is caught
            // here.
            if (pages[pageIndex].charAt(0) == '\\') {
                int portrait = Integer.parseInt(pages[pageIndex].substring(2, 4));
                int facing = Integer.parseInt(pages[pageIndex].substring(4, 5));
                int backdrop = Integer.parseInt(pages[pageIndex].substring(5, 7).trim());
                try {
                    this.facing = facing;
                    // The ids are parsed on every frame, but images load only when an id differs
                    // from the stored one, so repeating the previous ids costs no reload.
                    if (portraitId != portrait) {
                        portraitId = portrait;
                        // The tens digit picks the sheet and the units digit picks the frame. For
                        // example, portrait 22 shows frame 2 of the 37×48 sheet. Any other id removes
                        // the portrait.
                        if (portrait >= 10 && portrait <= 15) {
                            portraitSheet = Image.createImage("/Scene/doremon.png");
                            showSprite(portraitSheet, 39, 41, portrait - 10);
                        } else if (portrait >= 20 && portrait <= 23) {
                            portraitSheet = Image.createImage("/Scene/nobita.png");
                            showSprite(portraitSheet, 37, 48, portrait - 20);
                        } else if (portrait >= 30 && portrait <= 34) {
                            portraitSheet = Image.createImage("/Scene/xeko.png");
                            showSprite(portraitSheet, 44, 54, portrait - 30);
                        } else if (portrait >= 40 && portrait <= 43) {
                            portraitSheet = Image.createImage("/Scene/xuka.png");
                            showSprite(portraitSheet, 41, 49, portrait - 40);
                        } else if (portrait >= 50 && portrait <= 53) {
                            portraitSheet = Image.createImage("/Scene/chaien.png");
                            showSprite(portraitSheet, 56, 54, portrait - 50);
                        } else if (portrait == 60) {
                            portraitSheet = Image.createImage("/Scene/boss.png");
                            showSprite(portraitSheet, 67, 60, portrait - 60);
                        } else if (portrait == 70 || portrait == 71) {
                            portraitSheet = Image.createImage("/Scene/pisu.png");
                            showSprite(portraitSheet, 33, 52, portrait - 70);
                        } else {
                            sprite = null;
                        }
                    }
                    // Backdrop 0 drops any backdrop image and counts the transition as done, so
                    // nothing slides.
                    if (backdrop == 0) {
                        if (this.backdrop != null) {
                            this.backdrop = null;
                            backdropId = 0;
                        }
                        transitionDone = true;
                    } else if (backdropId != backdrop) {
                        // A new backdrop id restarts the slide from zero and loads scene<id>.png
                        // scaled by screenWidth/240. A 480-pixel screen doubles it, and a
                        // 240-pixel screen keeps its size.
                        transitionDone = false;
                        slideOffset = 0;
                        backdropId = backdrop;
                        this.backdrop = Image.createImage("/Scene/scene" + backdrop + ".png");
                        this.backdrop = TextRenderer.scaleImage(this.backdrop, screenWidth / 240f);
                    }
                } catch (IOException e) {
                }
                // A space at index 6 means a one-digit backdrop id (trim removes the space), which
                // gives a text start of 7. Otherwise the start is 8.
                if (pages[pageIndex].charAt(6) == ' ') {
                    textX = 7;
                } else {
                    textX = 8;
                }
            } else {
                // Pages without a header draw from their first character.
                textX = 0;
            }
            if (backdrop != null) {
                int x = (screenWidth - backdrop.getWidth()) / 2;
                // The backdrop is centred horizontally and lifted above posY. With posY 200 and a
                // 100-pixel-high image, y is (200 - 100 + 30) / 2 = 65.
                int y = (posY - backdrop.getHeight() + 30) / 2;
                // Each frame widens two strips by 5 pixels outward from the image centre and
                // returns early, so portrait and text wait until the slide ends. A 100-pixel-wide
                // image slides for 10 frames (offset 5 to 50), and the 11th frame draws the full
                // framed image. Anchor 20 is TOP | LEFT.
                if (slideOffset <= (backdrop.getWidth() / 2) - 5) {
                    slideOffset += 5;
                    graphics.drawRegion(backdrop, backdrop.getWidth() / 2, 0, slideOffset, backdrop.getHeight(), Sprite.TRANS_NONE,
                            x + (backdrop.getWidth() / 2), y, 20);
                    graphics.drawRegion(backdrop, (backdrop.getWidth() / 2) - slideOffset, 0, slideOffset,
                            backdrop.getHeight(), Sprite.TRANS_NONE, x + (backdrop.getWidth() / 2) - slideOffset, y, 20);
                    return;
                }
                transitionDone = true;
                // The framed box is 5 pixels larger than the image on every side.
                TextRenderer.drawBox(graphics, TextRenderer.argb(0, 255, 255, 255), TextRenderer.argb(0, 17, 119, 221),
                        x - 5, y - 5, backdrop.getWidth() + 10, backdrop.getHeight() + 10, 0, 0);
                graphics.drawImage(backdrop, x, y, 20);
            }
            if (sprite != null) {
                // Facing 0 puts the unmirrored portrait at posX with its bottom on posY. Facing 1
                // mirrors it and places it at the right, 20 pixels inside boxWidth. Other values
                // keep the last transform and position.
                if (facing == 0) {
                    sprite.setTransform(Sprite.TRANS_NONE);
                    sprite.setPosition(posX, posY - sprite.getHeight());
                } else if (facing == 1) {
                    sprite.setTransform(Sprite.TRANS_MIRROR);
                    sprite.setPosition(posX + boxWidth - 20 - sprite.getWidth(), posY - sprite.getHeight());
                }
                sprite.paint(graphics);
            }
            
            int page = pageIndex;
            int x = posX;
            int y = posY;
            int boxWidth = this.boxWidth;
            int maxHeight = this.maxHeight;
            
            int boxPixelX, boxPixelY, boxPixelW, boxH;
            // bytes has one slot per character of the page. measureWidth reads it to size the box.
            byte[] bytes = new byte[pages[page].length()];
            TextRenderer.decodeInto(pages[page], bytes);
            
            if (bordered) {
                int pixelW = TextRenderer.measureWidth(bytes, 0, bytes.length);
                // Box height follows the text's pixel width per line. With pixel width 400,
                // boxWidth 200 and maxHeight 60, height is min(60, 400*15/200 + 15) + 10 = 55. The
                // box starts 10 pixels left of x and 2 above y, with a 2-pixel border.
                boxH = Math.min(maxHeight, pixelW * 15 / boxWidth + 15) + 10;
                boxPixelW = boxWidth + 20;
                boxPixelY = y - 2;
                boxPixelX = x - 10;
                graphics.setColor(borderColor);
                graphics.fillRect(boxPixelX, boxPixelY, boxPixelW, boxH);
                graphics.setColor(fillColor);
                graphics.fillRect(boxPixelX + 2, boxPixelY + 2, boxPixelW - 4, boxH - 4);
            }
            
            // Reveals two characters per frame until within one character of the end, then sets
            // textDone. For a 9-character page the counts go 2, 4, 6, 8, and the next frame sets
            // textDone.
            if (revealCount < pages[page].length() - 1) {
                revealCount += 2;
                try {
                    TextRenderer.drawText(graphics, pages[page], textX, 400, textX, revealCount, (byte) 0, false, true, textColor, x, y, boxWidth, maxHeight);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            } else {
                textDone = true;
            }
            
            // Runs in the same frame that sets textDone, so the page appears complete with no
            // blank frame, and again on every frame after that.
            if (textDone) {
                revealCount = pages[page].length();
                try {
                    TextRenderer.drawText(graphics, pages[page], textX, 400, textX, revealCount, (byte) 0, false, true, textColor, x, y, boxWidth, maxHeight);
                } catch (Exception e) {
                    // Ignore exceptions during fully displayed text rendering
                }
            }
        }
    }
}
