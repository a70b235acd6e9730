/*
 * Moves a projectile sprite once per update according to its type, 1 to 6, and sets finished once
 * it has gone its range, hit a solid tile, dropped past the map or played its animation out. The
 * constructor takes the image and frame sequence from the scene's ResourceCache, inserts the
 * sprite into the scene's LayerManager and centres it on the start point. Callers poll finished;
 * update itself never removes the sprite.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

final class Bullet
{
    private ResourceCache sheets;
    private LayerManager layers;
    Sprite sprite;
    int type;
    int direction;
    boolean finished;
    private int startX;
    private int startY;
    private int tick;
    
    public Bullet(final GameScene cv, final int x, final int y, final int type, final int direction) throws IOException {
        super();
        this.sheets = cv.imageBank;
        this.layers = cv.layers;
        this.type = type;
        this.direction = direction;
        this.startX = x;
        this.startY = y;
        // The type picks image, cell size and frame sequence; types 2, 5 and 6 keep the image's
        // default sequence, which update plays through for types 2 and 5.
        if (this.type == 1) {
            this.sprite = new Sprite(this.sheets.getBulletImage(), 20, 20);
            this.sprite.setFrameSequence(this.sheets.bulletType1Frames);
        }
        else if (this.type == 2) {
            this.sprite = new Sprite(this.sheets.getWaterImage(), 15, 15);
        }
        else if (this.type == 3) {
            this.sprite = new Sprite(this.sheets.getBulletImage(), 20, 20);
            this.sprite.setFrameSequence(this.sheets.bulletType3Frames);
        }
        else if (this.type == 4) {
            this.sprite = new Sprite(this.sheets.getBulletImage(), 20, 20);
            this.sprite.setFrameSequence(this.sheets.bulletType4Frames);
        }
        else if (this.type == 5) {
            this.sprite = new Sprite(this.sheets.getBulletBeamImage(), 20, 32);
        }
        else if (this.type == 6) {
            this.sprite = new Sprite(this.sheets.getBulletSpecial2Image(), 40, 40);
        }
        // Direction 1 gives transform 0 (TRANS_NONE) and -1 gives 2 (TRANS_MIRROR), so a
        // projectile heading left is drawn flipped.
        this.sprite.setTransform(-this.direction + 1);
        this.layers.insert(this.sprite, 1);
        // The reference pixel has to be defined before setRefPixelPosition so the start point
        // lands on the sprite's centre, one pixel right of the exact middle.
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2 + 1, this.sprite.getHeight() / 2);
        this.sprite.setRefPixelPosition(this.startX, this.startY);
    }
    
    public final void update(final GameScene cv) {
        if (this.type == 1) {
            this.sprite.nextFrame();
            this.sprite.move(this.direction * 15, 0);
            // At 15 px a frame, 96 px is passed on the seventh update (105 px).
            if (Math.abs(this.sprite.getRefPixelX() - this.startX) > 96) {
                this.finished = true;
            }
        }
        else if (this.type != 2 && this.type != 5) {
            if (this.type == 3) {
                this.sprite.nextFrame();
                this.sprite.move(this.direction * 15, 0);
                // 64 px is passed on the fifth update (75 px); tile types 1 and 3 end it sooner.
                if (Math.abs(this.sprite.getRefPixelX() - this.startX) > 64) {
                    this.finished = true;
                }
                final int tileType = cv.tileTypeAt(this.sprite.getRefPixelX(), this.sprite.getRefPixelY());
                if (tileType == 1 || tileType == 3) {
                    this.finished = true;
                }
            }
            else if (this.type == 4) {
                this.sprite.nextFrame();
                this.sprite.move(this.direction << 2, -9);
                // Rising 9 px a frame, it passes 96 px of height on the eleventh update (99 px).
                if (Math.abs(this.sprite.getRefPixelY() - this.startY) > 96) {
                    this.finished = true;
                }
            }
            else if (this.type == 6) {
                // thrown in an arc: rises first, then falls
                ++this.tick;
                // The shift applies after the subtraction: tick 1 gives -12, tick 7 gives 0 and
                // tick 8 gives +2, so it rises for six updates, then falls faster each frame until
                // its top reaches the map's height.
                this.sprite.move(this.direction * 13, this.tick - 7 << 1);
                if (this.sprite.getY() >= cv.map.getHeight()) {
                    this.finished = true;
                }
            }
        }
        else if (this.sprite.getFrame() != this.sprite.getFrameSequenceLength() - 1) {
            this.sprite.move(this.direction << 3, 0);
            this.sprite.nextFrame();
        }
        else {
            this.finished = true;
        }
    }
}
