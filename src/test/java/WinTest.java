/*
 * Plays all five stages from one start. For each stage it jumps the clock to the wave that brings
 * that stage's boss and leaves the boss one hit point. It sets off bombs until the stage screen
 * ends, then checks that the boss's death has played out. The first four wins lead through Loading
 * to the next stage; the fifth leads to state 13 and then to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WinTest {
    @Test
    public void eachBossKilledWinsTheStageUntilAllFiveAreClear() throws Exception {
        Game.startToMenu();
        Game.menuToPlay();
        for (int stage = 0; stage < 5; stage++) {
            assertEquals(stage, Game.getInt(Game.screen(), "stage"));
            // the clock forward to the wave that brings this stage's boss
            Game.set("GameScreen", "gameTicks", 59 * 60L);
            // Each stage's boss has a type of its own: 13 for stage 0 up to 17 for stage 4.
            int type = 13 + stage;
            Game.waitFor(() -> Game.slotOf("SpriteManager", "spriteData", type) >= 0, 2000);
            int slot = Game.slotOf("SpriteManager", "spriteData", type);
            ((int[][]) Game.get("SpriteManager", "spriteData"))[slot][12] = 1;
            // A bomb is set off only while the stage plays and no bomb (state 5) or hit (state 6)
            // is running, since presses at those times would be wasted.
            Game.waitFor(() -> {
                int state = Game.getInt(Game.hero(), "state");
                if (Game.screenState() == 9 && state != 5 && state != 6) {
                    Game.key(Game.CENTRE); // a bomb
                }
                return Game.screenState() != 9;
            }, 15000);
            assertEquals("the boss's death played out", 4, ((int[][]) Game.get("SpriteManager", "spriteData"))[slot][1]);
            // After stages 0 to 3, state 11 follows and right starts Loading (state 8) for the
            // next stage. After the last stage, state 13 comes instead, and up returns to the
            // menu.
            if (stage < 4) {
                assertEquals("YOU WIN", 11, Game.screenState());
                Game.key(Game.RIGHT);
                Game.waitFor(8, Game::screenState);
                Game.waitForStage();
            }
        }
        Game.waitFor(() -> Game.screenState() == 13, 1000);
        Game.key(Game.UP);
        Game.waitFor(2, Game::screenState);
    }
}
