/*
 * Runs SpriteManager.update(50) frame by frame on a stage with nothing else on it. It checks
 * waypoint paths, a slot reused mid-path, a path leaving the right edge, bullet hits and a bomb's
 * reach. The sprite fields used are: 0 type (-100 when free), 1 state, 4 and 5 position, 6 and 7
 * step per frame, and 12 hit points.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class SpriteManagerTest {
    @Before
    public void emptyStage() {
        // All of this is static state, reset so that sprites, bullets and effects from another
        // test cannot take part.
        GameScreen.hero = new Hero(200, 310, 6, 6);
        GameScreen.gameTicks = 0;
        SpriteManager.reset();
        BulletTable.clearBullets();
        EffectPool.clear();
    }

    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            SpriteManager.update(50);
        }
    }

    @Test
    public void followsItsWaypointPath() {
        // path 2: 110,0 down to 110,90, then down-left to -40,240
        SpriteManager.spawn(4, 0, 110, 0, 0, 3, 2);
        // Slot 0 is used because reset left every slot free.
        int[] sprite = SpriteManager.spriteData[0];
        assertEquals(0, sprite[6]);
        assertEquals(3, sprite[7]);
        // 15 frames at 3 a frame take y from 0 to 45. 16 more would reach 93, but the sprite stops
        // at the waypoint 90 and only turns on the next frame.
        frames(15);
        assertEquals(45, sprite[5]); // three a frame
        frames(16);
        assertEquals(110, sprite[4]);
        assertEquals(90, sprite[5]);
        frames(1);
        assertEquals(-3, sprite[6]);
        assertEquals(3, sprite[7]);
    }

    @Test
    public void aSlotLeftMidPathStartsItsNextSpriteOnThePathsFirstSegment() {
        SpriteManager.spawn(4, 0, 110, 0, 0, 3, 2);
        // Moving y off the screen frees the slot mid-path. The respawned sprite must turn after 32
        // frames, as a fresh one does, rather than keep the old segment.
        SpriteManager.spriteData[0][5] = 400; // off the screen before its path ends
        frames(1);
        SpriteManager.spawn(4, 0, 110, 0, 0, 3, 2);
        frames(32);
        assertEquals(-3, SpriteManager.spriteData[0][6]); // on to the second segment
        assertEquals(3, SpriteManager.spriteData[0][7]);
    }

    @Test
    public void aPathOffTheRightEdgeTakesItsSpriteOffTheScreen() {
        // From x 96, the down-right segment carries the sprite out past the right edge within 100
        // frames, which frees its slot.
        SpriteManager.spawn(4, 0, 96, 0, 0, 3, 4); // path 4: down, then down-right
        frames(100);
        assertEquals(-100, SpriteManager.spriteData[0][0]);
    }

    @Test
    public void bulletsTakeHitPointsAndKill() {
        // Each bullet sits on an enemy, so a single frame's hit check pairs them. After the frame
        // both bullets are used up and -100 marks their slots free.
        SpriteManager.spawn(0, 0, 100, 100, 0, 0, 0); // one hit point
        SpriteManager.spawn(3, 0, 40, 100, 0, 0, 0);  // twenty
        BulletTable.addBullet(0, 100, 100, 0, 0, 1);
        BulletTable.addBullet(0, 40, 100, 0, 0, 1);
        frames(1);
        assertEquals(2, SpriteManager.spriteData[0][1]); // dying
        assertEquals(19, SpriteManager.spriteData[1][12]);
        assertEquals(0, SpriteManager.spriteData[1][1]);
        assertEquals(1, SpriteManager.activeCount);
        assertEquals(-100, BulletTable.bullets[0][0]);
        assertEquals(-100, BulletTable.bullets[1][0]);
    }

    @Test
    public void bombHitsWhatIsInItsReach() {
        // The static skin is set, and state 5 is a bomb going off around the hero at x 100.
        Hero.skin = 0;
        GameScreen.hero = new Hero(100, 300, 6, 6);
        GameScreen.hero.setState(5);
        SpriteManager.spawn(6, 0, 100, 100, 0, 0, 0); // eight hit points
        SpriteManager.spawn(6, 0, 220, 100, 0, 0, 0); // out of reach
        frames(1);
        // The bomb's first frame takes 5 of the 8 hit points from the sprite in reach, and the
        // next frame kills it. The sprite at x 220 keeps all 8.
        assertEquals(3, SpriteManager.spriteData[0][12]);
        assertEquals(0, SpriteManager.spriteData[0][1]);
        frames(1);
        assertEquals(2, SpriteManager.spriteData[0][1]);
        assertEquals(8, SpriteManager.spriteData[1][12]);
    }
}
