/*
 * A hazard that moves left by a fixed negative step each tick and starts the hero's death on a
 * pixel-level overlap, but only while scene.deathTimer is 0. Once counter is positive, it plays a
 * short burst arc instead and then sets done. The constructor picks the image, frame size, frames
 * and speed from type 0, 1 or 2, mirrors the sprite and adds it to scene.layers.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class Missile extends Hazard {

    private int kind;

    public Missile(GameScene scene, int startX, int startY, int type) throws IOException {
        spriteSource = scene.imageBank;
        kind = type;
        bullets = scene.bullets;

        if (type == 0) {
            sprite = new Sprite(spriteSource.getSaurus1Image(), 60, 34);
            sprite.setFrameSequence(spriteSource.flyFramesA);
            moveStep = -8;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (type == 1) {
            sprite = new Sprite(spriteSource.getSaurus2Image(), 60, 45);
            sprite.setFrameSequence(spriteSource.flyFramesB);
            moveStep = -6;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (type == 2) {
            sprite = new Sprite(spriteSource.getSaurus3Image(), 60, 60);
            sprite.setFrameSequence(spriteSource.flyFramesC);
            moveStep = -6;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        }

        this.startX = startX;
        // The startY argument is not used for y. The sprite's bottom edge is pinned to y 224, so a
        // 34-high type 0 sprite starts at y 190.
        this.startY = 224 - sprite.getHeight();
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        scene.layers.insert(sprite, scene.layers.getSize() - 1);
        sprite.setPosition(this.startX, this.startY);
    }

    protected final void checkPlayerHit(GameScene scene) {
        if (!sprite.collidesWith(scene.hero, true) || scene.deathTimer != 0) {
            return;
        }
        // deathTimer becomes nonzero, so later overlaps return early while it stays nonzero.
        scene.deathTimer++;
        scene.hero.setFrameSequence(scene.dyingFrames);
        scene.setStat(2, scene.getStat(2) - 1);
    }

    public final void tick(GameScene scene) {
        if (counter > 0) {
            if (kind == 0) {
                sprite.setFrameSequence(spriteSource.burstFramesA);
            } else {
                sprite.setFrameSequence(spriteSource.burstFramesB);
            }
            counter++;
            // With counter just raised to k, each step is (2k, 4k-20). From k 2 it moves (4, -12),
            // rises until k 5, then falls, and k 10 ends the burst.
            sprite.move(counter << 1, counter * 4 - 20);
            if (counter == 10) {
                counter = 0;
                done = true;
            }
            return;
        }

        if (sprite.getX() + sprite.getWidth() < 0) {
            done = true;
            return;
        }

        // The hit test uses the position from the previous tick, because the move comes after it.
        checkPlayerHit(scene);
        sprite.move(moveStep, 0);
        sprite.nextFrame();
    }
}
