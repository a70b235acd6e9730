/*
 * One-shot timer task that stops itself and the screen's timer, then builds a GameScreen at the
 * stage in stats[0] with the screen's score and the flag true, starts it and shows it in place of
 * the screen.
 */
import java.io.IOException;
import java.util.TimerTask;

final class StageStartTask extends TimerTask
{
    private final GameScreen2 screen;
    
    StageStartTask(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        // Cancelling the timer also discards anything else scheduled on it.
        this.cancel();
        this.screen.timer.cancel();
        GameScreen game = null;
        try {
            game = new GameScreen(this.screen.midlet, this.screen.stats[0], this.screen.score, true, this.screen.stats);
        }
        catch (IOException ex) {
            // A screen that cannot be built sends the player back to the menu.
            System.out.println(ex.getMessage());
            this.screen.midlet.display.setCurrent(new GameScreen2(this.screen.midlet));
            return;
        }
        game.startGame();
        this.screen.midlet.display.setCurrent(game);
    }
}
