/*
 * Plays a one-shot effect chosen by kind at a ground spot, inserted at the top layer and
 * transformed by the scene's facing. Kinds 1 and 2 run their frame sequence once, while kind 3
 * floats upward instead.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * A one-shot effect sprite. When finished, it removes itself from the layers and sets done.
 */
final class Projectile2 extends Layer {
    private int centerX;
    private int topY;
    private int kind;
    private int facing;
    private Sprite sprite;
    private LayerManager layers;
    private ResourceCache assets;
    private int ticks;

    public Projectile2(GameScene scene, int x, int groundY, int kind) throws IOException {
        this.assets = scene.imageBank;
        this.layers = scene.layers;
        this.kind = kind;
        this.facing = scene.facing;
        if (kind == 1) {
            this.sprite = new Sprite(this.assets.getRunImage(), 10, 6);
        } else if (kind == 2) {
            this.sprite = new Sprite(this.assets.getStarImage(), 50, 36);
        } else if (kind == 3) {
            this.sprite = new Sprite(this.assets.getHeartImage(), 11, 11);
            // Kind 3 starts on its second frame and is never advanced.
            this.sprite.nextFrame();
        }

        this.centerX = x;
        this.topY = groundY - this.sprite.getHeight();
        this.layers.insert(this.sprite, 0);
        // facing - 1 is used directly as the transform, so facing 1 gives TRANS_NONE.
        this.sprite.setTransform(this.facing - 1);
        // Centres the sprite on x with its bottom on groundY.
        this.sprite.setPosition(this.centerX - this.sprite.getWidth() / 2, this.topY);
    }

    public final void render(Graphics g, GameScene scene) {
        if (this.kind == 3) {
            ++this.ticks;
            // It rises 2, 4, 6, 8 and 10 px, 30 px in all, over five renders.
            this.sprite.move(0, -2 * this.ticks);
            if (this.ticks == 5) {
                this.sprite.setVisible(false);
                this.layers.remove(this.sprite);
                this.done = true;
            }
        } else if (this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1) {
            this.sprite.setVisible(false);
            this.layers.remove(this.sprite);
            this.done = true;
        } else {
            this.sprite.nextFrame();
        }

    }
}
