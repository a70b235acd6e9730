import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class DoreMidlet extends MIDlet {
    public Display display;
    public static final String scoreRMSName = "Doremon";
    boolean paused = false;
    boolean soundOn;
    int lives = 30;
    private HighScores scoreRecord;

    public HighScores getScore() {
        return scoreRecord;
    }

    /**
     * The platform calls startApp again on every resume, so each resume builds a new HighScores
     * and a new GameCanvas2 in place of the old ones.
     */
    public void startApp() {
        display = Display.getDisplay(this);
        scoreRecord = new HighScores("Doremon");
        display.setCurrent(new GameCanvas2(this));
    }

    public void pauseApp() {
        Runtime.getRuntime().gc();
    }

    public void destroyApp(boolean unconditional) {
        if (display != null) {
            display = null;
        }
        if (scoreRecord != null) {
            scoreRecord = null;
        }
        Runtime.getRuntime().gc();
        notifyDestroyed();
    }
}
