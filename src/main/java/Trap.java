/*
 * A stationary level object whose type picks both its sprite and its per-frame behaviour in
 * update. Every variant reads the shared scene.bullets list. Types 0 and 1 reveal a hidden
 * platform Enemy for 6 s when any bullet touches them, and types 2 and 3 start an animation that
 * adds a bullet at frame 5. Type 4 grows after a type 2 bullet and then bounces the hero for 5 s,
 * and types -4 and 6 bounce the falling hero. Type 5 opens a help dialog once or, with
 * extraCounter at 3, sets scene.stageResult. The inherited timer holds a start time in
 * milliseconds for types 0, 1 and 4, and a 0 or 1 flag for the rest.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class Trap extends GameObject {

    /**
     * Created only for types 0 and 1. It starts hidden and is updated from this object's update.
     */
    private Enemy platform;

    private Vector bullets;
    /**
     * Set while the hero stands on a type 4 trap after its help dialog has opened, and false again
     * once they no longer overlap.
     */
    private boolean helpShown;

    public Trap(GameScene scene, int startX, int startY, int type) throws IOException {
        sheets = scene.imageBank;
        this.type = type;
        // bullets is scene.bullets itself, so bullets added here are also tested by every other
        // Trap.
        bullets = scene.bullets;

        if (type == 0) {
            sprite = new Sprite(sheets.getTrapImage());
            // The platform sits 7 px above the trap's top; the mirrored type 1 moves it from +26
            // to +10.
            platform = new Enemy(scene, startX + 26, startY - 7 - sprite.getHeight(), 1, 0);
            platform.sprite.setVisible(false);
        } else if (type == 1) {
            sprite = new Sprite(sheets.getTrapImage());
            sprite.setTransform(Sprite.TRANS_MIRROR);
            platform = new Enemy(scene, startX + 10, startY - 7 - sprite.getHeight(), 1, 0);
            platform.sprite.setTransform(Sprite.TRANS_MIRROR);
            platform.sprite.setVisible(false);
        } else if (type == 2) {
            sprite = new Sprite(sheets.getSpecial1Image(), 50, 50);
            sprite.setFrameSequence(sheets.spinFrames);
        } else if (type == 3) {
            sprite = new Sprite(sheets.getSpecial1Image(), 50, 50);
            sprite.setTransform(Sprite.TRANS_MIRROR);
            sprite.setFrameSequence(sheets.spinFrames);
        } else if (type == 4 || type == -4) {
            // Types -4 and 4 share the plant sheet with 57 by 27 frames; only the frame sequence
            // differs.
            sprite = new Sprite(sheets.getPlantImage(), 57, 27);
            if (type == -4) {
                sprite.setFrameSequence(sheets.spikeFramesUp);
            } else {
                sprite.setFrameSequence(sheets.plantFrames);
            }
        } else if (type == 5) {
            Image gateImage = null;
            try {
                // The gate image is read from a resource path rather than from the image bank.
                gateImage = Image.createImage("/Item/gate.png");
            } catch (IOException e) {
            }
            sprite = new Sprite(gateImage);
        } else if (type == 6) {
            sprite = new Sprite(sheets.getSpringImage(), 32, 25);
            sprite.setFrameSequence(sheets.springFrames);
        }

        posX = startX;
        // startY is the sprite's bottom edge, because posY is startY minus the sprite height.
        posY = startY - sprite.getHeight();
        // Inserting at size-1 puts the sprite just before the last layer, beneath every sprite
        // inserted earlier.
        scene.layers.insert(sprite, scene.layers.getSize() - 1);
        sprite.setPosition(posX, posY);
    }

    public final void update(Graphics g, GameScene scene) {
        if (type == 4) {
            if (scene.hero.collidesWith(sprite, false)) {
                // The talkRequested flag is used up once. helpShown then hides the Help label until the
                // hero steps off, which clears it.
                if (scene.talkRequested && !scene.dialog.active) {
                    helpShown = true;
                    scene.talkRequested = false;
                    scene.dialog.configure("\\ 0000 HELP: Bình thuốc tăng trưởng sẽ giúp cây mau lớn.\\ 0000 Bấm phím 7 hoặc 9 để tìm ra bình thuốc và bấm phím 0 để sử dụng.",
                            scene.screenWidth / 2 - 64, (scene.screenHeight - scene.bottomMargin) / 2, 0xff0000ff, 0xff3c94ff, 3, true, 128, 60);
                }
                if (!helpShown) {
                    TextRenderer.draw(g, "Help", 0, 10, 3, scene.screenWidth - 50, scene.screenHeight - 15);
                }
            } else {
                helpShown = false;
            }

            // While timer is 0 the plant waits. Only a type 2 bullet that overlaps at pixel level
            // starts it, which records the time and steps to frame 1.
            if (timer == 0) {
                for (int i = 0; i < bullets.size(); i++) {
                    Bullet bullet = (Bullet) bullets.elementAt(i);
                    if (bullet.sprite.collidesWith(sprite, true) && bullet.type == 2) {
                        timer = System.currentTimeMillis();
                        sprite.nextFrame();
                        return;
                    }
                }
                return;
            }

            // Five seconds after that hit, the plant returns to frame 0 and must be hit again.
            if (System.currentTimeMillis() - timer >= 5000) {
                timer = 0;
                sprite.setFrame(0);
                return;
            }

            // Frame 1 is a resting frame: the plant stays there each tick until a bounce steps it
            // to 2. It then plays on to the last frame and snaps back to 1.
            if (sprite.getFrame() >= sprite.getFrameSequenceLength() - 1 || sprite.getFrame() == 1) {
                sprite.setFrame(1);
            } else {
                sprite.nextFrame();
            }

            // A bounce needs the hero falling, not respawning, overlapping at pixel level,
            // and with its bottom within 32 px of posY. For example, a bottom at 200 against posY
            // 180 gives 20, so the hero jumps.
            if (scene.respawnState == 0 && scene.falling && sprite.collidesWith(scene.hero, true)) {
                if (Math.abs((scene.hero.getY() + scene.hero.getHeight()) - posY) <= 32) {
                    sprite.nextFrame();
                    scene.startJump(16);
                }
            }
            return;
        }

        if (type == 5) {
            if (sprite.collidesWith(scene.hero, true)) {
                if (scene.extraCounter == 3) {
                    scene.stageResult = 2;
                    return;
                }
                // The += 1 means this dialog shows only once, since nothing in this method resets
                // timer. When extraCounter is 3, scene.stageResult is set instead.
                if (timer == 0 && !scene.dialog.active) {
                    timer += 1;
                    scene.dialog.configure("\\ 0000 HELP: Đôrêmon chưa có đủ 3 chìa khóa để mở cánh cửa thần kỳ!.",
                            scene.screenWidth / 2 - 64, (scene.screenHeight - scene.bottomMargin) / 2, 0xff0000ff, 0xff3c94ff, 3, true, 128, 60);
                    return;
                }
            }

        } else if (type == 0 || type == 1) {
            // Any overlapping bullet reveals the platform, whatever its type, and records the
            // time; the loop stops at the first hit.
            if (timer == 0) {
                for (int i = 0; i < bullets.size(); i++) {
                    Bullet bullet = (Bullet) bullets.elementAt(i);
                    if (bullet.sprite.collidesWith(sprite, true)) {
                        timer = System.currentTimeMillis();
                        platform.sprite.setVisible(true);
                        break;
                    }
                }
            } else if (System.currentTimeMillis() - timer >= 6000) {
                // After 6000 ms the platform hides again and scene.carrierId is cleared to 0.
                timer = 0;
                platform.sprite.setVisible(false);
                scene.carrierId = 0;
            }

            // The platform is updated every tick, whether shown or hidden.
            platform.update(g, scene);

        } else if (type == -4 || type == 6) {
            // For these types timer is a flag: 1 while the bounce animation plays, and 0 when the
            // object is ready for the next bounce.
            if (timer != 1) {
                if (scene.falling && scene.respawnState == 0 && sprite.collidesWith(scene.hero, true)) {
                    if (Math.abs((scene.hero.getY() + scene.hero.getHeight()) - posY) <= 32) {
                        timer = 1;
                        sprite.nextFrame();
                        scene.startJump(16);
                    }
                }
            } else if (sprite.getFrame() != 0) {
                // nextFrame runs until the sequence wraps to frame 0, and that frame then clears
                // the flag.
                sprite.nextFrame();
            } else {
                timer = 0;
            }

        } else if (timer != 0) {
            // This is the firing cycle of types 2 and 3. At the last frame the cycle ends, timer
            // clears and nextFrame wraps back to the first frame.
            if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
                timer = 0;
                sprite.nextFrame();
                return;
            }

            // The bullet is added at frame 5. Type 2 places it 48 px right of posX with last
            // argument 1, and mirrored type 3 places it 3 px right with -1.
            if (sprite.getFrame() == 5) {
                try {
                    if (type == 2) {
                        bullets.addElement(new Bullet(scene, posX + 48, posY + 10, 6, 1));
                    } else {
                        bullets.addElement(new Bullet(scene, posX + 3, posY + 10, 6, -1));
                    }
                } catch (IOException ioe) {
                }
            }
            sprite.nextFrame();

        } else {
            // Idle types 2 and 3 start a firing cycle when any bullet overlaps them.
            for (int i = 0; i < bullets.size(); i++) {
                Bullet bullet = (Bullet) bullets.elementAt(i);
                if (bullet.sprite.collidesWith(sprite, true)) {
                    timer = 1;
                    return;
                }
            }
        }
    }
}
