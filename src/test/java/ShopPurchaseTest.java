/*
 * Checks paid purchases in the shop. The test routes microemu's sms connections to
 * PaidSmsConnection, whose send returns normally. It buys items with FIRE, closes each
 * confirmation with SKIP, and reads the changes straight from the screen's stats array. A second
 * test checks that a FIRE held down since the world map buys nothing once the shop is open.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

public class ShopPurchaseTest {
    @Test
    public void paidSmsGrantsWeaponAmmoHealthAndLives() throws Exception {
        GameHarness.start();
        GameScreen screen = openShop();
        int[] stats = screen.getStats();
        // stats is the screen's own array, so setting stats[2] here changes what the purchases
        // start from.
        stats[2] = 4;
        ConnectorAdapter paid = new ConnectorAdapter() {
            public javax.microedition.io.Connection open(String url, int mode, boolean timeouts) {
                return new PaidSmsConnection(url);
            }
        };
        // The handler stays registered only inside the try, and the finally block removes it so
        // later tests see the default sms behaviour.
        ImplFactory.registerGCF("sms", paid);
        try {
            // The first purchase of item 1 multiplies stats[5] by 11 (WeaponTest shows this
            // unlocks weapon 3) and puts 5 shots in stats[7]. Buying it again adds 5 more shots
            // but leaves stats[5] at 22 rather than multiplying again.
            GameHarness.press(GameHarness.RIGHT);
            buy(screen);
            assertEquals(2 * 11, stats[5]);
            assertEquals(5, stats[7]);
            buy(screen);
            assertEquals(2 * 11, stats[5]);
            assertEquals(10, stats[7]);

            // Each purchase of item 4 raises stats[2] by one, but not past 6: 4 becomes 5, and two
            // more buys stop at 6.
            GameHarness.press(GameHarness.RIGHT);
            GameHarness.press(GameHarness.RIGHT);
            GameHarness.press(GameHarness.RIGHT);
            buy(screen);
            assertEquals(5, stats[2]);
            buy(screen);
            buy(screen);
            assertEquals(6, stats[2]);

            // Item 5, bought with stats[2] at 2, sets stats[2] to 6 and adds 2 to stats[1]. The
            // assertion takes stats[1]'s starting value from statsWithHintsShown as 3.
            stats[2] = 2;
            GameHarness.press(GameHarness.RIGHT);
            buy(screen);
            assertEquals(6, stats[2]);
            assertEquals(3 + 2, stats[1]);
        } finally {
            ImplFactory.unregistedGCF("sms", paid);
        }
    }

    @Test
    public void fireLeftPendingOnTheWorldMapBuysNothingInTheShop() throws Exception {
        GameHarness.start();
        GameScreen screen = GameHarness.openStage(3, GameHarness.newStats());
        GameHarness.press(GameHarness.SKIP);
        int[] before = screen.getStats().clone();

        // FIRE goes down and is never released. The menu is opened and the shop entered while it
        // is held, so the held press must not count as a purchase in the shop.
        GameHarness.down(GameHarness.FIRE);
        GameHarness.down(GameHarness.MENU);
        GameHarness.up(GameHarness.MENU);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(2, ((ShopItemPanel) GameHarness.field(screen, "menu")).openPanel);
        Thread.sleep(1000);
        assertArrayEquals(before, screen.getStats());
    }

    private static GameScreen openShop() throws Exception {
        int[] stats = GameHarness.statsWithHintsShown();
        GameScreen screen = GameHarness.openStage(4, stats);
        GameHarness.press(GameHarness.MENU);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(2, ((ShopItemPanel) GameHarness.field(screen, "menu")).openPanel);
        return screen;
    }

    /**
     * Each purchase must raise the message box within 2 s, and SKIP must close it before the next
     * purchase.
     */
    private static void buy(GameScreen screen) throws Exception {
        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitFor(() -> screen.messageBox.active, 2000);
        GameHarness.press(GameHarness.SKIP);
        assertFalse(screen.messageBox.active);
    }

    /**
     * This connection is returned for each sms URL while the handler is registered. newMessage
     * ignores its type and returns a TextMessage addressed to the opened URL. send returns without
     * error, receive yields null, and close does nothing.
     */
    static final class PaidSmsConnection implements MessageConnection {
        private final String address;

        PaidSmsConnection(String address) {
            this.address = address;
        }

        public Message newMessage(String type) {
            return new TextMessage() {
                private String text;

                public String getAddress() {
                    return address;
                }

                public void setPayloadText(String payload) {
                    text = payload;
                }

                public String getPayloadText() {
                    return text;
                }
            };
        }

        public void send(Message message) {
        }

        public Message receive() {
            return null;
        }

        public void close() {
        }
    }
}
