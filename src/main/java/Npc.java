/*
 * Puts a talking character on the ground, chosen by type from three sprite sheets, each with its
 * own conversation script. When the character overlaps the hero, a talk prompt is shown, and a
 * pending talk request opens the scene dialog with that script. The timer field acts as a stage
 * counter: 0 before any talk, 1 after the first, and 2 once spawning a Trap after that
 * conversation has been attempted. While no dialog is showing, the character animates, and type 1
 * also paces.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class Npc extends GameObject {
    private boolean talked;
    private String dialogue;
    private int screenWidth;
    private int screenHeight;
    /**
     * 1 moves right and 3 moves left; direction - 1 gives transform 0 or TRANS_MIRROR (2).
     */
    private int direction = 1;

    public Npc(GameScene scene, int x, int groundY, int type) throws IOException {
        this.type = type;
        this.sheets       = scene.imageBank;
        this.screenWidth     = scene.screenWidth;
        this.screenHeight      = scene.screenHeight;
        if (type == 1) {
            this.sprite = new Sprite(Image.createImage("/Scene/npcNobita.png"), 25, 38);
            // Each frame repeats twice, so the cycle runs at half the update rate.
            this.sprite.setFrameSequence(new int[]{0, 0, 1, 1, 2, 2, 3, 3});
            // Each line of the conversation starts with a backslash and a number, and the whole
            // text goes to dialog.configure unchanged.
            this.dialogue = "\\ 2000 Đôrêmon, tớ biết thế nào cậu cũng tìm được tớ mà. \\ 2000 Sao chỉ có mình cậu, còn những người khác đâu cả rồi. \\ 1300 Hình như chúng ta bị lạc nhau cả rồi! \\ 2300 Vậy làm sao tìm được họ bây giờ? \\ 1000 Tớ đã dùng thiết bị định vị để dò vị trí, thế nào cũng tìm ra mọi người!\\ 2000 Vậy nhanh lên đường thôi, còn chờ gì nữa!";
        } else if (type == 2) {
            this.sprite = new Sprite(Image.createImage("/Scene/npcXuka.png"), 20, 33);
            this.sprite.setFrameSequence(new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1});
            this.dialogue = "\\ 4000 Đôrêmon, Nôbita, tớ ở chỗ này. \\ 2000 Xuka, may quá, cậu đây rồi.\\ 2000 Cậu có bị làm sao không? \\ 4000 Tớ không bị gì cả, tớ tỉnh lại thì đã ở đây rồi! \\ 1000 Cỗ máy thời gian bị trục trặc nên mọi người bị đưa đến những nơi khác nhau. \\ 1000 Nhưng hình như Xêkô và Chaien ở cùng một chỗ thì phải!?\\ 1200 Bọn họ cũng gần ngay đây thôi!?";
        } else if (type == 3) {
            this.sprite = new Sprite(Image.createImage("/Scene/npcXekoChaien.png"), 50, 42);
            this.sprite.setFrameSequence(new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1});
            this.dialogue = "\\ 3400 Hu hu, chúng ta sẽ bị khủng long ăn thịt mất Chaien ơi. \\ 5200 Cậu đừng có lải nhải nữa được không. Tớ bực mình rồi đấy!\\ 3400 Biết thế tớ đã không thèm quay về thời tiền sử làm gì?\\ 5200 Chắc chắn nhóm Đôrêmon sẽ tìm ra tớ và cậu! \\ 1000 Xêkô, Chaien, tớ tìm thấy các cậu rồi! \\ 3000 Đôrêmon! Có cả Nôbita và Xuka nữa!\\ 5000 Tớ đã bảo mà Xêkô, chúng ta thoát rồi!";
        }

        this.posX = x;
        this.posY = groundY - this.sprite.getHeight();
        this.sprite.setPosition(this.posX, this.posY);
        // Index 2 keeps two layers drawn above the character.
        scene.layers.insert(this.sprite, 2);
        // A top-centre reference pixel keeps mirroring in place and makes pacing measure from the
        // sprite's centre.
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, 0);
    }

    public final void update(Graphics g, GameScene scene) {
        if (scene.hero.collidesWith(this.sprite, false)) {
            // Clearing talkRequested means one talk request opens one conversation, and a dialog that
            // is already showing is never restarted.
            if (scene.talkRequested && !scene.dialog.active) {
                this.talked = true;
                scene.talkRequested = false;
                // The box's left edge is 64 px left of centre: on a 240 px screen, x = 56 and y =
                // screenHeight - 70.
                scene.dialog.configure(this.dialogue, this.screenWidth / 2 - 64, this.screenHeight - 70, -16776961, -12806913, 0, true, 128, 60);
                if (this.timer == 0L) {
                    ++this.timer;
                }
            }

            // After talking, the prompt stays hidden until the dialog closes and talked is
            // cleared.
            if (!this.talked) {
                TextRenderer.draw(g, "Nói", 0, 10, 3, scene.screenWidth - 50, scene.screenHeight - 15);
            }
        }

        if (!scene.dialog.active) {
            this.talked = false;
            // once the first conversation has ended, spawn the follow-up object once
            if (this.timer == 1L) {
                ++this.timer;

                try {
                    // The Trap is placed at the character's right edge and at groundY; if loading
                    // throws, none is made, and with timer at 2 none is tried again.
                    scene.gameObjects.addElement(new Trap(scene, this.posX + this.sprite.getWidth(), this.posY + this.sprite.getHeight(), 5));
                } catch (IOException e) {
                }
            }

            // Animation and pacing pause while a dialog is shown.
            this.sprite.nextFrame();
            // Nobita paces back and forth around his spawn point
            if (this.type == 1) {
                if (this.direction == 1) {
                    // Trace for width 25: the reference pixel starts 12 px right of posX, and
                    // steps of 4 reach 20 before turning, then walk to -20, so Nobita covers 40
                    // px.
                    if (this.sprite.getRefPixelX() - this.posX <= 16) {
                        this.sprite.move(4, 0);
                    } else {
                        this.direction = 3;
                        this.sprite.setTransform(this.direction - 1);
                    }
                } else if (this.sprite.getRefPixelX() - this.posX >= -16) {
                    this.sprite.move(-4, 0);
                } else {
                    this.direction = 1;
                    this.sprite.setTransform(this.direction - 1);
                }
            }
        }
    }
}
