/*
 * Turns device key codes into bit masks kept in one static int: the canvas key callbacks set and
 * clear bits, and screens test them by mask or clear them all once a frame. Several keypad keys
 * share a mask with a negative device code, so either key gives the same input.
 */
import javax.microedition.lcdui.Canvas;

public final class KeyState {
    // bit set of the keys held down
    public static int keys = 0;

    /**
     * Keypad and negative device codes map to the same bit, such as KEY_NUM2 and -1 both giving 1;
     * codes outside the listed ones give 0.
     */
    private static int keyCodeToMask(int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM0: {
                return 128;
            }
            case Canvas.KEY_NUM2:
            case -1: {
                return 1;
            }
            case Canvas.KEY_NUM8:
            case -2: {
                return 2;
            }
            case Canvas.KEY_NUM4:
            case -3: {
                return 8;
            }
            case Canvas.KEY_NUM6:
            case -4: {
                return 4;
            }
            case Canvas.KEY_NUM5:
            case -5: {
                return 16;
            }
            case -6: {
                return 32;
            }
            case -7: {
                return 64;
            }
        }
        return 0;
    }

    public static final void pressKey(int keyCode) {
        // An unmapped key yields mask 0, so pressing it leaves keys unchanged.
        keys |= keyCodeToMask(keyCode);
    }

    public static final void releaseKey(int keyCode) {
        // Only this key's bit is cleared, so another key still held keeps its bit.
        keys &= ~keyCodeToMask(keyCode);
    }

    public static final void clearKeys() {
        // Drops held keys as well, so a key kept down counts once until it is pressed again.
        KeyState.keys = 0;
    }

    public static final boolean anyKeyPressed() {
        return keys != 0;
    }

    public static final boolean isKeyDown(int mask) {
        // A mask with several bits is true when any one of them is set.
        return (keys & mask) != 0;
    }
}
