/*
 * Platforms the hero can ride. Type 0 moves up and down 64 px around its start in mode 1 and side
 * to side 128 px in modes 2 and 3, while type 1 stays put and carries the hero only while visible.
 * Each update moves the sprite first and then calls carryPlayer, which reads and writes the hero
 * state held in GameScene (carrierId, falling, grounded, fallFrames, jumpTimer) and moves the hero
 * and gun sprites. The constructor bumps the scene's platformCount to give each platform its id.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class Enemy extends GameObject
{
    private int speed;
    private int mode;

    public Enemy(final GameScene cv, final int x, final int y, final int type, final int mode) throws IOException {
        super();
        this.sheets = cv.imageBank;
        this.type = type;
        this.mode = mode;
        // timer -1 marks the half of the cycle heading up or left and 1 the half heading down or
        // right; it never counts time.
        this.timer = -1L;
        if (this.type == 0) {
            this.sprite = new Sprite(this.sheets.getBridgeImage());
            cv.layers.insert(this.sprite, cv.layers.getSize() - 1);
            // Mode 2 starts moving left and mode 3 right, at 3 px a frame; any mode but 1, 2 or 3
            // leaves speed 0, so update keeps the platform still though it still carries the hero.
            if (mode == 2) {
                this.speed = -3;
            }
            if (mode == 3) {
                this.speed = 3;
                this.timer = 1L;
            }
        }
        else if (type == 1) {
            this.sprite = new Sprite(this.sheets.getLightImage());
            cv.layers.insert(this.sprite, 0);
        }
        this.posX = x;
        // The sprite is placed 8 px below the given y; posX and posY stay fixed as the centre of
        // its travel.
        this.posY = y + 8;
        this.sprite.setPosition(this.posX, this.posY);
        ++cv.platformCount;
        // spawnOrder is a 1-based id from the scene's platformCount. cv.carrierId holds the id of
        // the platform carrying the hero, and 0 means none.
        this.spawnOrder = cv.platformCount;
    }
    
    private void carryPlayer(final GameScene cv) {
        // Past this point carrierId is either 0 or this platform's id.
        if (cv.carrierId > 0 && cv.carrierId != this.spawnOrder) {
            return;
        }
        final int dx1 = cv.hero.getRefPixelX() - this.sprite.getX();
        final int dx2 = cv.hero.getRefPixelX() - this.sprite.getX() - this.sprite.getWidth();
        // dy is the hero's feet minus the platform's surface, which is the sprite's top for type 0
        // and its bottom for type 1.
        final int dy = cv.hero.getY() + cv.hero.getHeight() - this.sprite.getY() - this.type * this.sprite.getHeight();
        // Landing needs the hero's reference x within the sprite's width, a fall in progress, and
        // feet no more than 8 px above the surface and less than 32 px below it. Example: surface
        // at 200 and feet at 210 give dy 10 and dy2 -22, so the hero lands and snap -10 lifts hero
        // and gun by 10.
        if (dx1 >= 0 && dx2 <= 0 && dy >= -8 && cv.falling) {
            final int dy2 = cv.hero.getY() + cv.hero.getHeight() - this.sprite.getY() - 32 - this.type * this.sprite.getHeight();
            if (dy2 < 0 && cv.carrierId == 0) {
                // the hero lands on this platform
                cv.fallFrames = 0;
                cv.grounded = true;
                cv.falling = false;
                cv.jumpTimer = 0;
                cv.carrierId = this.spawnOrder;
                final int snap = this.sprite.getY() + this.type * this.sprite.getHeight() - cv.hero.getY() - cv.hero.getHeight();
                cv.hero.move(0, snap);
                cv.gun.move(0, snap);
            }
        }
        if (cv.carrierId == 0) {
            return;
        }
        // While carried, hero and gun move with the platform and snap onto its surface each frame;
        // the release test below uses the positions measured before this move.
        this.trackAndSnap(cv);
        if (dx1 < 0 || dx2 > 0 || dy < -8) {
            cv.carrierId = 0;
        }
    }
    
    private void trackAndSnap(final GameScene cv) {
        final int dy = this.sprite.getY() + this.type * this.sprite.getHeight() - cv.hero.getY() - cv.hero.getHeight();
        cv.hero.move(this.speed, dy);
        cv.gun.move(this.speed, dy);
    }
    
    @Override
    public final void update(final Graphics g, final GameScene cv) {
        if (this.type == 0) {
            if (this.mode == 1) {
                if (this.timer == -1L) {
                    // Rises 4 px a frame until its top is above posY - 32, then sinks until it
                    // reaches posY + 32.
                    if (this.sprite.getY() >= this.posY - 32) {
                        this.sprite.move(0, -4);
                    }
                    else {
                        this.timer = 1L;
                    }
                }
                else if (this.sprite.getY() < this.posY + 32) {
                    this.sprite.move(0, 4);
                }
                else {
                    this.timer = -1L;
                }
                this.carryPlayer(cv);
            }
            else {
                // Moves by speed until past posX - 64 or posX + 64, flipping the sign of speed and
                // the timer at each end.
                if (this.timer == -1L) {
                    if (this.sprite.getX() >= this.posX - 64) {
                        this.sprite.move(this.speed, 0);
                    }
                    else {
                        this.speed = -this.speed;
                        this.timer = 1L;
                    }
                }
                else if (this.sprite.getX() < this.posX + 64) {
                    this.sprite.move(this.speed, 0);
                }
                else {
                    this.speed = -this.speed;
                    this.timer = -1L;
                }
                this.carryPlayer(cv);
            }
        }
        else if (this.type == 1 && this.sprite.isVisible()) {
            this.carryPlayer(cv);
        }
    }
}
