/**
 * Counts remaining down from the map height minus 336 pixels, by step on each advance that
 * completes a 50 ms slice, carrying leftover milliseconds. When fewer than step remain, atEnd is
 * set. The next advance restores the full range, sets previousRemaining to the map height and sets
 * GameGraphics.firstDraw.
 */
public final class FrameTimer
{
   public static int step;
   public static boolean atEnd;
   public static int remaining;
   public static int previousRemaining;
   public static long leftover = 0;

   public static final void reset()
   {
      step = 1;
      atEnd = false;
      remaining = GameGraphics.tileHeight * GameGraphics.mapRows - 320 - 16;
      previousRemaining = 0;
   }

   public static final void advance(long deltaTime)
   {
      if ( atEnd ) {
         previousRemaining = GameGraphics.tileHeight * GameGraphics.mapRows;
         remaining = GameGraphics.tileHeight * GameGraphics.mapRows - 320 - 16;
         atEnd = false;
         GameGraphics.firstDraw = true;
      }

      if ( remaining < step ) {
         atEnd = true;
      } else {
         int sliceCount = (int) ( deltaTime + leftover ) / 50;
         leftover += deltaTime - ( sliceCount * 50 );

         if ( sliceCount > 0 ) {
            previousRemaining = remaining;
            remaining -= step;
         }
      }
   }

};
