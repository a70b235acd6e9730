/*
 * Drives a 50-by-50 firing sprite: the constructor adds it to the stage's layer manager, and
 * update moves every live shot, then, while the inherited timer is 1, steps the frame sequence,
 * firing on frame 5 and resetting timer after the last frame.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Animated sprite that spawns projectiles.
 */
final class PlayerShip extends GameObject
{

    int power;
    private Vector shots;
    Vector enemies;
    LayerManager layers;

    public PlayerShip(GameScene stage, int x, int y) throws IOException
    {
        shots = new Vector();
        sheets = stage.imageBank;
        layers = stage.layers;
        enemies = stage.enemies;
        sprite = new Sprite(sheets.getSpecial2Image(), 50, 50);
        sprite.setFrameSequence(sheets.shipFrames);
        posX = 20;
        // Vertical start so the sprite's bottom sits at y 224
        posY = 224 - sprite.getHeight();
        // LayerManager paints index 0 on top, so this lands just in front of the layer that was
        // last.
        stage.layers.insert(sprite, stage.layers.getSize() - 1);
        sprite.setPosition(posX, posY);
    }

    public final void update(Graphics g, GameScene stage)
    {
        for (int i = 0; i < shots.size(); i++)
        {
            Projectile projectileEntity =
                    (Projectile) shots.elementAt(i);
            projectileEntity.update(stage);
            if (projectileEntity.finished)
            {
                shots.removeElementAt(i);
                // Stepping i back keeps the element shifted into slot i from being skipped.
                i--;
            }
        }

        if (timer == 1L)
        {
            if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1)
            {
                // From the last frame nextFrame wraps to the first, and timer 0 halts stepping
                // until timer is 1 again.
                sprite.nextFrame();
                timer = 0L;
                return;
            }
            if (sprite.getFrame() == 5)
            {
                try
                {
                    // With power 0 the projectile gets 5; if its constructor throws, no shot is
                    // added but the frame still advances.
                    shots.addElement(
                            new Projectile(this, stage, power + 5));
                }
                catch (IOException e)
                {
                }
            }
            sprite.nextFrame();
        }
    }
}
