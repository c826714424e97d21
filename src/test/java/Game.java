import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless launcher, as the phone does, and reaches
 * the game's classes as MicroEmulator's MIDlet class loader loaded them.
 * One MIDlet a JVM: the build runs each test class in a JVM of its own.
 */
public final class Game {
    /**
     * Key codes as keyPressed receives them; KeyStateTest maps each one to its bit.
     */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, CENTRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    public interface Check {
        boolean ok() throws Exception;
    }

    public interface Figure {
        int value() throws Exception;
    }

    /**
     * The game's classes are resolved through this loader. A copy loaded by the test's own loader
     * would have statics of its own, apart from the running game's.
     */
    static ClassLoader loader;
    static Object screen;

    public static void start() throws Exception {
        Headless.main(new String[] {"Midlet"});
        // This must be set before any get() with a class name, because cls() resolves through it.
        loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
        // Polled, since the instance may not be set yet when main returns.
        waitFor(() -> get("GameScreen", "instance") != null, 5000);
        screen = get("GameScreen", "instance");
    }

    /** Starts the game and skips the intro to the main menu. */
    public static void startToMenu() throws Exception {
        start();
        // Screen 1 is the intro and 2 the main menu; the left soft key skips the intro.
        waitFor(() -> screenState() == 1, 10000);
        key(LEFT_SOFT);
        waitFor(() -> screenState() == 2, 3000);
    }

    /** From the main menu: New Game, the plane that is chosen, Loading, until the stage plays. */
    public static void menuToPlay() throws Exception {
        openMenuItem(0);
        // Screen 3 is plane select; the centre key takes the plane shown.
        waitFor(() -> screenState() == 3, 2000);
        key(CENTRE);
        waitForStage();
    }

    /** Waits for the stage's first picture, drawn with the hero and enemies that Loading made. */
    public static void waitForStage() throws Exception {
        // firstDraw turning false marks the stage's first picture as drawn.
        waitFor(() -> screenState() == 9 && !((Boolean) get("GameGraphics", "firstDraw")).booleanValue(), 15000);
    }

    /** Moves down the main menu to item i and confirms it with the centre key. */
    public static void openMenuItem(int i) throws Exception {
        stepTo("menuIndex", DOWN, 5, i);
        key(CENTRE);
    }

    /** Presses a key that counts a field of the screen up, wrapping at count, one frame's step at a time, until it is at target. */
    public static void stepTo(String field, int code, int count, int target) throws Exception {
        while (getInt(screen, field) != target) {
            // The value one press should give, e.g. with count 5, from 4 to 0. Waiting for it
            // keeps two presses from landing in one frame; a key that does not count up by one
            // fails this wait.
            int next = (getInt(screen, field) + 1) % count;
            key(code);
            waitFor(next, () -> getInt(screen, field));
        }
    }

    /** The first slot of a table such as SpriteManager.spriteData that holds the type given, or -1. */
    public static int slotOf(String table, String field, int type) throws Exception {
        // Column 0 of each slot holds its type, and a free slot holds a negative there.
        int[][] slots = (int[][]) get(table, field);
        for (int i = 0; i < slots.length; i++) {
            if (slots[i][0] == type) {
                return i;
            }
        }
        return -1;
    }

    public static Class<?> cls(String name) throws Exception {
        return Class.forName(name, true, loader);
    }

    /** The GameScreen that MicroEmulator shows. */
    public static Object screen() {
        return screen;
    }

    public static Object hero() throws Exception {
        return get("GameScreen", "hero");
    }

    public static int screenState() throws Exception {
        return getInt("GameScreen", "screenState");
    }

    private static Field field(Object target, String name) throws Exception {
        Class<?> c = target instanceof String ? cls((String) target) : target.getClass();
        // getDeclaredField sees only a class's own fields, so inherited ones are found by walking
        // up the superclasses.
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A field of an object, or a static field where target is a class name. */
    public static Object get(Object target, String name) throws Exception {
        return field(target, name).get(target instanceof String ? null : target);
    }

    public static int getInt(Object target, String name) throws Exception {
        return ((Number) get(target, name)).intValue();
    }

    public static void set(Object target, String name, Object value) throws Exception {
        field(target, name).set(target instanceof String ? null : target, value);
    }

    /** Calls a method of an object, or a static one where target is a class name. */
    public static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> c = target instanceof String ? cls((String) target) : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            // Matched by name and argument count only, and the first match wins. Boxed arguments
            // such as Integer are unboxed by invoke.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(target instanceof String ? null : target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Presses and releases a key as the emulator does, held across a few frames. */
    public static void key(int code) throws Exception {
        hold(code, 150);
    }

    public static void hold(int code, long millis) throws Exception {
        call(screen, "keyPressed", code);
        Thread.sleep(millis);
        call(screen, "keyReleased", code);
        // A gap after the release, so two presses in a row reach the game as two.
        Thread.sleep(100);
    }

    /** Holds a key down until the game shows what the key does. */
    public static void holdUntil(int code, Check check) throws Exception {
        call(screen, "keyPressed", code);
        try {
            waitFor(check, 10000);
        } finally {
            call(screen, "keyReleased", code);
        }
    }

    /** Waits for a figure that the game sets in a later frame; fails with the last one seen. */
    public static void waitFor(int expected, Figure figure) throws Exception {
        try {
            waitFor(() -> figure.value() == expected, 3000);
        } catch (AssertionError notReached) {
            // Re-read once more: a value that arrived just past the deadline passes, and otherwise
            // the failure shows expected against seen.
            assertEquals(expected, figure.value());
        }
    }

    public static void waitFor(Check check, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            // The check always runs at least once before the deadline is looked at.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in " + millis + " ms");
            }
            Thread.sleep(20);
        }
    }
}
