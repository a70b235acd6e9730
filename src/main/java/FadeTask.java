/*
 * Timer task that steps a colour fade on GameCanvas2 and repaints the whole canvas on each run
 * while running is set. The fade-in counter takes priority; the fade-out counter only advances
 * once fadeInStep is 0. Each counter climbs while its direction flag is positive and falls back
 * toward 0 once the flag turns negative, recomputing fillColors and borderColors from the step.
 */
import java.util.TimerTask;

final class FadeTask extends TimerTask
{
    private final GameCanvas2 canvas;
    
    FadeTask(final GameCanvas2 canvas) {
        super();
        this.canvas = canvas;
    }
    
    @Override
    public final void run() {
        if (this.canvas.running) {
            if (this.canvas.fadeInStep > 0) {
                if (this.canvas.fadeInStep <= 11 && this.canvas.fadeDirection > 0) {
                    // At the top step 11 the fill is {250, 165, 0} and the border {250, 250, 250};
                    // back at step 0 they are {30, 0, 0} and {30, 30, 30}, all within 0 to 255.
                    this.canvas.fillColors = new int[] { this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 15, 0 };
                    this.canvas.borderColors = new int[] { this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 20 + 30 };
                    if (this.canvas.fadeInStep < 11) {
                        ++this.canvas.fadeInStep;
                    }
                    // Step 11 is held while holdFrames counts up to 10, then the direction turns
                    // down; holdFrames is not reset here.
                    if (this.canvas.fadeInStep == 11) {
                        if (this.canvas.holdFrames < 10) {
                            ++this.canvas.holdFrames;
                        }
                        else {
                            this.canvas.fadeDirection = -1;
                        }
                    }
                }
                else if (this.canvas.fadeInStep > 0 && this.canvas.fadeDirection < 0) {
                    --this.canvas.fadeInStep;
                    this.canvas.fillColors = new int[] { this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 15, 0 };
                    this.canvas.borderColors = new int[] { this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 20 + 30, this.canvas.fadeInStep * 20 + 30 };
                }
            }
            else if (this.canvas.fadeOutStep > 0) {
                // Colours use the step before it is raised, so the brightest fade-out colour comes
                // from step 9: fill {255, 225, 0}. Reaching 10 turns the direction down at once,
                // with no hold.
                if (this.canvas.fadeOutStep < 10 && this.canvas.fadeOutDirection > 0) {
                    this.canvas.fillColors = new int[] { this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25, 0 };
                    this.canvas.borderColors = new int[] { this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25 + 30 };
                    ++this.canvas.fadeOutStep;
                    if (this.canvas.fadeOutStep == 10) {
                        this.canvas.fadeOutDirection = -1;
                    }
                }
                else if (this.canvas.fadeOutStep > 0 && this.canvas.fadeOutDirection < 0) {
                    --this.canvas.fadeOutStep;
                    this.canvas.fillColors = new int[] { this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25, 0 };
                    this.canvas.borderColors = new int[] { this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25 + 30, this.canvas.fadeOutStep * 25 + 30 };
                }
            }
            this.canvas.repaint(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
        }
    }
}
