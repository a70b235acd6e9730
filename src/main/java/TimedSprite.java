/*
 * A 64 by 64 block that closes when a type 5 bullet touches it: it steps one frame and writes 13
 * into its map cell and the cell to its right. Eight seconds later it steps again and writes 0
 * into both. The timer field holds the closing time in milliseconds and is 0 while the block is
 * open.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class TimedSprite
extends GameObject {
    private Vector bullets;

    public TimedSprite(GameScene gameScene, int x, int y) throws IOException {
        this.bullets = gameScene.bullets;
        super.sprite = new Sprite(gameScene.imageBank.getBlockImage(), 64, 64);
        super.posX = x;
        super.posY = y;
        gameScene.layers.insert(super.sprite, gameScene.layers.getSize() - 1);
        super.sprite.setPosition(super.posX, super.posY);
    }

    public final void update(Graphics graphics, GameScene gameScene) {
        Bullet bullet;
        int index;
        int row;
        int column;
        if (super.timer > 0L) {
            // the block stays closed for 8 seconds, then its two tiles are freed again
            if (System.currentTimeMillis() - super.timer >= 8000L) {
                super.sprite.nextFrame();
                super.timer = 0L;
                row = super.posY / 32;
                column = super.posX / 32;
                // Example: a block closed at 10000 ms reopens on the first update at or after
                // 18000 ms.
                gameScene.tiles[row][column] = 0;
                gameScene.tiles[row][column + 1] = 0;
            }
        } else {
            index = 0;
            while (index < this.bullets.size()) {
                bullet = (Bullet)this.bullets.elementAt(index);
                // Bounding-box test; only the first matching bullet acts, and this code does not
                // mark it finished.
                if (bullet.type == 5 && bullet.sprite.collidesWith(super.sprite, false)) {
                    super.timer = System.currentTimeMillis();
                    super.sprite.nextFrame();
                    row = super.posY / 32;
                    column = super.posX / 32;
                    gameScene.tiles[row][column] = 13;
                    gameScene.tiles[row][column + 1] = 13;
                    break;
                }
                ++index;
            }
        }
    }
}
