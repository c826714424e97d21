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
    /**
     * One game serves the whole class, so each test must end back at the menu, which atMenu
     * checks.
     */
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
        // From item 0, UP wraps to 4 and DOWN comes back to 0; RIGHT and LEFT step the items the
        // same way.
        Game.stepTo("menuIndex", Game.DOWN, 5, 0);
        Game.key(Game.UP);
        Game.waitFor(4, MenuTest::menuIndex);
        Game.key(Game.RIGHT);
        Game.waitFor(0, MenuTest::menuIndex);
        Game.key(Game.LEFT);
        Game.waitFor(4, MenuTest::menuIndex);
        Game.key(Game.DOWN);
        Game.waitFor(0, MenuTest::menuIndex);

        // New Game, Option, Help, About open their screens, by centre and by left soft key
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                Game.key(Game.DOWN);
            }
            Game.waitFor(i, MenuTest::menuIndex);
            // Even items are confirmed with the centre key and odd ones with the left soft key, so
            // both keys are covered; item i opens screen 3 + i.
            Game.key(i % 2 == 0 ? Game.CENTRE : Game.LEFT_SOFT);
            Game.waitFor(3 + i, Game::screenState);
            back();
        }
    }

    @Test
    public void optionTurnsTheMusicOnAndOff() throws Exception {
        Game.openMenuItem(1);
        Game.waitFor(4, Game::screenState);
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
            // the frame turns the music on, then makes its player: that can take most of a second
            Game.waitFor(() -> Game.get(screen, "musicPlayer") != null, 5000);
            assertTrue(((Boolean) Game.get(screen, "musicOn")).booleanValue());
            Object player = Game.get(Game.get(screen, "musicPlayer"), "player");
            Game.waitFor(() -> ((Integer) Game.call(player, "getState")).intValue() == 400, 3000); // STARTED
        } finally {
            System.setErr(err);
        }
        // Checked after System.err is restored, and the failure message carries what was printed.
        assertFalse(printed.toString(), printed.toString().contains("MidiUnavailableException"));
        // The player is read after it has started; the next press must close this same one.
        Object player = Game.get(Game.get(screen, "musicPlayer"), "player");

        Game.key(Game.CENTRE);
        // musicLoaded turning false marks the player let go.
        Game.waitFor(() -> !((Boolean) Game.get(screen, "musicLoaded")).booleanValue(), 3000);
        assertFalse(((Boolean) Game.get(screen, "musicOn")).booleanValue());
        Game.waitFor(() -> ((Integer) Game.call(player, "getState")).intValue() == 0, 3000); // CLOSED: released
        back();
    }

    @Test
    public void helpShowsTheOperationTextAndGoesBack() throws Exception {
        Game.openMenuItem(2);
        Game.waitFor(5, Game::screenState);
        assertEquals("Operation:", ((String[]) Game.get(Game.screen(), "operationLines"))[0]);
        back();
    }

    @Test
    public void aboutPagesStopAtTheFirstAndTheLast() throws Exception {
        Game.openMenuItem(3);
        Game.waitFor(6, Game::screenState);
        Object screen = Game.screen();
        // Starts from the first page whatever an earlier run left.
        Game.set(screen, "aboutPage", 0);
        // a page that stays is seen by the next key: below 0 it would not reach 1, past 2 not go back to 1
        Game.key(Game.UP);
        Game.waitFor(0, () -> Game.getInt(screen, "aboutPage"));
        // The third DOWN, already on page 2, stays there.
        int[] expected = {1, 2, 2};
        for (int page : expected) {
            Game.key(Game.DOWN);
            Game.waitFor(page, () -> Game.getInt(screen, "aboutPage"));
        }
        Game.key(Game.UP);
        Game.waitFor(1, () -> Game.getInt(screen, "aboutPage"));
        back();
    }
}
