/*
 * Drives one boss enemy per game tick. tick updates its shots, then runs the defeat countdown once
 * stateStartTime is set; otherwise it checks bullet hits, walks toward the hero and picks an
 * attack. attackPhase selects the behaviour: 0 walks and chooses, 1 fires a ranged shot, 2 jumps.
 * attackStart is shared between the phases, as a millisecond timestamp in phase 1 and as a tick
 * counter in phase 2. checkEnemyHits lowers hitsLeft and uses counter to give a blinking stretch
 * during which new hits are ignored.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Boss that walks toward the hero, then either jumps (phase 2) or fires a ranged shot (phase 1).
 * Once its hits run out it blinks and ends the stage by setting gameScene.stageResult to 2.
 */
final class BossEnemy extends Hazard {

    private static final int SIZE = 46;

    /**
     * Shots fired by the boss; tick updates them and drops each one once its sprite turns
     * invisible.
     */
    private Vector projectiles = new Vector();
    /**
     * Start time in ms of the pause after a ranged shot; 0 means no pause is running.
     */
    private long restStart;
    /**
     * In phase 1 this is the time in ms when the shot was fired; in phase 2 it counts jump ticks
     * from 1 to 19; 0 means no attack is under way.
     */
    private long attackStart;

    LayerManager layers;

    private int attackPhase;
    private Random random = new Random();

    public BossEnemy(GameScene gameScene, int anchorX, int anchorY) throws IOException {
        super.spriteSource = gameScene.imageBank;
        layers = gameScene.layers;
        tileLayer = gameScene.map;
        tileMap = gameScene.tiles;
        tileWidth = gameScene.tileWidth;
        tileHeight = gameScene.tileHeight;
        bullets = gameScene.bullets;
        normalFrames = new int[]{0, 0, 1, 1, 2, 2, 3, 3};
        alertFrames = new int[]{4, 5};
        hurtFrames = new int[]{6, 7};
        sprite = new Sprite(Image.createImage("/Character/boss.png"), SIZE, SIZE);
        super.hitsLeft = 16;
        sprite.setFrameSequence(normalFrames);
        // The reference pixel is at the centre (23, 23), so getRefPixelX, used for the hero
        // distance and the hit effect, gives the boss centre.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        layers.append(sprite);
        startY = 256 - sprite.getHeight();
        startX = 160;
        sprite.setPosition(startX, startY);
        facing = 3;
        super.hitsLeft = 20;
        return;
    }

    public final void checkEnemyHits(GameScene gameScene) {
        if (counter > 0) {
            counter++;
            if (counter % 2 == 0) {
                sprite.setVisible(true);
            } else {
                sprite.setVisible(false);
            }
            // counter runs from 1 to 14 across calls, so after a hit the boss blinks for 13 calls
            // and takes no further hits until counter is back at 0.
            if (counter == (7 * 2)) {
                counter = 0;
            }
            return;
        }
        Bullet bullet;
        // counter is checked only on entry, so every overlapping bullet in this one call deals
        // damage.
        for (int index = 0; index < bullets.size(); index++) {
            bullet = (Bullet) bullets.elementAt(index);
            if (!bullet.sprite.collidesWith(sprite, true)) {
                continue;
            }
            bullet.finished = true;
            try {
                gameScene.effects.addElement(new Projectile2(gameScene, sprite.getRefPixelX(), sprite.getRefPixelY(), 2));
            } catch (IOException ioexception) {
            }
            // Bullet types 2 and 3 deal 2 damage and others deal 1; with hitsLeft at 20, ten
            // type-2 hits or twenty other hits defeat the boss.
            if (bullet.type == 2 || bullet.type == 3) {
                hitsLeft -= 2;
            } else {
                hitsLeft--;
            }
            counter++;
            if (hitsLeft <= 0) {
                // A nonzero stateStartTime makes tick skip all combat from the next call on and
                // run the defeat countdown.
                stateStartTime = System.currentTimeMillis();
            }
        }
        return;
    }

