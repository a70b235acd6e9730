/*
 * One-shot timer task that stops itself and the screen's timer, then builds a GameScreen at stage
 * 0 with score 0 and the flag false, carrying over the screen's stats, starts it and makes it the
 * current display.
 */
import java.io.IOException;
import java.util.TimerTask;

final class NewGameTask extends TimerTask
{
    private final GameScreen2 screen;
    
    NewGameTask(final GameScreen2 screen) {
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
            game = new GameScreen(this.screen.midlet, 0, 0L, false, this.screen.stats);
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
