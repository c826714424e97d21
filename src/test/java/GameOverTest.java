/*
 * Plays a stage, empties the hero's lives and health, and spawns effect 0 at the hero's place so
 * that the game ends in state 12 with Replay chosen. Confirming Replay must bring back state 9
 * with a new hero that has three lives and a fresh tick count.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest {
    @Test
    public void lastLifeLostOffersReplayThatStartsTheStageAfresh() throws Exception {
        Game.startToMenu();
        Game.menuToPlay();
        Object hero = Game.hero();
        // The count passes 40 first, so the final check that it is below 40 can pass only if
        // Replay reset it.
        Game.waitFor(() -> Game.getInt("GameScreen", "gameTicks") > 40, 3000);
        Game.set(hero, "lives", 0);
        Game.set(hero, "health", 0);
        Game.call("EffectPool", "spawn", 0, Game.getInt(hero, "x"), Game.getInt(hero, "y"), 0, 0);
        Game.waitFor(() -> Game.screenState() == 12, 3000);
        assertEquals("Replay", ((String[]) Game.get(Game.screen(), "replayItems"))[Game.getInt(Game.screen(), "replayIndex")]);

        Game.key(Game.CENTRE);
        Game.waitFor(9, Game::screenState);
        assertNotSame(hero, Game.hero());
        assertEquals(3, Game.getInt(Game.hero(), "lives"));
        assertTrue(Game.getInt("GameScreen", "gameTicks") < 40);
    }
}