    public final void tick(GameScene gameScene) {
        // Stepping index back after removeElementAt keeps the shot that slid into this slot from
        // being skipped.
        for (int index = 0; index < projectiles.size(); index++) {
            Shot shot = (Shot) projectiles.elementAt(index);
            try {
                shot.update(gameScene);
            } catch (IOException ioexception) {
            }
            if (!shot.sprite.isVisible()) {
                projectiles.removeElementAt(index);
                index--;
            }
        }
        // Defeated: blink, then hide, then end the stage
        if (stateStartTime > 0L) {
            if (System.currentTimeMillis() - stateStartTime >= 5000L) {
                gameScene.stageResult = 2;
            } else if (System.currentTimeMillis() - stateStartTime >= 3000L) {
                sprite.setVisible(false);
            } else if (sprite.isVisible()) {
                sprite.setVisible(false);
            } else {
                sprite.setVisible(true);
            }
            return;
        }
        checkEnemyHits(gameScene);
        if (attackStart > 0L) {
            switch (attackPhase) {

                case 1:
                    // Phase 1 cooldown: 100 ms after the shot the frame resets to 0, and at 1000
                    // ms the attack ends and restStart begins the 1500 ms pause.
                    if (System.currentTimeMillis() - attackStart >= 1000L) {
                        attackStart = 0L;
                        attackPhase = 0;
                        restStart = System.currentTimeMillis();
                        sprite.setFrameSequence(normalFrames);
                    } else if (System.currentTimeMillis() - attackStart >= 100L) {
                        sprite.setFrame(0);
                    }
                    break;
            }
        } else {
            // While more than 64 pixels away, the boss walks 4 pixels per tick toward the hero;
            // the sprite is mirrored for facing 1 (moving right) and left as is for facing 3.
            if (sprite.getRefPixelX() < (gameScene.hero.getRefPixelX() - 64)) {
                if (facing != 1) {
                    facing = 1;
                    sprite.setTransform(Sprite.TRANS_MIRROR);
                }
                sprite.move(4, 0);
                sprite.nextFrame();
            } else if (sprite.getRefPixelX() > (gameScene.hero.getRefPixelX() + 64)) {
                if (facing != 3) {
                    facing = 3;
                    sprite.setTransform(Sprite.TRANS_NONE);
                }
                sprite.move(-4, 0);
                sprite.nextFrame();
            } else {
                sprite.setFrame(0);
            }
            // During the pause the boss still walks, but it chooses no attack.
            if (restStart > 0L) {
                if (System.currentTimeMillis() - restStart >= 1500L) {
                    restStart = 0L;
                }
            } else if (attackPhase == 0) {
                // Close to the hero: jump attack; otherwise maybe a ranged shot
                if (Math.abs(sprite.getRefPixelX() - gameScene.hero.getRefPixelX()) <= 64) {
                    sprite.setFrameSequence(hurtFrames);
                    attackPhase = 2;
                } else {
                    // nextInt(100) gives 0 to 99; values 31 to 99 (69 out of 100) start a ranged
                    // shot, and the rest stay in phase 0 and roll again on the next tick.
                    attackPhase = random.nextInt(100);
                    if (attackPhase > 30) {
                        attackPhase = 1;
                        sprite.setFrameSequence(alertFrames);
                    } else {
                        attackPhase = 0;
                    }
                }
            }
        }
        try {
            switch (attackPhase) {

                case 1:
                    // The shot is fired only once; on later ticks attackStart is nonzero, so only
                    // the timing branch above runs.
                    if (attackStart == 0L) {
                        sprite.nextFrame();
                        projectiles.addElement(new Shot(this, 1));
                        attackStart = System.currentTimeMillis();
                    }
                    break;

                case 2:
                    // attackStart counts jump ticks here
                    attackStart++;
                    // The horizontal step is (2 - facing) * 4, which is +4 for facing 1 and -4 for
                    // facing 3. The vertical step is (attackStart - 10) * 2: -18 on tick 1, 0 on
                    // tick 10 and +18 on tick 19. The 19 steps add up to 0, so the boss lands at
                    // its starting height.
                    sprite.move((2 - facing) << 2, ((int) attackStart - 10) << 1);
                    if (attackStart == 9L) {
                        sprite.nextFrame();
                        projectiles.addElement(new Shot(this, 2));
                        break;
                    }
                    // Ticks before 12, apart from tick 9, hold frame 0; ticks 12 to 18 leave the
                    // frame as it was set.
                    if (attackStart < 12L) {
                        sprite.setFrame(0);
                        break;
                    }
                    // Unlike phase 1, ending the jump starts no restStart pause, so the next tick
                    // can choose another attack at once.
                    if (attackStart == 19L) {
                        attackStart = 0L;
                        sprite.setFrameSequence(normalFrames);
                        attackPhase = 0;
                    }
                    break;
            }
        } catch (IOException ioexception) {
        }
        return;
    }
}
