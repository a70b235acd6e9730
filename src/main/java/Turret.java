/*
 * Runs a fixed turret hazard built on Hazard, using one frame sequence for all of its states,
 * together with its bullets. Each tick updates the bullets and drops hidden ones, then runs
 * Hazard's updateState and update. Only when fired is 0 and state is not positive does it animate
 * and fire. fired limits it to one shot at a time, and a bullet clears it through resetFired once
 * it expires.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

final class Turret extends Hazard {
    private Vector turretBullets = new Vector();
    private int fired;
    LayerManager layers;
    int facing2;

    public Turret(GameScene scene, int x, int groundY, int facing) throws IOException {
        this.spriteSource = scene.imageBank;
        this.layers       = scene.layers;
        this.tileLayer    = scene.map;
        this.tileMap      = scene.tiles;
        this.tileWidth     = scene.tileWidth;
        this.tileHeight     = scene.tileHeight;
        this.bullets      = scene.bullets;
        this.facing2      = facing;
        this.normalFrames = this.spriteSource.turretFrames;
        this.alertFrames  = this.normalFrames;
        this.hurtFrames   = this.normalFrames;
        this.stompFrames  = this.normalFrames;
        this.sprite       = new Sprite(this.spriteSource.getBlackImage(), 63, 30);
        this.maxHits      = 1;
        this.hitsLeft     = this.maxHits;
        this.sprite.setFrameSequence(this.normalFrames);
        this.layers.insert(this.sprite, this.layers.getSize() - 2);
        this.startY = groundY - this.sprite.getHeight();
        this.startX = x;
        // Facing 1 mirrors the sprite and shifts it left by its width, so x marks the turret's
        // right edge.
        if (facing == 1) {
            this.sprite.setTransform(Sprite.TRANS_MIRROR);
            this.startX -= this.sprite.getWidth();
        }

        this.sprite.setPosition(this.startX, this.startY);
        this.effectSprite = new Sprite(this.spriteSource.getBulletBeamImage(), 25, 15);
        this.effectSprite.defineReferencePixel(this.effectSprite.getWidth() / 2, this.effectSprite.getHeight() / 2);
        this.layers.insert(this.effectSprite, this.layers.getSize() - 2);
        this.effectSprite.setVisible(false);
    }

    public final void tick(GameScene scene) {
        int index = 0;

        while(true) {
            // index only advances past kept bullets, since removeElementAt shifts the next one
            // into the current slot.
            if (index < this.turretBullets.size()) {
                TurretBullet bullet = (TurretBullet)this.turretBullets.elementAt(index);

                try {
                    bullet.update(scene);
                } catch (IOException e) {
                }

                if (bullet.sprite.isVisible()) {
                    ++index;
                    continue;
                }

                this.layers.remove(bullet.sprite);
                this.turretBullets.removeElementAt(index);
                continue;
            }

            this.updateState(scene);
            this.update(scene);
            // There is no animation or firing while a shot is pending or state is positive.
            if (this.fired > 0 || this.state > 0) {
                return;
            }

            this.sprite.nextFrame();
            // fire one bullet when the hero comes within 32 pixels horizontally
            if (Math.abs(this.sprite.getX() + this.sprite.getWidth() / 2 - scene.hero.getRefPixelX()) <= 32 && this.fired == 0) {
                ++this.fired;

                try {
                    this.turretBullets.addElement(new TurretBullet(this));
                } catch (IOException e) {
                }
            }

            return;
        }
    }

    /**
     * Lets a TurretBullet clear the private fired count; it returns 0 whatever value is.
     */
    static int resetFired(Turret turret, int value) {
        turret.fired = 0;
        return 0;
    }
}
