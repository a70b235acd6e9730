/*
 * Handles one turret shot: it appears beside its owner, animates, and ends the hero's life on
 * contact. Hiding the sprite signals the turret to remove it.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class TurretBullet {
    Sprite sprite;
    private long spawnTime;
    private final Turret owner;

    public TurretBullet(Turret owner) throws IOException {
        this.owner = owner;
        this.sprite = new Sprite(owner.spriteSource.getBulletBlackImage(), 40, 10);
        owner.layers.insert(this.sprite, 0);
        // By default it sits flush against the turret's left side, 40 px being its own width;
        // facing 1 moves it to the right side.
        this.sprite.setPosition(owner.startX - 40, owner.startY + 11);
        this.spawnTime = System.currentTimeMillis();
        if (owner.facing2 == 1) {
            this.sprite.setTransform(Sprite.TRANS_MIRROR);
            this.sprite.setPosition(owner.startX + owner.sprite.getWidth(), owner.startY + 11);
        }

    }

    public final void update(GameScene scene) throws IOException {
        // A positive owner state hides the shot at once.
        if (this.owner.state > 0) {
            this.sprite.setVisible(false);
        } else {
            this.sprite.nextFrame();
            // After 2000 ms the shot expires and lets the turret fire again.
            if (System.currentTimeMillis() - this.spawnTime >= 2000L) {
                this.sprite.setVisible(false);
                Turret.resetFired(this.owner, 0);
            } else if (this.sprite.collidesWith(scene.hero, true) && scene.deathTimer == 0 && scene.respawnState == 0) {
                ++scene.deathTimer;
                scene.hero.setFrameSequence(scene.dyingFrames);
                if (scene.gun != null) {
                    scene.gun.setVisible(false);
                }

                scene.setStat(2, scene.getStat(2) - 1);
            }

        }
    }
}
