public final class FrameTimer
{
   public static int step;
   public static boolean paused;
   public static int remaining;
   public static int previousRemaining;
   public static long leftover = 0;

   public static final void reset()
   {
      step = 1;
      paused = false;
      remaining = GameGraphics.tileHeight * GameGraphics.cellSize - 320 - 16;
      previousRemaining = 0;
   }

   public static final void advance(long deltaTime)
   {
      if ( paused ) {
         previousRemaining = GameGraphics.tileHeight * GameGraphics.cellSize;
         remaining = GameGraphics.tileHeight * GameGraphics.cellSize - 320 - 16;
         paused = false;
         GameGraphics.firstDraw = true;
      }

      if ( remaining < step ) {
         paused = true;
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
