/*
 * Base enemy logic shared by subclasses. It holds the enemy sprite, a sleep-effect sprite, and
 * references to the scene's tiles and bullet list, and it runs a small state machine. update tests
 * bullets and the hero only while the enemy is in a state that allows it. checkEnemyHits moves the
 * enemy into a state named by the hitting bullet's type, and updateState plays that state out on
 * wall-clock timers before returning to state 0. tick is empty here, so a subclass decides the
 * per-frame call order.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class Hazard {
    Sprite sprite;
    Sprite effectSprite;
    ResourceCache spriteSource;
    TiledLayer tileLayer;
    byte[][] tileMap;
    Vector bullets;
    int tileWidth;
    int tileHeight;
    int startX;
    int startY;
    int facing;
    int moveStep;
    boolean movingRight;
    int fallSpeed;
    int spawnY;
    boolean attacking;
    int maxHits;
    int hitsLeft;
    /**
     * Start time of the current timed state in milliseconds. In states 3, 4 and 6, a value of 0
     * means the knock arc is still running.
     */
    long stateStartTime;
    int[] normalFrames;
    int[] alertFrames;
    int[] hurtFrames;
    int[] stompFrames;
    boolean done;
    /**
     * 0 is the active state. Other values are copied from a bullet type in checkEnemyHits and
     * played out in updateState.
     */
    int state;
    /**
     * Step counter for the knock arc. It is also raised by each bullet hit, and update skips all
     * hit checks while it is above 0.
     */
    int counter;
    private int knockDirection;

    protected final void updateState(GameScene scene) {
        // Sleep state: the effect animates for 5000 ms. A falling hero whose feet are within 32 px
        // of the sprite's top bounces off with startJump(11); update runs no hero check in this
        // state.
        if (this.state == 1) {
            this.effectSprite.nextFrame();
            if (System.currentTimeMillis() - this.stateStartTime >= 5000L) {
                this.effectSprite.setVisible(false);
                this.stateStartTime = 0L;
                this.sprite.setFrameSequence(this.normalFrames);
                this.state = 0;
            }

            if (scene.hero.collidesWith(this.sprite, true) && scene.falling) {
                if (Math.abs(scene.hero.getY() + scene.hero.getHeight() - this.sprite.getY()) <= 32) {
                    this.sprite.nextFrame();
                    scene.startJump(11);
                }

                return;
            }
        } else if (this.state != 3 && this.state != 4 && this.state != 6) {
            // State 5 keeps the enemy animating for 4000 ms, then returns it to state 0 without
            // moving it.
            if (this.state == 5) {
                this.sprite.nextFrame();
                if (System.currentTimeMillis() - this.stateStartTime >= 4000L) {
                    this.state = 0;
                    this.stateStartTime = 0L;
                }
            }
        } else if (this.stateStartTime == 0L) {
            // Across the ten steps, the sprite ends 110 * knockDirection px sideways and 20 px
            // lower, because the vertical steps sum to 4 * (55 - 50).
            ++this.counter;
            // Over 10 ticks the sprite moves sideways by 2 * knockDirection * counter. It moves
            // vertically by (counter - 5) * 4, which runs -16, -12, ... 0 ... +20, so it rises and
            // then falls.
            this.sprite.move((this.knockDirection << 1) * this.counter, (this.counter - 5) << 2);
            // At step 10 the sprite hides, and the timestamp starts the 8000 ms wait checked
            // below.
            if (this.counter == 10) {
                this.stateStartTime = System.currentTimeMillis();
                this.counter = 0;
                this.sprite.setVisible(false);
                return;
            }
        } else if (System.currentTimeMillis() - this.stateStartTime >= 8000L) {
            this.state = 0;
            this.stateStartTime = 0L;
            this.sprite.setVisible(true);
            this.sprite.setPosition(this.startX, this.startY);
            this.sprite.setFrameSequence(this.normalFrames);
            return;
        }
    }

    protected void checkEnemyHits(GameScene scene) {
        for (int i = 0; i < this.bullets.size(); ++i) {
            Bullet bullet;
            // Type 2 bullets pass through with no effect.
            if ((bullet = (Bullet) this.bullets.elementAt(i)).sprite.collidesWith(this.sprite, true) && bullet.type != 2) {
                // The hit effect is optional: a failed image load is ignored and the hit still
                // counts.
                try {
                    scene.effects.addElement(new Projectile2(scene, this.sprite.getRefPixelX(), this.sprite.getRefPixelY(), 2));
                } catch (IOException e) {
                }

                // Type 5 does no damage. It switches to state 5 at once, and the return leaves any
                // remaining bullets for the next frame.
                if (bullet.type == 5) {
                    bullet.finished = true;
                    this.stateStartTime = System.currentTimeMillis();
                    this.state = bullet.type;
                    return;
                }

                // Type 1 costs one hit point and any other type costs two. With maxHits 1, any hit
                // drops hitsLeft to 0 or below.
                if (bullet.type == 1) {
                    --this.hitsLeft;
                } else {
                    this.hitsLeft -= 2;
                }

                ++this.counter;
                // A knockout refills hitsLeft, so the enemy comes back at full strength, and
                // stores the bullet's direction for the knock arc.
                if (this.hitsLeft <= 0) {
                    this.knockDirection = bullet.direction;
                    this.counter = 0;
                    this.hitsLeft = this.maxHits;
                    this.state = bullet.type;
                    if (this.state == 1) {
                        // When facing is 1, the sleep effect sits near the right end, 10 px in
                        // from the edge; otherwise it sits at the sprite's top-left corner.
                        if (this.facing == 1) {
                            this.effectSprite.setPosition(this.sprite.getX() + this.sprite.getWidth() - 10, this.sprite.getY());
                        } else {
                            this.effectSprite.setPosition(this.sprite.getX(), this.sprite.getY());
                        }

                        this.effectSprite.setVisible(true);
                        this.stateStartTime = System.currentTimeMillis();
                    }
                }

                if (bullet.type == 1) {
                    this.sprite.setFrameSequence(this.stompFrames);
                } else {
                    this.sprite.setFrameSequence(this.hurtFrames);
                }

                bullet.finished = true;
            }
        }
    }

    protected void checkPlayerHit(GameScene scene) {
        // deathTimer becomes nonzero on the first touch, so one contact lowers stat 2 once however
        // many frames the overlap lasts.
        if (scene.deathTimer == 0 && scene.respawnState == 0 && this.sprite.collidesWith(scene.hero, true)) {
            ++scene.deathTimer;
            scene.hero.setFrameSequence(scene.dyingFrames);
            if (scene.gun != null) {
                scene.gun.setVisible(false);
            }

            scene.setStat(2, scene.getStat(2) - 1);
        }
    }

    protected void update(GameScene scene) {
        // During state 4 the enemy still hurts the hero on contact but ignores bullets. States 3,
        // 5, 6 and 1 check nothing.
        if (this.state == 4) {
            this.checkPlayerHit(scene);
        } else if (this.state <= 0) {
            if (this.counter <= 0) {
                this.checkEnemyHits(scene);
                this.checkPlayerHit(scene);
            }
        }
    }

    public void tick(GameScene scene) {
    }
}
