/*
 * Checks that Collision.overlaps treats boxes whose edges meet as overlapping, and boxes one pixel
 * apart as not, on each of the four sides. It also checks that a box lying inside another overlaps
 * it.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollisionTest {
    @Test
    public void boxesThatTouchOverlapAndOnePixelApartDoNot() {
        // a 10x10 box at 10,10 against a 5x5 box on each side of it
        assertTrue(Collision.overlaps(10, 10, 10, 10, 20, 12, 5, 5));
        // The first box spans x 10 to 20, so a box at x 20 shares its right edge, while a box at x
        // 21 starts one pixel past it.
        assertFalse(Collision.overlaps(10, 10, 10, 10, 21, 12, 5, 5));
        assertTrue(Collision.overlaps(10, 10, 10, 10, 5, 12, 5, 5));
        // From the left, x 5 plus width 5 ends at 10, on the first box's edge; x 4 plus width 5
        // ends at 9.
        assertFalse(Collision.overlaps(10, 10, 10, 10, 4, 12, 5, 5));
        assertTrue(Collision.overlaps(10, 10, 10, 10, 12, 20, 5, 5));
        assertFalse(Collision.overlaps(10, 10, 10, 10, 12, 21, 5, 5));
        assertTrue(Collision.overlaps(10, 10, 10, 10, 12, 5, 5, 5));
        assertFalse(Collision.overlaps(10, 10, 10, 10, 12, 4, 5, 5));
        // one inside the other
        assertTrue(Collision.overlaps(0, 0, 100, 100, 40, 40, 5, 5));
    }
}
