/*
 * Pauses a running stage with the left soft key (state 10) and checks that nothing advances while
 * paused. Centre resumes the same hero at the same x, with ticks not lower and
 * FrameTimer.remaining not higher. Pausing again and choosing the second item returns to the menu
 * with its graphics reloaded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
    @Test
    public void pauseContinuesTheSameStageOrGoesToTheMenu() throws Exception {
        Game.startToMenu();
        Game.menuToPlay();
        Object hero = Game.hero();
        // Moving left first gives the hero an x of its own, so the comparison after resuming shows
        // that the position was kept.
        Game.holdUntil(Game.LEFT, () -> Game.getInt(hero, "x") < 120);
        Game.key(Game.LEFT_SOFT);
        Game.waitFor(10, Game::screenState);
        long ticks = ((Long) Game.get("GameScreen", "gameTicks")).longValue();
        int remaining = Game.getInt("FrameTimer", "remaining");
        int x = Game.getInt(hero, "x");
        // 300 ms with no change in gameTicks shows that no frame ran in state 10.
        Thread.sleep(300);
        assertEquals("the stage stands still", ticks, ((Long) Game.get("GameScreen", "gameTicks")).longValue());

        Game.key(Game.CENTRE);
        Game.waitFor(9, Game::screenState);
        assertSame(hero, Game.hero());
        assertEquals(x, Game.getInt(hero, "x"));
        assertTrue(((Long) Game.get("GameScreen", "gameTicks")).longValue() >= ticks);
        assertTrue(Game.getInt("FrameTimer", "remaining") <= remaining);

        Game.key(Game.LEFT_SOFT);
        Game.waitFor(10, Game::screenState);
        // Down moves continueIndex from 0 to 1, and confirming that item leads to the menu (state
        // 2).
        Game.key(Game.DOWN);
        Game.waitFor(1, () -> Game.getInt(Game.screen(), "continueIndex"));
        Game.key(Game.CENTRE);
        Game.waitFor(2, Game::screenState);
        // the menu's pictures are back: its frame table has the five menu npcs
        assertEquals(5, ((Object[]) Game.get("GameGraphics", "npcData")).length);
    }
}
