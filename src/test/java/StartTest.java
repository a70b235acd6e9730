import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashFadesThenMenuShows() throws Exception {
        GameHarness.start();
        assertTrue(GameHarness.first instanceof GameCanvas2);
        assertNotNull(GameHarness.midlet.getScore());
        assertTrue(GameHarness.current() instanceof GameScreen2);
    }
}
