/*
 * Shows the game-over screen, where the player spells a seven-character name and saves the score.
 * start launches a thread whose run loop redraws about every 100 ms. keyPressed runs on the event
 * thread and changes the selected column and its letter, which the run loop reads on its next
 * frame. Fire builds the name, submits it to the midlet's high-score table when the score
 * qualifies, stops the loop by clearing the thread field, and after two seconds shows GameScreen2.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class ScoreCanvas extends GameCanvas implements Runnable {
    private DoreMidlet midlet;
    private boolean running = true;
    private long frameDelay = 100L;
    private long score;
    private int centerX;
    private int centerY;
    /**
     * One letter wheel per name character. The selection index moves over 0 to length - 1.
     */
    private Column[] columns = new Column[7];
    /**
     * Runs from 1 to 7 in run and picks the letter colour.
     */
    private int flashIndex = 0;
    private Sprite doreSprite;
    private int selectedColumn;
    private int columnSpacing;
    private Thread thread;

    public ScoreCanvas(DoreMidlet midlet, long score) throws IOException {
        super(false);
        this.setFullScreenMode(true);
        this.midlet = midlet;
        this.score = score;
        this.centerX = this.getWidth() / 2;
        // Set 20 px above the true centre; every text row and the cursor are placed relative to
        // it.
        this.centerY = this.getHeight() / 2 - 20;

        for (int i = 0; i < this.columns.length; ++i) {
            this.columns[i] = new Column(this, i);
        }

        this.doreSprite = new Sprite(Image.createImage("/Character/doreMoving.png"), 34, 34);
        this.doreSprite.setFrameSequence(new int[]{0, 0, 1, 1, 2, 0, 3, 3});
        this.columnSpacing = 20;
        // The cursor starts at centerX - 70, which is 10 px left of column 0 at centerX + (0 - 3)
        // * 20 = centerX - 60. Each column step moves it by columnSpacing.
        this.doreSprite.setPosition(this.centerX - 3 * this.columnSpacing - 10, this.centerY + 34);
    }

    /**
     * Key presses are ignored once running is false. Any exception here, including an interrupted
     * sleep, is swallowed.
     */
    protected final void keyPressed(int keyCode) {
        try {
            super.keyPressed(keyCode);
            if (!this.running) {
                return;
            }

            switch (this.getGameAction(keyCode)) {
                case UP:
                    // Up and Down step the selected column's letter, wrapping between the first
                    // and last item.
                    if (this.columns[this.selectedColumn].index < this.columns[this.selectedColumn].items.length - 1) {
                        ++this.columns[this.selectedColumn].index;
                    } else {
                        this.columns[this.selectedColumn].index = 0;
                    }
                    break;
                case LEFT:
                    // Left and Right wrap the selection. On a wrap the sprite jumps six spacings,
                    // 120 px, so it stays under the selected column.
                    if (this.selectedColumn > 0) {
                        --this.selectedColumn;
                        this.doreSprite.move(-this.columnSpacing, 0);
                    } else {
                        this.selectedColumn = this.columns.length - 1;
                        this.doreSprite.move((this.columns.length - 1) * this.columnSpacing, 0);
                    }
                    break;
                case RIGHT:
                    if (this.selectedColumn < this.columns.length - 1) {
                        ++this.selectedColumn;
                        this.doreSprite.move(this.columnSpacing, 0);
                    } else {
                        this.selectedColumn = 0;
                        this.doreSprite.move(-(this.columns.length - 1) * this.columnSpacing, 0);
                    }
                    break;
                case DOWN:
                    if (this.columns[this.selectedColumn].index > 0) {
                        --this.columns[this.selectedColumn].index;
                    } else {
                        this.columns[this.selectedColumn].index = this.columns[this.selectedColumn].items.length - 1;
                    }
                    break;
                case FIRE:
                    String name = "";

                    // Joins each column's current item, left to right, into the name.
                    for (int i = 0; i < this.columns.length; ++i) {
                        name = name + this.columns[i].items[this.columns[i].index];
                    }

                    // The table is reloaded before the high-score test so the test compares
                    // against the stored scores.
                    try {
                        this.midlet.getHighScores().loadScores();
                        if (this.midlet.getHighScores().isHighScore(this.score)) {
                            this.midlet.getHighScores().submitScore(this.score, name);
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                    // Nulling the thread ends the run loop, which then drops the columns. The
                    // two-second sleep holds the key-event thread before the screen changes. A
                    // failure while saving is printed, and the screen still changes.
                    this.thread = null;
                    Runtime.getRuntime().gc();
                    Thread.sleep(2000L);
                    this.midlet.display.setCurrent(new GameScreen2(this.midlet));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is drawn until this is called. The new thread becomes the one the run loop checks
     * against.
     */
    public final void start() {
        this.thread = new Thread(this);
        this.thread.start();
    }

    public final void run() {
        Graphics graphics = this.getGraphics();
        Thread current = Thread.currentThread();

        // The loop ends as soon as the thread field no longer refers to this thread, as happens
        // after Fire.
        while (current == this.thread) {
            long startTime = System.currentTimeMillis();
            if (this.isShown() && this.running) {
                graphics.setColor(0, 0, 0);
                graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                // Anchor 33 is HCENTER|BOTTOM.
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                graphics.setColor(255, 0, 0);
                graphics.drawString("GAME OVER", this.getWidth() / 2, this.centerY - 60, 33);
                // flashIndex is raised before the switch, so it runs from 1 to 7. On 7 no colour
                // is set, so the letters keep the title's red, and then the index resets to 0.
                ++this.flashIndex;
                switch (this.flashIndex) {
                    case 0:
                        graphics.setColor(255, 0, 0);
                        break;
                    case 1:
                        graphics.setColor(255, 128, 0);
                        break;
                    case 2:
                        graphics.setColor(255, 255, 0);
                        break;
                    case 3:
                        graphics.setColor(0, 0, 255);
                        break;
                    case 4:
                        graphics.setColor(0, 255, 255);
                        break;
                    case 5:
                        graphics.setColor(128, 128, 0);
                        break;
                    case 6:
                        graphics.setColor(64, 0, 64);
                }

                if (this.flashIndex == 7) {
                    this.flashIndex = 0;
                }

                for (int i = 0; i < this.columns.length; ++i) {
                    // Anchor 20 is TOP|LEFT. Column i sits (i - 3) * 20 px from centerX, so the
                    // letters start from centerX - 60 up to centerX + 60.
                    graphics.drawString(this.columns[i].items[this.columns[i].index], this.centerX + (i - this.columns.length / 2) * this.columnSpacing, this.centerY, 20);
                }

                TextRenderer.draw(graphics, "Kí Tên Và Lưu Điểm", 0, 100, (byte) 1, false, true, 1, 0, this.centerY + 74, this.getWidth(), this.getHeight());
                TextRenderer.draw(graphics, "Score " + this.score, 0, 100, (byte) 1, false, true, 1, 0, this.centerY - 40, this.getWidth(), this.getHeight());
                this.doreSprite.nextFrame();
                this.doreSprite.paint(graphics);
                this.flushGraphics();
                Runtime.getRuntime().gc();
            }

            long elapsed;
            // Pads each frame to frameDelay: a frame that took 30 ms waits 70 ms, while a slower
            // frame only yields. wait needs the object's monitor, hence the synchronized block.
            if ((elapsed = System.currentTimeMillis() - startTime) < this.frameDelay) {
                synchronized (this) {
                    try {
                        this.wait(this.frameDelay - elapsed);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
            }

            Thread.currentThread();
            Thread.yield();
        }

        // Releases the columns once the loop has stopped.
        this.columns = null;
        Runtime.getRuntime().gc();
    }
}
