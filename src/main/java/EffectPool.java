/*
 * Runs a pool of ten projectile rows. spawn fills the first free row. update moves the live rows
 * one step once at least one 50 ms slice has elapsed, and frees a row when it strikes the hero or
 * leaves the 240 by 320 screen. render draws each row by type and cycles its frame. Rows start
 * zeroed, which reads as a live type 0, so clear is needed first.
 */
import javax.microedition.lcdui.Graphics;

public final class EffectPool
{
	/**
	 * Row layout: [0] type, indexing widths and heights, or -100 when free; [1] x; [2] y; [3] x
	 * offset per step; [4] y offset per step; [5] animation frame 0 to 3.
	 */
	public static int[][] slots = new int[10][6];
	/**
	 * Milliseconds left over from update calls that did not fill a whole 50 ms slice.
	 */
	public static long accumulator = 0;
	
	/**
	 * Collision box size per type, centred on the row's position, so type 4 at x=100 spans 93 to
	 * 107.
	 */
	public static int[] widths = {
		4,
		8,
		6,
		7,
		14,
		6
	};
	
	public static int[] heights = {
		4,
		8,
		6,
		7,
		14,
		8
	};

	public static long frameTimes[] = new long[30];
	/**
	 * Live row count, raised by spawn and lowered each time update frees a row.
	 */
	public static int count = 0;

	public static final void clear()
	{
		for ( int i=0; i < slots.length; ++i ) {
			slots[i][0] = -100; // Marks the slot as free
			frameTimes[i] = 0;
		}
	}

	/**
	 * Takes the first free row; when all ten are live, the new projectile is dropped without
	 * notice.
	 */
	public static final void spawn( int type, int posX, int posY, int offsX, int offsY )
	{
		for ( int i=0; i < slots.length; ++i ) {
			if ( slots[i][0] < 0 ) {
				slots[i][0] = type;
				slots[i][1] = posX;
				slots[i][2] = posY;
				slots[i][3] = offsX;
				slots[i][4] = offsY;
				slots[i][5] = 0;
				frameTimes[i] = 0;
				++count;
				break;
			}
		}
	}


	public static final void update( int deltaTime )
	{
	    // Example: with 20 ms carried over and deltaTime 70, sliceCount is 1 and 40 ms carry over
	    // to the next call.
	    int sliceCount = ( int) ( deltaTime + accumulator) / 50;
		accumulator += deltaTime - ( sliceCount * 50 );

		if ( sliceCount > 0 ) {

			for ( int i=0; i < slots.length; ++i ) {
				if ( slots[i][0] >= 0 ) { // Only process active bullets
					slots[i][1] += slots[i][3];
					slots[i][2] += slots[i][4];
					// Hit and death states (6 and 7) make the hero immune; a hit costs health and
					// one weapon level and frees the row.
					if( GameScreen.hero.state!=6 &&  GameScreen.hero.state!=7
						&& Collision.overlaps( slots[i][1] - widths[slots[i][0]]/2, slots[i][2] - heights[slots[i][0]]/2,
													 widths[slots[i][0]], heights[slots[i][0]],
													 GameScreen.hero.getLeft(), GameScreen.hero.getTop(),
													 GameScreen.hero.hitWidth, GameScreen.hero.hitHeight ) ) {
						GameScreen.hero.takeHit();
						GameScreen.hero.downgradeWeapon();
						slots[i][0] = -100;
						--count;
					}
					else if ( slots[i][1] < 0 || slots[i][1] > 240 || slots[i][2] < 0 || slots[i][2] > 320 ) {
						slots[i][0] = -100;
						--count;
					}
				}
			}

		}
	}

	public static final void render( Graphics g )
	{
		for ( int i=0; i < slots.length; ++i ) {
			if ( slots[i][0] >= 0 ) {
				switch( slots[i][0] ) {
				case 0:
					GameGraphics.drawFrame( g, 10, 0, 0, slots[i][1], slots[i][2] );
					g.setClip( 0, 0, 240, 320 );
					g.setColor( 0 );
					break;
				case 1:
					// Only a positive x offset selects variant 1; with both offsets zero, nothing
					// is drawn.
					if( slots[i][3]==0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 12, 0, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][3]==0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 12, 0, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][4]==0 && slots[i][3]<0)
						GameGraphics.drawFrame( g, 12, 0, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][4]==0 && slots[i][3]>0)
						GameGraphics.drawFrame( g, 12, 1, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][3]<0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 12, 0, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][3]<0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 12, 0, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][3]>0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 12, 1, slots[i][5], slots[i][1], slots[i][2] );
					else if( slots[i][3]>0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 12, 1, slots[i][5], slots[i][1], slots[i][2] );
					break;
				case 2:
					GameGraphics.drawFrame( g, 22, 0, 0, slots[i][1], slots[i][2] );
					break;
				case 3:
					GameGraphics.drawFrame( g, 23, 0, 0, slots[i][1], slots[i][2] );
					break;
				case 4:
					GameGraphics.drawFrame( g, 24, 0, 0, slots[i][1], slots[i][2] );
					break;
				case 5:	
					// Offset signs map to the variant 0 to 7 (taking negative y as up): up 0, down
					// 1, left 2, right 3, down-left 4, down-right 5, up-left 6, up-right 7; zero
					// offsets draw nothing.
					if( slots[i][3]==0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 25, 0, 0, slots[i][1], slots[i][2] );
					else if( slots[i][3]==0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 25, 1, 0, slots[i][1], slots[i][2] );
					else if( slots[i][4]==0 && slots[i][3]<0)
						GameGraphics.drawFrame( g, 25, 2, 0, slots[i][1], slots[i][2] );
					else if( slots[i][4]==0 && slots[i][3]>0)
						GameGraphics.drawFrame( g, 25, 3, 0, slots[i][1], slots[i][2] );
					else if( slots[i][3]<0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 25, 6, 0, slots[i][1], slots[i][2] );
					else if( slots[i][3]<0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 25, 4, 0, slots[i][1], slots[i][2] );
					else if( slots[i][3]>0 && slots[i][4]<0)
						GameGraphics.drawFrame( g, 25, 7, 0, slots[i][1], slots[i][2] );
					else if( slots[i][3]>0 && slots[i][4]>0)
						GameGraphics.drawFrame( g, 25, 5, 0, slots[i][1], slots[i][2] );
					break;
				}

				// Frames advance during render, not update: after more than 50 ms, the frame steps
				// and wraps from 3 back to 0.
				if ( System.currentTimeMillis() - frameTimes[i] > 50 ) {

					++slots[i][5];
					if ( slots[i][5] >= 4 ) {
						slots[i][5] = 0;
					}
					frameTimes[i] = System.currentTimeMillis();
				}

			}
		}
	}
}
