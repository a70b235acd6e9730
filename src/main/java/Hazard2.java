/*
 * Runs one of six ground hazards picked by type, each a Sprite inserted into the scene's layers
 * and stepped once per update call. Types 1 and 3 animate in place, type 2 also launches a rising
 * part every fifth animation cycle, type 4 springs up and drops back, and types 5 and 6 walk left.
 * Types 1 to 3 share updateCooldown, which reads the scene's shared bullet list so a type 5 bullet
 * can pause the trap sprite. Hero contact starts the scene's death sequence and takes one from
 * stat 2.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class Hazard2 extends GameObject {
    private Vector bullets;
    private Sprite partSprite;
    private int cycles;
    private int verticalSpeed;
    private int maxSpeed;

    public Hazard2(GameScene scene, int x, int groundY, int type) throws IOException {
        this.sheets = scene.imageBank;
        this.type         = type;
        this.bullets      = scene.bullets;
        if (type == 1) {
            this.sprite = new Sprite(this.sheets.getTrap1Image(), 35, 35);
            this.sprite.setFrameSequence(this.sheets.trapFrames);
        } else if (type == 2) {
            this.sprite = new Sprite(this.sheets.getTrap2Image(), 35, 35);
            this.partSprite = new Sprite(this.sheets.getBulletTrap2Image(), 60, 48);
            // The part starts 15 px left of x and 40 px above the trap's top edge, which is the
            // same spot update returns it to.
            this.partSprite.setPosition(x - 15, groundY - this.sprite.getHeight() - 40);
            this.partSprite.setFrameSequence(this.sheets.partFrames);
            // Index 0 is drawn on top in a LayerManager, so size - 1 lands just above the
            // bottom-most layer.
            scene.layers.insert(this.partSprite, scene.layers.getSize() - 1);
            this.sprite.setFrameSequence(this.sheets.trapFrames);
        } else if (type == 3) {
            this.sprite = new Sprite(this.sheets.getTrap3Image(), 53, 53);
            this.sprite.setFrameSequence(this.sheets.trapFrames);
        } else if (type == 4) {
            this.sprite = new Sprite(this.sheets.getTrap4Image(), 20, 45);
            this.sprite.setFrameSequence(this.sheets.trap4Frames);
            // maxSpeed is 12 to 16.
            this.maxSpeed      = (new Random()).nextInt(5) + 12;
            this.verticalSpeed = this.maxSpeed;
            // (10, 22) is near the middle of the 20x45 frame, so TRANS_ROT180 flips
            // the sprite roughly in place.
            this.sprite.defineReferencePixel(10, 22);
        } else if (type == 5) {
            this.sprite = new Sprite(this.sheets.getSaurus1Image(), 60, 34);
            this.sprite.setFrameSequence(this.sheets.saurus1Frames);
            this.maxSpeed = -8;
            this.sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (type == 6) {
            this.sprite = new Sprite(this.sheets.getSaurus2Image(), 60, 45);
            this.sprite.setFrameSequence(this.sheets.saurus2Frames);
            this.maxSpeed = -6;
            this.sprite.setTransform(Sprite.TRANS_MIRROR);
        }

        this.posX = x;
        this.posY = groundY - this.sprite.getHeight();
        scene.layers.insert(this.sprite, scene.layers.getSize() - 1);
        this.sprite.setPosition(this.posX, this.posY);
    }

    /**
     * The zero checks make one contact count only once, because the increment leaves deathTimer
     * nonzero for later overlapping frames.
     */
    private void checkHit(GameScene scene) {
        if (this.sprite.collidesWith(scene.hero, true) && scene.deathTimer == 0 && scene.respawnState == 0) {
            ++scene.deathTimer;
            scene.hero.setFrameSequence(scene.dyingFrames);
            if (scene.gun != null) {
                scene.gun.setVisible(false);
            }

            scene.setStat(2, scene.getStat(2) - 1);
        }

    }

    // a type 5 bullet disables the hazard for 6 seconds
    private void updateCooldown(GameScene scene) {
        // A zero timer means active; even on the frame a bullet lands, the trap still animates and
        // checks for a hit.
        if (this.timer == 0L) {
            for(int index = 0; index < this.bullets.size(); ++index) {
                Bullet bullet;
                if ((bullet = (Bullet)this.bullets.elementAt(index)).type == 5 && bullet.sprite.collidesWith(this.sprite, true) && scene.respawnState == 0) {
                    this.timer = System.currentTimeMillis();
                    break;
                }
            }

            this.sprite.nextFrame();
            this.checkHit(scene);
        } else if (System.currentTimeMillis() - this.timer >= 6000L) {
            this.timer = 0L;
        }
    }

    public final void update(Graphics g, GameScene scene) {
        if (this.type != 1 && this.type != 3) {
            if (this.type == 2) {
                if (this.partSprite.isVisible()) {
                    if (this.partSprite.collidesWith(scene.hero, true) && scene.respawnState == 0 && scene.deathTimer == 0) {
                        ++scene.deathTimer;
                        scene.hero.setFrameSequence(scene.dyingFrames);
                        if (scene.gun != null) {
                            scene.gun.setVisible(false);
                        }

                        scene.setStat(2, scene.getStat(2) - 1);
                    }

                    // At the end of its sequence the part hides, returns to its start and steps
                    // once more, wrapping to frame 0.
                    if (this.partSprite.getFrame() == this.partSprite.getFrameSequenceLength() - 1) {
                        this.partSprite.setVisible(false);
                        this.partSprite.setPosition(this.posX - 15, this.posY - 40);
                        this.partSprite.nextFrame();
                    } else {
                        this.partSprite.nextFrame();
                        this.partSprite.move(0, -4);
                    }
                } else if (this.timer == 0L && this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1) {
                    ++this.cycles;
                    if (this.cycles == 5) {
                        this.cycles = 0;
                        this.partSprite.setVisible(true);
                    }
                }

                this.updateCooldown(scene);
            } else if (this.type == 4) {
                // With maxSpeed 12, speed runs 11 down to -12: the sprite moves 22, 20, ... px up,
                // flips at 0 and falls, netting 24 px down, hence the position reset.
                if (this.timer <= 0L) {
                    --this.verticalSpeed;
                    this.sprite.nextFrame();
                    if (this.verticalSpeed == 0) {
                        this.sprite.setTransform(Sprite.TRANS_ROT180);
                    }

                    this.sprite.move(0, -2 * this.verticalSpeed);
                    if (this.verticalSpeed == -this.maxSpeed) {
                        this.verticalSpeed = this.maxSpeed;
                        this.sprite.setTransform(Sprite.TRANS_NONE);
                        this.sprite.setPosition(this.posX, this.posY);
                        // The else branch counts timer from 1 to 20, which gives an idle of 19
                        // updates between jumps.
                        ++this.timer;
                    }

                    this.checkHit(scene);
                } else {
                    ++this.timer;
                    if (this.timer >= 20L) {
                        this.timer = 0L;
                    }
                }
            } else {
                if (this.timer > 0L) {
                    ++this.timer;
                    // Step t moves (2t, 4(t - 5)): t = 2 goes 4 right and 12 up, and t = 9 goes 18
                    // right and 16 down.
                    this.sprite.move((int)(2L * this.timer), (int)(this.timer - 5L) << 2);
                    if (this.timer == 10L) {
                        this.timer = 0L;
                        this.done = true;
                    }
                } else if (this.sprite.getX() + this.sprite.getWidth() < 0) {
                    this.done = true;
                } else {
                    this.checkHit(scene);
                    this.sprite.move(this.maxSpeed, 0);
                    this.sprite.nextFrame();
                }
            }
        } else {
            this.updateCooldown(scene);
        }
    }
}
