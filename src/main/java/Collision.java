/**
 * Tests two axis-aligned rectangles, each given by top-left corner, width and height, for overlap;
 * rectangles that only touch along an edge count as overlapping.
 */
public final class Collision
{
   public static final boolean overlaps( int x, int y, int width, int height,
                                         int otherX, int otherY, int otherWidth, int otherHeight )
   {
      // Just a simple AABB collission detection.
      if ( otherX + otherWidth < x || otherX > x + width
           || otherY + otherHeight < y || otherY > y + height )
      {
         return false;
      }
      return true;
   }
};
