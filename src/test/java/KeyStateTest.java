/*
 * Checks the bit in KeyState.keys that each key code sets. Each direction and the centre key has a
 * negative code and an ASCII digit code that share one bit, while the soft keys and 48 have bits
 * of their own. An unmapped code sets nothing, and releasing one key leaves the other bits set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyStateTest {
    @Test
    public void keyCodesGiveTheirBitsAndReleaseClearsOnlyItsOwn() {
        int[][] codesAndBits = {{-1, 1}, {50, 1}, {-2, 2}, {56, 2}, {-3, 8}, {52, 8}, {-4, 4}, {54, 4},
                {-5, 16}, {53, 16}, {-6, 32}, {-7, 64}, {48, 128}};
        for (int[] codeAndBit : codesAndBits) {
            // Clearing before each press leaves only that code's bit in keys; for example, 52
            // alone gives 8, the same as -3.
            KeyState.clearKeys();
            KeyState.pressKey(codeAndBit[0]);
            assertEquals("key code " + codeAndBit[0], codeAndBit[1], KeyState.keys);
        }
        KeyState.clearKeys();
        KeyState.pressKey(99);
        assertFalse(KeyState.anyKeyPressed());

        KeyState.pressKey(-1);
        KeyState.pressKey(-4);
        KeyState.releaseKey(-1);
        assertFalse(KeyState.isKeyDown(1));
        assertTrue(KeyState.isKeyDown(4));
        assertTrue(KeyState.anyKeyPressed());
        KeyState.clearKeys();
        assertFalse(KeyState.anyKeyPressed());
    }
}
