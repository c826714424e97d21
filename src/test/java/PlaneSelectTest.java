/*
 * Walks the plane choice screen (state 3): left and right wrap across four choices, 0 to 3, and
 * the right soft key goes back to the menu. Starting with choice 3 must land on a plane from 0 to
 * 2 by the time Loading (state 8) shows. Plane 2 chosen by key must end up in the static Hero.skin
 * once the stage plays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlaneSelectTest {
    private static int selected() throws Exception {
        return Game.getInt(Game.screen(), "selectedPlane");
    }

    @Test
    public void choosePlaneWrapGoBackAndStartWithIt() throws Exception {
        Game.startToMenu();
        Game.openMenuItem(0);
        Game.waitFor(3, Game::screenState);
        assertEquals(0, selected());
        // Left from 0 wraps to 3, and right from 3 wraps to 0.
        Game.key(Game.LEFT);
        Game.waitFor(3, PlaneSelectTest::selected);
        Game.key(Game.RIGHT);
        Game.waitFor(0, PlaneSelectTest::selected);
        Game.key(Game.RIGHT);
        Game.waitFor(1, PlaneSelectTest::selected);

        Game.key(Game.RIGHT_SOFT);
        Game.waitFor(2, Game::screenState);
        Game.key(Game.CENTRE);
        Game.waitFor(3, Game::screenState);

        // the fourth choice picks one of the planes 0 to 2; asked again and again while Loading has not begun its work
        for (int i = 0; i < 24; i++) {
            Game.set(Game.screen(), "selectedPlane", 3);
            Game.key(Game.CENTRE);
            Game.waitFor(8, Game::screenState);
            int plane = selected();
            assertTrue("plane " + plane, plane >= 0 && plane <= 2);
            // Calling setScreen(3) directly returns to plane choice, so each round starts again
            // from state 3.
            Game.call(Game.screen(), "setScreen", 3);
        }

        // stepTo with a count of 4 presses right, wrapping past 3 to 0, until plane 2 is chosen.
        Game.stepTo("selectedPlane", Game.RIGHT, 4, 2);
        Game.key(Game.CENTRE);
        Game.waitFor(8, Game::screenState);
        Game.waitFor(() -> Game.screenState() == 9, 15000);
        assertEquals(2, Game.getInt("Hero", "skin"));
    }
}
