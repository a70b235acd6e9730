/*
 * Collectable item drawn from the eatable sheet, showing the frame equal to its type. update does
 * nothing while the hero is a full screen width or height away. On first pixel-level contact it
 * adds 100 times the type to the score, shows the points, applies the type's effect and starts a
 * short vanish sequence, after which done is set.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class Pickup extends GameObject
{
    private Random random;
    
    /**
     * A negative type picks a random type from 2 to 7.
     */
    public Pickup(final GameScene cv, final int x, final int y, final int type) throws IOException {
        super();
        this.random = new Random();
        this.sheets = cv.imageBank;
        this.type = type;
        this.sprite = new Sprite(this.sheets.getEatableImage(), 32, 32);
        this.posX = x;
        this.posY = y;
        cv.layers.insert(this.sprite, cv.layers.getSize() - 1);
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.sprite.setRefPixelPosition(this.posX, this.posY);
        if (type < 0) {
            // nextInt(6) gives 0 to 5, so the random type is 2 to 7.
            this.type = this.random.nextInt(6) + 2;
        }
        else {
            this.type = type;
        }
        this.sprite.setFrame(this.type);
    }
    
    @Override
    public final void update(final Graphics g, final GameScene cv) {
        if (Math.abs(this.sprite.getRefPixelX() - cv.hero.getRefPixelX()) >= cv.screenWidth) {
            return;
        }
        if (Math.abs(this.sprite.getRefPixelY() - cv.hero.getRefPixelY()) >= cv.screenHeight) {
            return;
        }
        // Vanish sequence: timer 1 becomes 2, the next update switches to frame 0, and the one
        // after sets done; a type 0 item is already on frame 0, so it is done on the next update.
        if (this.timer > 0L) {
            if (this.sprite.getFrame() == 0) {
                this.done = true;
            }
            else if (this.timer == 1L) {
                ++this.timer;
            }
            else {
                this.sprite.setFrame(0);
            }
        }
        else if (this.sprite.collidesWith(cv.hero, true)) {
            // the help text is shown only once; stat 4 records it as a multiple of 7
            if (cv.getStat(4) % 7 != 0) {
                cv.setStat(4, cv.getStat(4) * 7);
                cv.dialog.configure("\\ 0000 HELP: Nh\u1eefng \u0111\u1ed3 v\u1eadt thu l\u01b0\u1ee3m tr\u00ean \u0111\u01b0\u1eddng gi\u00fap t\u0103ng s\u1ed1 \u0111i\u1ec3m ki\u1ebfm \u0111\u01b0\u1ee3c.\\ 0000 \u0102n \u0111\u1ee7 100 m\u00f3n s\u1ebd \u0111\u01b0\u1ee3c th\u01b0\u1edfng th\u00eam m\u1ed9t m\u1ea1ng.", cv.screenWidth / 2 - 64, (cv.screenHeight - cv.bottomMargin) / 2, -16776961, -12806913, 3, true, 128, 60);
            }
            // Example: a type 5 item shows 500 and adds 500 to the score.
            cv.effects.addElement(new FloatingText(this.posX, this.posY, String.valueOf(100 * this.type), 1));
            cv.score += 100 * this.type;
            if (this.type == 1) {
                ++cv.extraCounter;
            }
            else if (this.type == 8) {
                cv.setStat(1, cv.getStat(1) + 1);
                cv.effects.addElement(new FloatingText(this.posX, this.posY - 16, "UP", 3));
            }
            else if (this.type == 9 && cv.timerStart == 0L) {
                cv.startTimedFlight();
            }
            else {
                // Every 100 ordinary items add one to stat 1 and restart the count.
                cv.setStat(3, cv.getStat(3) + 1);
                if (cv.getStat(3) >= 100) {
                    cv.setStat(1, cv.getStat(1) + 1);
                    cv.setStat(3, 0);
                }
            }
            this.timer = 1L;
        }
    }
}
