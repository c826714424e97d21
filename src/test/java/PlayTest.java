import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A stage plays: the hero moves and fires, enemies come and shoot, bonuses and bombs. */
public class PlayTest {
    /**
     * One stage serves the whole class, so each test must leave it playing, screen 9.
     */
    @BeforeClass
    public static void startStage() throws Exception {
        Game.startToMenu();
        Game.menuToPlay();
    }

    @Before
    public void playing() throws Exception {
        assertEquals(9, Game.screenState());
    }

    private static int hero(String figure) throws Exception {
        return Game.getInt(Game.hero(), figure);
    }

    private static void shotAtHero() throws Exception {
        Game.call("EffectPool", "spawn", 0, hero("x"), hero("y"), 0, 0);
    }

    @Test
    public void heroMovesFiresIsHitPicksUpBonusesAndBombs() throws Exception {
        // x runs 0 to 230 on this screen.
        Game.holdUntil(Game.LEFT, () -> hero("x") == 0);
        Game.holdUntil(Game.RIGHT, () -> hero("x") == 230);

        // it fires on its own, and its bullets take an enemy's hit points
        Game.waitFor(() -> Game.slotOf("BulletTable", "bullets", 0) >= 0, 1000);
        // Type 3 starts with 20 hit points in column 12 and is put straight above the hero, where
        // its bullets reach it.
        Game.call("SpriteManager", "spawn", 3, 0, hero("x"), 150, 0, 0, 0);
        int target = Game.slotOf("SpriteManager", "spriteData", 3);
        int[] enemy = ((int[][]) Game.get("SpriteManager", "spriteData"))[target];
        assertEquals(20, enemy[12]);
        Game.waitFor(() -> enemy[12] < 20, 2000);

        // enemies come as the stage's time goes on
        Game.waitFor(() -> Game.slotOf("SpriteManager", "spriteData", 4) >= 0, 8000);

        // an enemy's shot: health and weapon level
        Game.waitFor(() -> hero("state") != 6 && hero("state") != 7, 2000);
        Object hero = Game.hero();
        Game.set(hero, "health", 3);
        Game.set(hero, "weaponLevel", 2);
        shotAtHero();
        // the hit takes health first, then the weapon level
        Game.waitFor(1, () -> hero("weaponLevel"));
        assertEquals(2, hero("health"));

        // the last of its health lost costs a life
        Game.waitFor(() -> hero("state") != 6, 2000);
        int lives = hero("lives");
        Game.set(hero, "health", 0);
        Game.set(hero, "weaponLevel", 3);
        shotAtHero();
        // the new life's figures are set in one frame, its place last
        Game.waitFor(120, () -> hero("x"));
        assertEquals(lives - 1, hero("lives"));
        assertEquals(3, hero("health"));
        assertEquals(1, hero("weaponLevel"));

        // bonuses: weapon level, a bomb, score; the centre key sets off a bomb while bombs are left
        Game.call("BonusManager", "addBonus", 0, hero("x"), hero("y"));
        Game.waitFor(() -> hero("weaponLevel") == 2, 2000);
        Game.key(Game.CENTRE);
        Game.waitFor(2, () -> hero("bombs"));
        assertEquals(5, hero("state"));
        Game.call("BonusManager", "addBonus", 1, hero("x"), hero("y"));
        Game.waitFor(() -> hero("bombs") == 3, 2000);
        int score = hero("score");
        Game.call("BonusManager", "addBonus", 2, hero("x"), hero("y"));
        Game.waitFor(() -> hero("score") == score + 100, 2000);

        // More than 5000 ms since the state began ends the bomb's state 5.
        Game.set(hero, "stateStartTime", System.currentTimeMillis() - 5001);
        Game.waitFor(() -> hero("state") != 5, 1000);
        // With no bombs left, the centre key must not enter state 5.
        Game.set(hero, "bombs", 0);
        // held until the stage has run a whole frame with it
        long ticks = ((Long) Game.get("GameScreen", "gameTicks")).longValue();
        Game.holdUntil(Game.CENTRE, () -> ((Long) Game.get("GameScreen", "gameTicks")).longValue() > ticks + 1);
        assertNotEquals(5, hero("state"));
        assertEquals(0, hero("bombs"));
    }

    @Test
    public void mapStartsOverAtItsEnd() throws Exception {
        int start = Game.getInt("FrameTimer", "remaining");
        // The timer is seen to count down once before it is zeroed.
        Game.waitFor(() -> Game.getInt("FrameTimer", "remaining") < start, 1000);
        Game.set("FrameTimer", "remaining", 0);
        Game.waitFor(() -> Game.getInt("FrameTimer", "remaining") > 0, 1000);
        // At 0 the map starts over, and remaining is back above 5800.
        assertTrue(Game.getInt("FrameTimer", "remaining") > 5800);
    }
}
