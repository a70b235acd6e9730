/*
 * Checks that KeyMapper's shared instance turns raw key codes into its own codes. The soft keys
 * give -201 and -202, and digits 0 to 9 give 200 to 209. '#' and '*' give 211 and 212, the four
 * directions and fire give 221 to 225, and an unknown code such as -99 gives 254.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyMapperTest {
    @Test
    public void translateKeyMapsSoftKeysDigitsAndGameActions() throws Exception {
        GameHarness.start();
        KeyMapper keys = KeyMapper.getInstance();

        assertEquals(-201, keys.translateKey(GameHarness.MENU));
        assertEquals(-202, keys.translateKey(GameHarness.SKIP));
        for (int d = 0; d <= 9; d++) {
            // '0' + d is the character code of digit d, so '7' must map to 207.
            assertEquals(200 + d, keys.translateKey('0' + d));
        }
        assertEquals(211, keys.translateKey('#'));
        assertEquals(212, keys.translateKey('*'));
        assertEquals(221, keys.translateKey(GameHarness.UP));
        assertEquals(222, keys.translateKey(GameHarness.DOWN));
        assertEquals(223, keys.translateKey(GameHarness.LEFT));
        assertEquals(224, keys.translateKey(GameHarness.RIGHT));
        assertEquals(225, keys.translateKey(GameHarness.FIRE));
        assertEquals(254, keys.translateKey(-99));
    }
}
