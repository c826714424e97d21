public final class KeyState {
    // bit set of the keys held down
    public static int keys = 0;

    private static int keyCodeToMask(int keyCode) {
        switch (keyCode) {
            case 48: {
                return 128;
            }
            case 50:
            case -1: {
                return 1;
            }
            case 56:
            case -2: {
                return 2;
            }
            case 52:
            case -3: {
                return 8;
            }
            case 54:
            case -4: {
                return 4;
            }
            case 53:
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
        int mask = KeyState.keyCodeToMask(keyCode);
        KeyState.keys = (keys |= mask);
    }

    public static final void releaseKey(int keyCode) {
        int mask = KeyState.keyCodeToMask(keyCode);
        KeyState.keys = (keys &= ~mask);
    }

    public static final void clearKeys() {
        KeyState.keys = 0;
    }

    public static final boolean anyKeyPressed() {
        return keys != 0;
    }

    public static final boolean isKeyDown(int mask) {
        return (keys & mask) != 0;
    }
}
