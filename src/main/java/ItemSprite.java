/*
 * A breakable map item. The constructor picks an image by type, adds the sprite to the scene's
 * layers and, for some types, marks the tile under it. Update lets the hero stomp a type 0 item,
 * or a bullet of type 3, 4 or 6 hit any item, and then plays a break animation. On the animation's
 * last frame it sets done and adds a Pickup, Trap or Hazard2, chosen by type, to gameObjects. The
 * timer field holds the state: 0 untouched, -1 stomped once, positive breaking.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class ItemSprite
        extends GameObject {
    /**
     * The scene's bullet list, held by reference and scanned on each update while the item is not
     * breaking.
     */
    private Vector bullets;

    public ItemSprite(GameScene gameScene, int x, int y, int type) throws IOException {
        super.type = type;
        this.bullets = gameScene.bullets;
        if (super.type == 0) {
            super.sprite = new Sprite(gameScene.imageBank.getObstacleImage(), 32, 32);
            super.sprite.setFrame(1);
        } else if (super.type == 1 || super.type == 2 || super.type == 3 || super.type == 7) {
            super.sprite = new Sprite(gameScene.imageBank.getObstacleImage(), 32, 32);
            // Tiles are indexed by row as y over 32 and column as x over 32, so x 96, y 64 writes
            // -1 into tiles[2][3]; a bullet hit later puts the map's own cell back there.
            gameScene.tiles[y / 32][x / 32] = -1;
        } else if (super.type == 4 || super.type == 5 || super.type == 6 || super.type == 8) {
            super.sprite = new Sprite(gameScene.imageBank.getObstacle2Image(), 34, 34);
            super.sprite.setFrameSequence(gameScene.imageBank.obstacle2Frames);
        }
        // A LayerManager insert at index size minus one puts the sprite just above the current
        // bottom layer.
        gameScene.layers.insert(super.sprite, gameScene.layers.getSize() - 1);
        super.posX = x;
        super.posY = y;
        super.sprite.setPosition(super.posX, super.posY);
    }

    public final void update(Graphics graphics, GameScene gameScene) {
        if (super.timer > 0L) {
            // The animation advances one frame per update and ends on the last entry of the frame
            // sequence, not on a time limit.
            if (super.sprite.getFrame() == super.sprite.getFrameSequenceLength() - 1) {
                super.done = true;
                if (super.type == 1 || super.type == 4) {
                    try {
                        gameScene.gameObjects.addElement(new Pickup(gameScene, super.posX + super.sprite.getWidth() / 2, super.posY, 1));
                    } catch (IOException e) {
                    }
                } else if (super.type == 3 || super.type == 6) {
                    try {
                        gameScene.gameObjects.addElement(new Trap(gameScene, super.posX, super.posY + super.sprite.getHeight(), -4));
                    } catch (IOException e) {
                    }
                } else if (super.type == 7 || super.type == 8) {
                    try {
                        // nextInt(2) + 1 yields a Hazard2 of type 1 or 2.
                        gameScene.gameObjects.addElement(new Hazard2(gameScene, super.posX, super.posY + super.sprite.getHeight(), new Random().nextInt(2) + 1));
                    } catch (IOException e) {
                    }
                } else {
                    try {
                        gameScene.gameObjects.addElement(new Pickup(gameScene, super.posX + super.sprite.getWidth() / 2, super.posY, -1));
                    } catch (IOException e) {
                    }
                }
            } else {
                super.sprite.nextFrame();
            }
        } else {
            int feetOffset;
            // the hero's feet must be within 24 pixels of the item's top edge
            if (super.type == 0) {
                // Example: a hero at y 100 with height 32 has its feet at 132; with the item at y
                // 140 the offset is -8, which is inside the window.
                if (gameScene.falling && gameScene.respawnState == 0 && super.sprite.collidesWith(gameScene.hero, true) && (feetOffset = gameScene.hero.getY() + gameScene.hero.getHeight() - super.posY) >= -24 && feetOffset <= 24) {
                    // The first stomp only sets timer to -1, bounces the hero and steps the frame;
                    // a second stomp, while timer is -1, swaps the image and sets timer to 1,
                    // which starts the break animation.
                    if (super.timer == 0L) {
                        super.timer = -1L;
                        gameScene.startJump(8);
                        super.sprite.nextFrame();
                    } else {
                        super.timer = 1L;
                        try {
                            super.sprite.setImage(gameScene.imageBank.getObstacle2Image(), 34, 34);
                        } catch (IOException e) {
                        }
                        super.sprite.nextFrame();
                        gameScene.startJump(8);
                    }
                }
            }
            for (int index = 0; index < this.bullets.size(); ++index) {
                Bullet bullet = (Bullet) this.bullets.elementAt(index);
                // Only bullets of type 3, 4 or 6 count, tested by bounding box. Every hit either
                // breaks out of the loop or returns, so at most one bullet is consumed per update.
                if (bullet.type != 3 && bullet.type != 4 && bullet.type != 6 || !bullet.sprite.collidesWith(super.sprite, false))
                    continue;
                super.timer = 1L;
                bullet.finished = true;
                if (super.type != 0 && super.type != 1 && super.type != 2 && super.type != 3 && super.type != 7) break;
                try {
                    super.sprite.setImage(gameScene.imageBank.getObstacle2Image(), 34, 34);
                } catch (IOException e) {
                }
                gameScene.tiles[super.posY / 32][super.posX / 32] = (byte) gameScene.map.getCell(super.posX / 32, super.posY / 32);
                super.sprite.nextFrame();
                return;
            }
        }
    }
}
