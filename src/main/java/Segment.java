/**
 * Both ends start at (0,0), so a fresh segment has direction -1 and zero deltas.
 */
public final class Segment
{
	public Point from = new Point(0,0);
	public Point to = new Point(0,0);

	// возвращает направление между двумя точками
	public final int getDirection()
	{
		// Codes 0-7 follow screen coordinates with y growing downward, so from.y > to.y means up.
		// The result is -1 only when both ends coincide.
		int direction = -1;
		if 			( ( from.x == to.x ) && ( from.y > to.y ) ) direction = 0; // up
		else if 	( ( from.x == to.x ) && ( from.y < to.y ) ) direction = 1; // down
		else if 	( ( from.y == to.y ) && ( from.x > to.x ) ) direction = 2; // left
		else if 	( ( from.y == to.y ) && ( from.x < to.x ) ) direction = 3; // right
		else if 	( ( from.x > to.x ) && ( from.y > to.y ) ) direction = 4; // up - left
		else if 	( ( from.x > to.x ) && ( from.y < to.y ) ) direction = 5; // left - down
		else if 	( ( from.x < to.x ) && ( from.y > to.y ) ) direction = 6; // up - right
		else if 	( ( from.x < to.x ) && ( from.y < to.y ) ) direction = 7; // down - right
		return direction;
	}

	// расстояние по X
	public final int getDeltaX()
	{
		// Both deltas are unsigned, so the sign is available only through getDirection.
		return Math.abs( from.x - to.x );
	}

	// расстояние по Y
	public final int getDeltaY()
	{
		return Math.abs( from.y - to.y );
	}

	
}
