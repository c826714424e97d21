/*
 * Checks Segment.getDirection for each of the eight points around 50,50, and -1 for the same
 * point. It also checks the deltas of a step from 80,90 to -40,210.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SegmentTest {
    @Test
    public void directionsAndDistancesBetweenTwoPoints() {
        // to x, to y, direction, from 50,50
        int[][] cases = {{50, 0, 0}, {50, 90, 1}, {0, 50, 2}, {90, 50, 3}, {0, 0, 4}, {0, 90, 5}, {90, 0, 6}, {90, 90, 7}, {50, 50, -1}};
        for (int[] c : cases) {
            Segment s = new Segment();
            s.from = new Point(50, 50);
            s.to = new Point(c[0], c[1]);
            assertEquals("to " + c[0] + "," + c[1], c[2], s.getDirection());
        }
        Segment s = new Segment();
        s.from = new Point(80, 90);
        s.to = new Point(-40, 210);
        // x falls by 120 and y rises by 120, yet both deltas come out as 120, so they give
        // distances without sign.
        assertEquals(120, s.getDeltaX());
        assertEquals(120, s.getDeltaY());
    }
}
