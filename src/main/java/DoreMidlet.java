import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class DoreMidlet extends MIDlet {
    public Display display;
    public static final String scoreRMSName = "Doremon";
    boolean english = false;
    boolean soundOn;
    int volumeLevel = 30;
    private HighScores scoreRecord;

    public HighScores getHighScores() {
        return scoreRecord;
    }

    /**
     * The platform calls startApp again on every resume. Only the first call builds HighScores
     * and GameCanvas2; a resume keeps the running screen and score.
     */
    public void startApp() {
        if (display != null) {
            return;
        }
        display = Display.getDisplay(this);
        scoreRecord = new HighScores(scoreRMSName);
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
