/*
 * Boss projectile that moves 8 px a frame, sideways when direction is 1 and straight down, rotated
 * 90 degrees, otherwise. It loops its flash frames in flight. Touching the hero while no death or
 * respawn is under way starts the hero's dying animation and takes one from stat 2, and reaching
 * any non-zero tile also ends the flight. After either it plays its hit frames once and hides.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class Shot
{
    private long vanishTimer;
    private int direction;
    private int stepSign;
    private int[] flashFrames;
    private int[] hitFrames;
    Sprite sprite;
    
    public Shot(final BossEnemy bossEnemy, final int direction) throws IOException {
        super();
        this.flashFrames = new int[] { 0, 1, 1, 2, 2 };
        this.hitFrames = new int[] { 3, 3, 4, 4 };
        this.direction = direction;
        this.sprite = new Sprite(bossEnemy.spriteSource.getBulletBossImage(), 20, 17);
        this.sprite.setFrameSequence(this.flashFrames);
        if (direction == 1) {
            if (bossEnemy.facing == 1) {
                this.sprite.setTransform(Sprite.TRANS_MIRROR);
                this.sprite.setPosition(bossEnemy.sprite.getRefPixelX() + 25, bossEnemy.sprite.getY() + 12);
            }
            else {
                // Any facing but 1 starts 35 px left of the boss's reference x, unmirrored.
                this.sprite.setTransform(Sprite.TRANS_NONE);
                this.sprite.setPosition(bossEnemy.sprite.getRefPixelX() - 35, bossEnemy.sprite.getY() + 12);
            }
            // The step is stepSign << 3, so facing 1 gives 8 px to the right per frame, matching the
            // mirrored sprite placed 25 px right of the boss.
            this.stepSign = 2 - bossEnemy.facing;
        }
        else {
            this.sprite.setTransform(Sprite.TRANS_ROT90);
            // Downward shots start 35 px below the boss's top, moved 5 px per step of facing away
            // from 2.
            this.sprite.setPosition(bossEnemy.sprite.getRefPixelX() + (bossEnemy.facing - 2) * 5, bossEnemy.sprite.getY() + 35);
        }
        bossEnemy.layers.insert(this.sprite, 0);
    }
    
    public final void update(final GameScene cv) throws IOException {
        // The hit sequence has four entries, so the sprite advances three times and hides on the
        // fourth update; later updates just return.
        if (this.vanishTimer > 0L) {
            if (this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1) {
                this.sprite.setVisible(false);
                return;
            }
            this.sprite.nextFrame();
        }
        else {
            if (this.direction == 1) {
                this.sprite.move(this.stepSign << 3, 0);
            }
            else {
                this.sprite.move(0, 8);
            }
            this.sprite.nextFrame();
            if (this.sprite.collidesWith(cv.hero, true)) {
                // When the hero is already dying or respawning the shot passes through and keeps
                // flying; the tile test is skipped on any frame it overlaps the hero.
                if (cv.deathTimer == 0 && cv.respawnState == 0) {
                    ++cv.deathTimer;
                    cv.hero.setFrameSequence(cv.dyingFrames);
                    if (cv.gun != null) {
                        cv.gun.setVisible(false);
                    }
                    cv.setStat(2, cv.getStat(2) - 1);
                    this.vanishTimer = 1L;
                    this.sprite.setFrameSequence(this.hitFrames);
                }
            }
            else if (cv.tileTypeAt(this.sprite.getRefPixelX(), this.sprite.getY() + this.sprite.getHeight() / 2) != 0) {
                this.vanishTimer = 1L;
                this.sprite.setFrameSequence(this.hitFrames);
            }
        }
    }
}
