/*
 * An enemy that patrols back and forth near its spawn point, reusing Hazard's hit and state logic.
 * The constructor takes the shared map, tile grid, bullet list and frame sequences from the scene.
 * It then adds the enemy and its hidden sleep effect to the scene's layers. The patrol methods
 * turn the enemy around at a 0 tile underfoot, a wall tile, or 96 px from its start, and start a
 * pause when none is running. tick animates that pause and then runs updateState, update and
 * updateMovement in that order.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class WalkingEnemy extends Walker {
    public WalkingEnemy(GameScene scene, int x, int y) throws IOException {
        this.spriteSource = scene.imageBank;
        this.tileLayer = scene.map;
        this.tileMap = scene.tiles;
        this.tileWidth = scene.tileWidth;
        this.tileHeight = scene.tileHeight;
        this.bullets = scene.bullets;
        this.normalFrames = this.spriteSource.normalFrames;
        this.alertFrames = this.spriteSource.alertFrames;
        this.hurtFrames = this.spriteSource.hurtFrames;
        this.stompFrames = this.spriteSource.stompFrames;
        this.sprite = new Sprite(this.spriteSource.getSaurus1Image(), 60, 34);
        this.moveStep = 8;
        // A single hit from any damaging bullet knocks this enemy out.
        this.maxHits = 1;
        // y is the ground line: the sprite's bottom edge is placed on it.
        this.sprite.setPosition(x, y - this.sprite.getHeight());
        this.hitsLeft = this.maxHits;
        this.sprite.setFrameSequence(this.normalFrames);
        this.sprite.setTransform(Sprite.TRANS_MIRROR);
        // In the layer stack, a higher index is drawn further back. This index puts the sprite in
        // front of the two rearmost layers and behind the rest.
        scene.layers.insert(this.sprite, scene.layers.getSize() - 2);
        this.facing = 3;
        this.movingRight = false;
        // Centred reference pixel: at 60 px wide, refPixelX is x + 30, which the patrol range
        // checks subtract back out.
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.startY = this.sprite.getY();
        this.startX = this.sprite.getX();
        this.effectSprite = new Sprite(this.spriteSource.getSleepImage(), 25, 15);
        this.effectSprite.defineReferencePixel(this.effectSprite.getWidth() / 2, this.effectSprite.getHeight() / 2);
        scene.layers.insert(this.effectSprite, scene.layers.getSize() - 2);
        this.effectSprite.setVisible(false);
    }

    protected final void patrolRight() {
        // Turns around when the tile just past the right edge at foot level is 0, or when the tile
        // ahead at mid-height is 1, 3 or 4.
        if (this.tileAt(this.sprite.getX() + this.sprite.getWidth(), this.sprite.getY() + this.sprite.getHeight()) == 0) {
            if (this.cooldown == 0) {
                ++this.cooldown;
            }

            this.movingRight = false;
        } else {
            int frontTile;
            if ((frontTile = this.tileAt(this.sprite.getX() + this.sprite.getWidth(), this.sprite.getRefPixelY())) != 1 && frontTile != 3 && frontTile != 4) {
                // refPixelX - width / 2 equals x, so the enemy turns once x exceeds startX + 96.
                if (this.sprite.getRefPixelX() - this.startX - this.sprite.getWidth() / 2 > 96) {
                    if (this.cooldown == 0) {
                        ++this.cooldown;
                    }

                    this.movingRight = false;
                } else {
                    this.walkRight(this.normalFrames);
                }
            } else {
                if (this.cooldown == 0) {
                    ++this.cooldown;
                }

                this.movingRight = false;
            }
        }
    }

    protected final void patrolLeft() {
        // The left probe looks moveStep, 8 px, past the left edge at foot level.
        if (this.tileAt(this.sprite.getX() - this.moveStep, this.sprite.getY() + this.sprite.getHeight()) == 0) {
            if (this.cooldown == 0) {
                ++this.cooldown;
            }

            this.movingRight = true;
        } else {
            int frontTile;
            if ((frontTile = this.tileAt(this.sprite.getX(), this.sprite.getRefPixelY())) != 1 && frontTile != 3 && frontTile != 4) {
                // As on the right, half the width is added back, so the pause starts once x <
                // startX - 96.
                if (this.startX - this.sprite.getRefPixelX() + this.sprite.getWidth() / 2 > 96) {
                    if (this.cooldown == 0) {
                        ++this.cooldown;
                    }

                    this.movingRight = true;
                } else {
                    this.walkLeft(this.normalFrames);
                }
            } else {
                if (this.cooldown == 0) {
                    ++this.cooldown;
                }

                this.movingRight = true;
            }
        }
    }

    public final void tick(GameScene scene) {
        // A pause runs while cooldown is between 1 and 15. The first tick switches to alert
        // frames, and the tick that raises it to 16 ends the pause, so a pause lasts 15 ticks.
        if (this.cooldown > 0) {
            if (this.cooldown == 1) {
                this.sprite.setFrameSequence(this.alertFrames);
            }

            ++this.cooldown;
            this.sprite.nextFrame();
            if (this.cooldown > 15) {
                this.cooldown = 0;
            }
        }

        this.updateState(scene);
        this.update(scene);
        this.updateMovement();
    }
}
