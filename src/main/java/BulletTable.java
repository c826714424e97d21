import javax.microedition.lcdui.Graphics;

/**
 * Fixed pool of 8 bullet slots. A slot is free while its type (column 0) is negative; bulletCount
 * goes up on each add and down on each removal.
 */
public final class BulletTable
{
	// проекции пуль
	public static int[][] bullets = new int[8][6]; // [тип] [координата x],[координата y],[направлениеX],[направлениеY],[паттернID]

    public static int[] hitWidths = { 3, 12, 15, 21, 27 }; 
    public static int[] hitHeights = { 15, 15, 17, 17, 19 }; 

	// флаг последнего изменения кадра произошедшего с каждой проекцией
	public static long[] bulletLastChange = new long[30];

    // общее количество проекций
    public static int bulletCount = 0;

	// остаток времени, не израсходованный на шаги движения
	public static long frameRemainder = 0;

	/**
	 * Marks all 8 slots free with -100 and resets their change flags; bulletCount is left as it
	 * is.
	 */
	public static final void clearBullets()
	{
		for ( int i = 0 ; i < bullets.length ; i++ )
		{
			bullets[i][0] = -100;
			bulletLastChange[i] = 0;
		}
	}

	// добавить проекцию 
	public static final void addBullet( int bulletTypeNum, int coordx, int coordy, int dirx, int diry, int patternID )
	{
		// Takes the first free slot. When all 8 are busy the bullet is dropped and bulletCount
		// does not change.
		for ( int i = 0 ; i < bullets.length ; i++ )
		{
			if ( bullets[i][0] < 0 ) 
			{
				bullets[i][0] = bulletTypeNum;	// тип проекции
				bullets[i][1] = coordx;			// координата x
				bullets[i][2] = coordy;     	// координата y
				bullets[i][3] = dirx;      		// направление x
				bullets[i][4] = diry;       	// направление y
				bullets[i][5] = patternID;		// паттернID

			try { bulletLastChange[i] = 0; }
			catch( Exception e )
				{
					System.out.println( "error in playerBullet_lastFrameChange" );
					System.out.println( "playerBulletNum : " + bulletCount );
				}
				bulletCount++;
				break;
			}
		}
	}

	// переместить проекцию
	public static final void updateBullets( long delta )
	{
		// Movement runs in 50 ms steps and leftover time carries over. Example: remainder 30 and
		// delta 45 give 75/50 = 1 step and a new remainder of 25.
		int moveCount = (int) ( delta  + frameRemainder ) / 50;
		frameRemainder += delta - ( moveCount * 50 );

		// With less than one full step accumulated, nothing moves.
		if ( moveCount > 0 )
		for ( int i = 0 ; i < bullets.length ; i++ )
		{
			// если проекция существует
			if ( bullets[i][0] >= 0 )
			{
				// сместить координаты
				bullets[i][1] += bullets[i][3];
				bullets[i][2] += bullets[i][4];

				// если вышла за границы - удалить
				if 	( bullets[i][1] < 0 || bullets[i][1] > 240  
						|| bullets[i][2] < 0 || bullets[i][2] > 320 )
				{
					// A bullet outside 0..240 by 0..320 (edges still inside) frees its slot.
					bullets[i][0] = -100;
					bulletCount--;
				}
            }
        }
    }

	// нарисовать все проекции 
	public static final void drawBullets( Graphics g )
	{
		for ( int i = 0 ; i < bullets.length ; i++ )
		{
			// Types other than 0, 1 and 2 keep frame 0.
			int curFrame = 0;

			// если проекция существует, выбрать кадр по её типу
			if ( bullets[i][0] >= 0 ) 
			{
            if ( bullets[i][0] == 0 ) curFrame = 17;
            else if ( bullets[i][0] == 1 ) curFrame = 13;
			else if ( bullets[i][0] == 2 ) curFrame = 16;
			
			// нарисовать проекцию
			switch ( bullets[i][5] )
			{
				// один снаряд
				case 0:	
					// Pattern IDs 0-4 draw 1-5 copies. Side copies sit 2-4 px lower, so wider
					// volleys bend into an arc; any other ID draws nothing.
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1], bullets[i][2] );
					g.setColor( 255,0,0 );
				break;

				// два в ряд
				case 1:	
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-5, bullets[i][2] );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+5, bullets[i][2] );
				break;

				// три в ряд
				case 2:	
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-8, bullets[i][2]+2 );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1], bullets[i][2] );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+8, bullets[i][2]+2 );
				break;

				// четыре в ряд
				case 3:	
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-12, bullets[i][2]+2 );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-4, bullets[i][2] );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+4, bullets[i][2] );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+12, bullets[i][2]+2 );
				break;

				// пять в ряд
				case 4:	
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-12, bullets[i][2]+4 );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]-6, bullets[i][2]+2 );

					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1], bullets[i][2] );

					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+6, bullets[i][2]+2 );
					GameGraphics.drawFrame( g, curFrame, 0, 0, bullets[i][1]+12, bullets[i][2]+4 );
				break;
			}
			}
    	}
    }
}
