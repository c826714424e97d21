/*
 * Drives a Hero directly through static KeyState presses and update calls of 30 per frame. It
 * checks the limits on weapon level and bombs, movement stopped at the screen's edges, hits
 * leading to death, and one bomb at a time from the centre key.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class HeroTest {
    private Hero hero;

    @Before
    public void newHero() {
        // Key and bullet state are static, so each test clears what a previous test left.
        KeyState.clearKeys();
        BulletTable.clearBullets();
        hero = new Hero(120, 300, 6, 6);
    }

    /**
     * Each frame is one update(30) call. The key is released afterwards so the next hold starts
     * with no key down.
     */
    private void hold(int keyCode, int frames) {
        KeyState.pressKey(keyCode);
        for (int i = 0; i < frames; i++) {
            hero.update(30);
        }
        KeyState.releaseKey(keyCode);
    }

    @Test
    public void weaponLevelAndBombsStayInTheirRanges() {
        for (int i = 0; i < 5; i++) {
            hero.upgradeWeapon();
        }
        assertEquals(4, hero.weaponLevel);
        for (int i = 0; i < 5; i++) {
            hero.downgradeWeapon();
        }
        assertEquals(1, hero.weaponLevel);
        hero.addBomb();
        assertEquals(3, hero.bombs);
        for (int i = 0; i < 4; i++) {
            hero.useBomb();
        }
        assertEquals(0, hero.bombs);
    }

    @Test
    public void movesAndStopsAtTheScreensEdges() {
        // In these checks getLeft() and getTop() are 10 below the edges asserted: 0 and 230
        // across, 0 and 310 down.
        hold(-3, 30);
        assertEquals(0, hero.getLeft() + 10);
        hold(-4, 50);
        assertEquals(230, hero.getLeft() + 10);
        hold(-1, 60);
        assertEquals(0, hero.getTop() + 10);
        hold(-2, 60);
        assertEquals(310, hero.getTop() + 10);
        // while hit it may go a little above the top
        hero.setState(6);
        hold(-1, 60);
        assertEquals(-5, hero.getTop() + 10);
    }

    @Test
    public void hitsThenDeathWhenHealthRunsOut() {
        // Each hit takes one health and sets state 6. A hit at zero health sets state 7 instead.
        hero.takeHit();
        assertEquals(2, hero.health);
        assertEquals(6, hero.state);
        hero.takeHit();
        hero.takeHit();
        assertEquals(0, hero.health);
        assertEquals(6, hero.state);
        hero.takeHit();
        assertEquals(7, hero.state);
        // dying, it does not move
        int left = hero.getLeft();
        hold(-3, 5);
        assertEquals(left, hero.getLeft());
    }

    @Test
    public void centreKeySetsOffOneBombAtATime() {
        // A one-frame press starts a bomb (state 5) and uses one. Holding the key again while that
        // bomb runs uses none.
        hold(-5, 1);
        assertEquals(5, hero.state);
        assertEquals(2, hero.bombs);
        hold(-5, 3);
        assertEquals(2, hero.bombs);
    }
}
