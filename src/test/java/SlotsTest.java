/*
 * Fills a few slots, runs one update, and checks which slots are marked free by a negative type in
 * field 0 and how the counts drop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** BulletTable and BonusManager free an item's slot when it leaves the screen. */
public class SlotsTest {
    @Test
    public void bulletLeavingTheScreenFreesItsSlot() {
        BulletTable.clearBullets();
        // The count is reset as well as the slots, so the assertion of 3 counts only these
        // bullets.
        BulletTable.bulletCount = 0;
        BulletTable.addBullet(0, 100, 10, 0, -20, 1);
        BulletTable.addBullet(0, 100, 100, 0, -20, 1);
        BulletTable.addBullet(0, 235, 100, 10, 0, 1);
        assertEquals(3, BulletTable.bulletCount);
        // One update moves each bullet by its speed. The bullet at y 10 moving -20 leaves the top,
        // the one at 100 lands at 80, and the one at x 235 moving 10 leaves the right side.
        BulletTable.updateBullets(50);
        assertTrue(BulletTable.bullets[0][0] < 0);
        assertEquals(80, BulletTable.bullets[1][2]);
        assertTrue(BulletTable.bullets[2][0] < 0);
        assertEquals(1, BulletTable.bulletCount);
        // the freed slot is taken again
        BulletTable.addBullet(1, 50, 50, 0, -20, 1);
        assertEquals(1, BulletTable.bullets[0][0]);
    }

    @Test
    public void bonusFallingOffTheBottomFreesItsSlot() {
        GameScreen.hero = new Hero(200, 40, 6, 6);
        BonusManager.clearSlots();
        BonusManager.count = 0;
        // The bonus at y 319 leaves the bottom on this update, and the one at 100 moves to 102.
        // The hero at 200,40 touches neither, so the score stays 0.
        BonusManager.addBonus(2, 20, 319);
        BonusManager.addBonus(0, 20, 100);
        assertEquals(2, BonusManager.count);
        BonusManager.updateBonuses(100);
        assertTrue(BonusManager.slots[0][0] < 0);
        assertEquals(0, BonusManager.slots[1][0]);
        assertEquals(102, BonusManager.slots[1][4]);
        assertEquals(1, BonusManager.count);
        assertEquals(0, GameScreen.hero.score);
    }
}
