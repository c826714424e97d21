/*
 * From the main menu, moves up one item and confirms it, then expects MicroEmulator to report no
 * current MIDlet within three seconds.
 */
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMidletThroughTheAdStandIn() throws Exception {
        Game.startToMenu();
        Game.key(Game.UP);
        Game.key(Game.CENTRE);
        Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() == null, 3000);
        assertNull(MIDletBridge.getCurrentMIDlet());
    }
}
