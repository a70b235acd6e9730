import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The first screen: FadeTask fades a framed box in and then out, after which the stored scores
 * are loaded and the menu is shown.
 */
final class GameCanvas2 extends Canvas
{
    boolean running;
    int fadeInStep;
    int fadeDirection;
    int holdFrames;
    int[] fillColors = new int[3];
    int[] borderColors = new int[3];
    int fadeOutStep;
    int fadeOutDirection;
    private final DoreMidlet midlet;
    private final Timer timer;

    GameCanvas2(final DoreMidlet midlet) {
        super();
        this.midlet = midlet;
        this.setFullScreenMode(true);
        this.running = true;
        this.fadeInStep = 1;
        this.fadeDirection = 1;
        this.timer = new Timer();
        // One tick per 70 ms game frame.
        this.timer.scheduleAtFixedRate(new FadeTask(this), 0L, 70L);
    }

    protected final void paint(final Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(this.borderColors[0], this.borderColors[1], this.borderColors[2]);
        g.fillRect(this.getWidth() / 4, this.getHeight() / 3, this.getWidth() / 2, this.getHeight() / 3);
        g.setColor(this.fillColors[0], this.fillColors[1], this.fillColors[2]);
        g.fillRect(this.getWidth() / 4 + 3, this.getHeight() / 3 + 3, this.getWidth() / 2 - 6, this.getHeight() / 3 - 6);
        // Both fades back at 0: the fade-out starts after the fade-in, and the menu after that.
        if (this.running && this.fadeInStep == 0 && this.fadeOutStep == 0) {
            if (this.fadeOutDirection == 0) {
                this.fadeOutStep = 1;
                this.fadeOutDirection = 1;
            }
            else {
                this.running = false;
                this.timer.cancel();
                this.midlet.getHighScores().loadScores();
                this.midlet.display.setCurrent(new GameScreen2(this.midlet));
            }
        }
    }
}
