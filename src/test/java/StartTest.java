/*
 * Starts the MIDlet as the emulator does and checks that Midlet.instance is the running MIDlet and
 * that the game screen becomes the one displayed, in state 0. It then waits for state 1 and checks
 * that the left soft key skips the intro early to the main menu with New Game chosen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {
    @Test
    public void adStandInStartsTheGameThenLogoIntroAndMenu() throws Exception {
        Game.start();
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        assertSame(midlet, Game.get("Midlet", "instance"));
        Game.waitFor(() -> Display.getDisplay(midlet).getCurrent() == Game.screen(), 2000);
        assertEquals(0, Game.screenState());

        Game.waitFor(() -> Game.screenState() == 1, 5000);
        Game.key(Game.LEFT_SOFT);
        Game.waitFor(() -> Game.screenState() == 2, 1000);
        assertTrue("skipped before the intro's end", Game.getInt(Game.screen(), "introFrame") < 35);
        assertEquals("New Game", ((String[]) Game.get(Game.screen(), "mainMenuItems"))[Game.getInt(Game.screen(), "menuIndex")]);
    }
}
