public final class Collision
{
   public static final boolean overlaps( int effectX, int effectY, int effectWidth, int effectHeight,
                                         int otherX, int otherY, int otherWidth, int otherHeight )
   {
      // Just a simple AABB collission detection.
      if ( otherX + otherWidth < effectX || otherX > effectX + effectWidth
           || otherY + otherHeight < effectY || otherY > effectY + effectHeight )
      {
         return false;
      }
      return true;
   }
};
