/*
 * Runs the title menu on its own thread: a 3.5-second loading animation, then a menu loop redrawn
 * about every 70 ms. keyPressed, called on the UI thread, moves selectedIndex and scrollOffset.
 * Through selectItem it sets choice, toggles language or sound, opens the high-score view or
 * exits. Once choice is set, or gameThread no longer matches the running thread, the loop ends and
 * release drops the menu resources. Then choice 1 loads the saved scores, or choice 2 resets and
 * loads them, copies them into score and stats, and schedules the next task a second later.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public final class GameScreen2 extends GameCanvas implements Runnable, MessageListener {

    private boolean running;
    /**
     * 0 while in the menu, 1 for Continue and 2 for New Game. run reads it after the loop.
     */
    private int choice;
    /**
     * 0 selects englishItems and 1 selects vietnameseItems. Each drawn frame re-points menuItems
     * to match.
     */
    private int languageIndex;
    private Image menuBackground;
    private String[] menuItems;
    /**
     * Index into menuItems. The key handling keeps it between scrollOffset and scrollOffset + 4.
     */
    private int selectedIndex;
    /**
     * First of the five rows drawn.
     */
    private int scrollOffset;
    private Font font;
    /**
     * Index 2 of each list names the other language. Index 4 is the sound label, rewritten in
     * place.
     */
    private String[] vietnameseItems = {"Tiếp Tục", "Trò Chơi Mới", "English", "Điểm Cao", "Âm Thanh Bật", "Thoát",};
    private String[] englishItems = {"Continue", "New Game", "Ti\u1ebfng Vi\u1ec7t", "High Score", "Sound On", "Exit"};
    private Thread gameThread;
    /**
     * Target frame time for the menu loop.
     */
    private long frameDelayMs;
    /**
     * Filled from the high-score stageData before the next task is scheduled.
     */
    int[] stats;
    private HighScoreScreen highScoreScreen;
    private boolean showingHighScores;
    long score;
    /**
     * The timer is created on first use and reused. The task runs 1000 ms after the menu closes.
     */
    private TimerTask pendingTask;
    Timer timer;
    DoreMidlet midlet;

    public GameScreen2(DoreMidlet dore) {
        // false leaves key events delivered to keyPressed instead of suppressed.
        super(false);
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        // english true maps to index 0.
        languageIndex = dore.english ? 0 : 1;
        menuItems = languageIndex == 0 ? englishItems : vietnameseItems;
        frameDelayMs = 70L;
        stats = new int[10];
        running = true;
        selectedIndex = 0;
        scrollOffset = 0;
        setFullScreenMode(true);
        midlet = dore;
        highScoreScreen = new HighScoreScreen(this);
        if (menuBackground == null) {
            try {
                menuBackground = Image.createImage("/menu.png");
            } catch (IOException e) {
            }
        }

        // midlet.english is the language flag, true meaning English. Both lists get their
        // sound label synced to soundOn here.
        if (midlet.soundOn) {
            vietnameseItems[4] = "Âm Thanh Bật";
        } else {
            vietnameseItems[4] = "Âm Thanh Tắt";
        }
        if (midlet.soundOn) {
            englishItems[4] = "Sound On";
        } else {
            englishItems[4] = "Sound Off";
        }
        // Started last, so run sees every field set above.
        gameThread = new Thread(this);
        gameThread.start();
    }

    protected final void keyPressed(int keyCode) {

        // gameThread is null after exit or release, so keys are then ignored.
        if (gameThread == null) {
            return;
        }

        // Switches on the values KeyMapper translates to, with several codes sharing each action.
        switch (KeyMapper.getInstance().translateKey(keyCode)) {
            case -202:
                break;
            case 204:
            case 223:
                break;
            case 208:
            case 222:
                // Advances with wrap-around. For 6 items, selected 4 at offset 0 moves to 5 and
                // scrolls the window to offset 1. From 5 it wraps to 0 with offset 0.
                if (this.selectedIndex < this.menuItems.length - 1) {
                    if (this.selectedIndex == this.scrollOffset + 4) {
                        this.scrollOffset++;
                    }
                    this.selectedIndex++;
                    return;
                } else {
                    this.selectedIndex = 0;
                    this.scrollOffset = 0;
                    return;
                }
            case 202:
            case 221:
                // Moves back. At 0 it wraps to the last item, with the window on the final five
                // rows: offset length - 5, which is 1 for 6 items.
                if (this.selectedIndex > 0) {
                    if (this.scrollOffset == this.selectedIndex) {
                        this.scrollOffset--;
                    }
                    this.selectedIndex--;
                    return;
                } else {
                    this.selectedIndex = this.menuItems.length - 1;
                    this.scrollOffset = this.menuItems.length - 5;
                    return;
                }
            case -203:
            case 205:
            case 225:
                this.selectItem();
                return;
            case 206:
            case 224:
                break;
            case -201:
                // -201 only closes the high-score view and does nothing in the menu.
                if (this.showingHighScores) {
                    this.showingHighScores = false;
                    return;
                }

        }
    }

    private void selectItem() {
        // running is false after release, so late key presses do nothing.
        if (!this.running) {
            return;
        }
        switch (this.selectedIndex) {
            case 0:
                // Choices 1 and 2 take effect when run checks choice after its next drawn frame.
                this.choice = 1;
                return;
            case 1:
                this.choice = 2;
                return;
            case 2:
                // Switches the language and the midlet's english flag together. run then keeps
                // menuItems on the chosen list.
                if (this.languageIndex == 1) {
                    this.languageIndex = 0;
                    this.menuItems = this.englishItems;
                    midlet.english = true;
                    return;
                } else {
                    this.languageIndex = 1;
                    this.menuItems = this.vietnameseItems;
                    midlet.english = false;
                    return;
                }
            case 3:
                this.showingHighScores = true;
                return;
            case 4:
                // The sound label in the current language's list decides the new state. A label
                // reading on turns sound off and changes the label, and the reverse.
                if (midlet.english) {
                    if (this.englishItems[4].equals("Sound On")) {
                        midlet.soundOn = false;
                        this.englishItems[4] = "Sound Off";
                    } else {
                        midlet.soundOn = true;
                        this.englishItems[4] = "Sound On";
                    }

                } else {
                    if (this.vietnameseItems[4].equals("Âm Thanh Bật")) {
                        midlet.soundOn = false;
                        this.vietnameseItems[4] = "Âm Thanh Tắt";
                    } else {
                        midlet.soundOn = true;
                        this.vietnameseItems[4] = "Âm Thanh Bật";
                    }
                }
                break;
            case 5:
                // Exit clears the loop's thread, so run ends its frame, releases the menu with
                // choice 0 and schedules nothing.
                this.gameThread = null;
                midlet.destroyApp(true);
                break;
        }
    }

    public final void notifyIncomingMessage(MessageConnection messageconnection) {
        // If receive throws, the error is printed and message stays null. Null matches neither
        // instanceof test, so nothing more happens.
        Message message = null;
        try {
            message = messageconnection.receive();
        } catch (Exception exception) {
            System.out.println("processMessage.receive " + exception);
        }
        if (message instanceof TextMessage) {
            ((TextMessage) message).getPayloadText();
            return;
        }
        if (message instanceof BinaryMessage) {
            ((BinaryMessage) message).getPayloadData().toString();
            return;
        }
    }

    /**
     * Called once run's loop has ended. It clears running so selectItem stops acting, drops the
     * thread, high-score screen, menu strings, font and background, then asks for a collection.
     */
    private void release() {
        this.running = false;
        if (this.gameThread != null) {
            this.gameThread = null;
        }
        if (this.highScoreScreen != null) {
            this.highScoreScreen = null;
        }
        if (this.menuItems != null) {
            this.menuItems = null;
            this.vietnameseItems = null;
            this.englishItems = null;
            this.font = null;
        }
        if (this.menuBackground != null) {
            this.menuBackground = null;
        }
        Runtime.getRuntime().gc();

    }

    public final void run() {
        int visibleChars = 0, count = 0;
        Graphics g = this.getGraphics();
        Thread t = Thread.currentThread();
        long loadingStart = System.currentTimeMillis();
        // Loading screen for 3500 ms with no sleep, so it redraws as fast as it can. visibleChars
        // steps up once every 15 frames and wraps after 15.
        while (System.currentTimeMillis() - loadingStart <= 3500) {
            g.setColor(0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            count++;
            if (count >= 15) {
                visibleChars++;
                count = 0;
            }
            TextRenderer.draw(g, "Loading . . . ", 0, visibleChars, (byte) 1, false, true, 1,
                    0, this.getHeight() / 2, this.getWidth() - 20, this.getHeight());
            if (visibleChars >= 15) {
                visibleChars = 0;
            }
            this.flushGraphics();
            Runtime.getRuntime().gc();
        }
        // The loop lasts while this thread is still gameThread. The exit case in selectItem clears
        // it to stop the loop.
        while (t == this.gameThread) {

            long frameStart = System.currentTimeMillis();
            // Nothing is drawn while the canvas is hidden. choice is only checked inside this
            // block, so a choice made while hidden waits until the canvas is shown again.
            if (this.isShown()) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
                if (this.showingHighScores) {
                    highScoreScreen.paint(g);
                } else if (this.running) {
                    int color = 3;
                    // Centres five rows of font height, though the rows are drawn 15 pixels apart.
                    // With height 320 and font height 20, startY is (320 - 100) / 2 = 110, and the
                    // rows sit at 110, 125, 140, 155 and 170.
                    int startY = (this.getHeight() - this.font.getHeight() * 5) / 2;
                    if (this.languageIndex == 0) {
                        this.menuItems = this.englishItems;
                    } else {
                        this.menuItems = this.vietnameseItems;
                    }

                    // The background is centred. Anchor 20 is TOP | LEFT.
                    int bgX = (this.getWidth() - this.menuBackground.getWidth()) / 2;
                    int bgY = (this.getHeight() - this.menuBackground.getHeight()) / 2;
                    g.drawImage(this.menuBackground, bgX, bgY, 20);
                    // Draws the five rows starting at scrollOffset. The selected row uses colour 1
                    // and the others colour 3.
                    for (int itemIndex = this.scrollOffset; itemIndex < this.scrollOffset + 5; ++itemIndex) {

                        if (this.selectedIndex == itemIndex) {
                            color = 1;
                        } else {
                            color = 3;
                        }

                        TextRenderer.draw(g, this.menuItems[itemIndex], 0, 100, (byte) 1, false, true, color, 0,
                                startY + (itemIndex - this.scrollOffset) * 15, this.getWidth(), this.getHeight());
                    }
                }
                this.flushGraphics();
                Runtime.getRuntime().gc();
                // Breaks after the frame is flushed, so the final selection is on screen when the
                // menu closes.
                if (this.choice > 0) {
                    break;
                }
            }
            // Frame pacing: a frame that took 25 ms waits the remaining 45 ms of the 70 ms target.
            // A frame at or over 70 ms only yields.
            long elapsed = System.currentTimeMillis() - frameStart;
            if (elapsed < this.frameDelayMs) {
                synchronized (this) {
                    try {
                        this.wait(this.frameDelayMs - elapsed);
                    } catch (InterruptedException interruptedexception) {
                    }
                }
            } else {
                Thread.yield();
            }
        }

        // release runs before the scores are loaded, whichever branch follows.
        this.release();
        Runtime.getRuntime().gc();

        if (this.choice == 1) {
            try {
                midlet.getHighScores().loadScores();
            }catch (Exception ex) {
            }
            this.score = midlet.getHighScores().savedScore;
            // A load failure is swallowed, and whatever the score object holds is copied anyway.
            // highScores has 10 slots, one for each stageData entry.
            System.arraycopy(midlet.getHighScores().stageData, 0, this.stats, 0, midlet.getHighScores().stageData.length);
            this.pendingTask = new StageStartTask(this);
            if (this.timer == null) {
                this.timer = new Timer();
            }
            // Runs the stage-start task one second later on the timer's thread.
            this.timer.schedule(this.pendingTask, 1000);
        } else if (this.choice == 2) {
            try {
                // New Game resets the saved scores before reloading, so score and stats start from
                // the reset values. A failure in either call is swallowed.
                midlet.getHighScores().resetScores();
                midlet.getHighScores().loadScores();
            }catch (Exception ex) {
            }
            this.score = midlet.getHighScores().savedScore;
            System.arraycopy(midlet.getHighScores().stageData, 0, this.stats, 0, midlet.getHighScores().stageData.length);
            // NewGameTask takes the place of StageStartTask here, with the same one-second delay
            // and shared timer.
            this.pendingTask = new NewGameTask(this);
            if (this.timer == null) {
                this.timer = new Timer();
            }
            this.timer.schedule(this.pendingTask, 1000);
        }
    }

}
