/*
 * Draws one of four centred menu panels. On panel 2 it also runs the item shop: a strip of six
 * icons, the current selection, a blinking hint, the selected item's text and the purchase itself.
 * Buying happens inside paint: when the owner's fireHeld flag is set and no message box is active,
 * the flag is cleared and the stats array from GameScreen is changed for the selected level. Items
 * 0 to 3 are tracked in stats[5] through distinct multipliers, items 4 and 5 change stats[1] and
 * stats[2], and every purchase opens the owner's message box. Panel 3 shows the midlet volume as a
 * row of icons.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// Shop screen with four panels; panel 2 lists six items for sale
final class ShopItemPanel {
    /**
     * Each multiplier is prime, so a product of several keeps each bought item's factor and no
     * other. All four together multiply to 15466.
     */
    private final int[] costMultipliers;
    /**
     * Selects what paint draws, 0 to 3; any other value draws nothing.
     */
    int openPanel;
    /**
     * Cursor row on panel 0, drawn 36 px apart.
     */
    int row;
    /**
     * Selected item on panel 2, 0 to 5. It indexes descriptions and the slot position, and for 0
     * to 3 it also indexes costMultipliers and stats[level + 6].
     */
    int level;
    Image[] panelImages;
    private int[] panelX;
    private int[] panelY;
    private Image cursorImage;
    private Image volumeIcon;
    String[] descriptions;
    private Image ribbonImage;
    private int ribbonX;
    private int ribbonY;
    private Sprite slotSprite;
    private Sprite highlightSprite;
    /**
     * The blinking highlight sits on slot hintedSlot - 1. A value of 0 turns it off.
     */
    int hintedSlot;
    private int animTick;
    private final GameScreen owner;

    public ShopItemPanel(GameScreen owner) throws IOException {
        this.owner = owner;
        costMultipliers = new int[]{2, 11, 19, 37};
        panelImages = new Image[4];
        panelX = new int[4];
        panelY = new int[4];
        descriptions = new String[6];

        panelImages[0] = owner.imageBank.getMenuMainImage();
        panelImages[1] = owner.imageBank.getMenu1Image();
        panelImages[2] = owner.imageBank.getMenu2Image();
        panelImages[3] = owner.imageBank.getMenu3Image();
        volumeIcon = owner.imageBank.getVolumeIconImage();
        cursorImage = owner.imageBank.getCursorImage();

        // Center panels on screen
        for (int i = 0; i < panelImages.length; i++) {
            // Example: a 240 x 320 screen with hudHeight 40 and a 200 x 200 panel gives x = 20 and
            // y = (320 - 40 - 200) / 2 = 40.
            panelX[i] = (owner.screenWidth - panelImages[i].getWidth()) / 2;
            // Vertical centring leaves out hudHeight, so panels are centred in the area above
            // that strip.
            panelY[i] = (owner.screenHeight - owner.hudHeight - panelImages[i].getHeight()) / 2;
        }

        Image ribbon = owner.imageBank.getItemIconImage();
        // Only the top 25 px rows of the icon image are cut out, forming the strip of 25 px slots
        // that the selection is drawn over.
        ribbonImage = Image.createImage(ribbon, 0, 0, ribbon.getWidth(), 25, Sprite.TRANS_NONE);
        // Centres the strip horizontally inside panel 2 and puts it 50 px below that panel's top.
        ribbonX = (panelImages[2].getWidth() - ribbonImage.getWidth()) / 2 + panelX[2];
        ribbonY = panelY[2] + 50;

        // The same image is cut into 25 x 25 frames, which MIDP numbers row by row. The selected
        // slot shows frame level + 6, so levels 0 to 5 use frames 6 to 11.
        slotSprite = new Sprite(owner.imageBank.getItemIconImage(), 25, 25);
        slotSprite.setPosition(ribbonX, ribbonY);
        slotSprite.setFrame(level + 6);

        highlightSprite = new Sprite(owner.imageBank.getItemFlashImage(), 25, 25);
        highlightSprite.setPosition(ribbonX, ribbonY);

        descriptions[0] = "Bình xịt thần kỳ giúp cây mọc lên rất nhanh.\n Giá bán 5000VND.";
        descriptions[1] = "Bé bự thần công có sức công phá cực mạnh, có thể phá vỡ những tảng đá rắn chắc nhất.\n Giá bán 5000VND.";
        descriptions[2] = "Quạt ba tiêu thần kỳ tạo ra cơn lốc xoáy mạnh hất tung mọi chướng ngại vật.\n Giá bán 5000VND.";
        descriptions[3] = "Đèn pin đông lạnh đông cứng mọi chuyển động, thậm chí cả không khí.\n Giá bán 5000VND.";
        descriptions[4] = "Trái tim năng lượng hồi phục sức khỏe cho Đôrêmon.\n Giá bán 5000VND.";
        descriptions[5] = "Hộp cứu thương hồi phục sức khỏe và tăng thêm 2 mạng.\n Giá bán 5000VND.";
    }

    public final void paint(Graphics g) throws IOException {
        if (openPanel == 0) {
            // Paint panel 0 with cursor arrow
            g.drawImage(panelImages[0], panelX[0], panelY[0], 20);
            // Example: row 2 puts the cursor at panelY + 35 + 72, 30 px in from the panel's left
            // edge.
            g.drawImage(cursorImage, panelX[0] + 30, panelY[0] + 35 + row * 36, 20);
        } else if (openPanel == 1) {
            // Paint panel 1 only
            g.drawImage(panelImages[openPanel], panelX[openPanel], panelY[openPanel], 20);
        } else if (openPanel == 2) {
            // Paint panel 2: icon strip, selection, blinking highlight and description
            g.drawImage(panelImages[openPanel], panelX[openPanel], panelY[openPanel], 20);
            // MIDP treats anchor 0 as top-left, the same as the 20 (TOP | LEFT) used by the other
            // draws.
            g.drawImage(ribbonImage, ribbonX, ribbonY, 0);

            // Each slot starts 25 px after the one before it, so level 3 sits at ribbonX + 75.
            slotSprite.setPosition(ribbonX + level * 25, ribbonY);
            slotSprite.setFrame(level + 6);
            slotSprite.paint(g);

            // The hintedSlot > 0 test keeps setFrame from receiving -1. The highlight is also
            // skipped when the selection already sits on that slot.
            if (hintedSlot > 0 && level != hintedSlot - 1) {
                // animTick counts paints, so the highlight is drawn on every second paint only,
                // which makes it blink. It only counts while a hint is shown away from the
                // selection.
                animTick++;
                if (animTick == 2) {
                    animTick = 0;
                    highlightSprite.setFrame(hintedSlot - 1);
                    highlightSprite.setPosition(ribbonX + (hintedSlot - 1) * 25, ribbonY);
                    highlightSprite.paint(g);
                }
            }

            // The selected level's text is placed from panel x + 30 and 30 px below the strip,
            // with a width 60 px less than the panel.
            TextRenderer.draw(
                g,
                descriptions[level],
                0,
                1000,
                (byte) 0,
                false,
                true,
                5,
                panelX[openPanel] + 30,
                ribbonY + 30,
                panelImages[openPanel].getWidth() - 60,
                90
            );

            // Clearing fireHeld here makes one press buy once even though paint repeats; no
            // purchase is taken while the message box is up.
            if (owner.fireHeld && !owner.messageBox.active) {
                owner.fireHeld = false;

                if (level <= 3) {
                    int[] stats = GameScreen.statsOf(owner);
                    int currency = stats[5];
                    // stats[5] is a product of the multipliers of items already bought
                    if (currency % costMultipliers[level] != 0) {
                        GameScreen.statsOf(owner)[5] *= costMultipliers[level];
                        GameScreen.statsOf(owner)[level + 6] += 5;
                        owner.messageBox.configure(
                            "\\ 0000 HELP: Mua bảo bối thành công!",
                            owner.screenWidth / 2 - 64,
                            (owner.screenHeight - owner.hudHeight) / 2,
                            -16776961,
                            -12806913,
                            3,
                            true,
                            128,
                            60
                        );
                    } else {
                        // For an item already bought, only stats[level + 6] grows by 5 and
                        // stats[5] is left unchanged.
                        GameScreen.statsOf(owner)[level + 6] += 5;
                        owner.messageBox.configure(
                            "\\ 0000 HELP: Mua đạn thành công!",
                            owner.screenWidth / 2 - 64,
                            (owner.screenHeight - owner.hudHeight) / 2,
                            -16776961,
                            -12806913,
                            3,
                            true,
                            128,
                            60
                        );
                    }
                } else if (level == 4) {
                    // stats[2] rises by one per purchase and stops at 6.
                    if (GameScreen.statsOf(owner)[2] < 6) {
                        GameScreen.statsOf(owner)[2]++;
                    }
                    owner.messageBox.configure(
                        "\\ 0000 HELP: Mua bảo bối thành công!",
                        owner.screenWidth / 2 - 64,
                        (owner.screenHeight - owner.hudHeight) / 2,
                        -16776961,
                        -12806913,
                        3,
                        true,
                        128,
                        60
                    );
                } else {
                    // Every level above 4 lands here: stats[2] is set straight to 6 and stats[1]
                    // gains 2.
                    GameScreen.statsOf(owner)[2] = 6;
                    GameScreen.statsOf(owner)[1] += 2;
                    owner.messageBox.configure(
                        "\\ 0000 HELP: Mua bảo bối thành công!",
                        owner.screenWidth / 2 - 64,
                        (owner.screenHeight - owner.hudHeight) / 2,
                        -16776961,
                        -12806913,
                        3,
                        true,
                        128,
                        60
                    );
                }
            }
        } else if (openPanel == 3) {
            // Paint panel 3 with the volume level
            g.drawImage(panelImages[openPanel], panelX[openPanel], panelY[openPanel], 20);

            // One icon per 10 of the volume, using integer division, so 25 shows 2. Icons are
            // spaced 15 px apart, and nothing limits the row to the panel width.
            int volumeIcons = (owner.midlet.volumeLevel / 10);
            for (int i = 0; i < volumeIcons; i++) {
                g.drawImage(volumeIcon, panelX[openPanel] + 30 + i * 15, panelY[openPanel] + 50, 20);
            }
        }
    }

    /**
     * Returns the field array itself, so writes through it change the divisibility test in paint.
     */
    static int[] getMultipliers(ShopItemPanel panel) {
        return panel.costMultipliers;
    }
}
