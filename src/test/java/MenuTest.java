import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu and the screens it opens that lead back to it: Option, Help, About. */
public class MenuTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.startToMenu();
    }

    @Before
    public void atMenu() throws Exception {
        assertEquals(2, Game.screenState());
    }

    private static int menuIndex() throws Exception {
        return Game.getInt(Game.screen(), "menuIndex");
    }

    private static void back() throws Exception {
        Game.key(Game.RIGHT_SOFT);
        Game.waitFor(() -> Game.screenState() == 2, 1000);
    }

    @Test
    public void directionKeysCycleTheItemsAndConfirmOpensEach() throws Exception {
        while (menuIndex() != 0) {
            Game.key(Game.DOWN);
        }
        Game.key(Game.UP);
        assertEquals(4, menuIndex());
        Game.key(Game.RIGHT);
        assertEquals(0, menuIndex());
        Game.key(Game.LEFT);
        assertEquals(4, menuIndex());
        Game.key(Game.DOWN);
        assertEquals(0, menuIndex());

        // New Game, Option, Help, About open their screens, by centre and by left soft key
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                Game.key(Game.DOWN);
            }
            assertEquals(i, menuIndex());
            Game.key(i % 2 == 0 ? Game.CENTRE : Game.LEFT_SOFT);
            assertEquals(3 + i, Game.screenState());
            back();
        }
    }

    @Test
    public void optionTurnsTheMusicOnAndOff() throws Exception {
        Game.openMenuItem(1);
        assertEquals(4, Game.screenState());
        Object screen = Game.screen();
        // the player opens the sound card's line, or prints why it cannot
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                err.write(b);
                printed.write(b);
            }
        }, true));
        try {
            Game.key(Game.CENTRE);
            assertTrue(((Boolean) Game.get(screen, "musicOn")).booleanValue());
            Object player = Game.get(Game.get(screen, "musicPlayer"), "player");
            Game.waitFor(() -> ((Integer) Game.call(player, "getState")).intValue() == 400, 3000); // STARTED
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("MidiUnavailableException"));
        Object player = Game.get(Game.get(screen, "musicPlayer"), "player");

        Game.key(Game.CENTRE);
        assertFalse(((Boolean) Game.get(screen, "musicOn")).booleanValue());
        Game.waitFor(() -> ((Integer) Game.call(player, "getState")).intValue() == 0, 3000); // CLOSED: released
        assertFalse(((Boolean) Game.get(screen, "musicLoaded")).booleanValue());
        back();
    }

    @Test
    public void helpShowsTheOperationTextAndGoesBack() throws Exception {
        Game.openMenuItem(2);
        assertEquals(5, Game.screenState());
        assertEquals("Operation:", ((String[]) Game.get(Game.screen(), "operationLines"))[0]);
        back();
    }

    @Test
    public void aboutPagesStopAtTheFirstAndTheLast() throws Exception {
        Game.openMenuItem(3);
        assertEquals(6, Game.screenState());
        Object screen = Game.screen();
        Game.set(screen, "helpPage", 0);
        Game.key(Game.UP);
        assertEquals(0, Game.getInt(screen, "helpPage"));
        int[] expected = {1, 2, 2};
        for (int page : expected) {
            Game.key(Game.DOWN);
            assertEquals(page, Game.getInt(screen, "helpPage"));
        }
        Game.key(Game.UP);
        assertEquals(1, Game.getInt(screen, "helpPage"));
        back();
    }
}
