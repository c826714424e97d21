/*
 * Models the player as a state machine: 0 idle, 1 to 4 moving, 5 bomb, 6 hit, 7 death. update
 * reads keys, moves and clamps the position, fires in states 0 to 4 and ends a bomb after five
 * seconds. render draws the current state, and it is the only place where hit and death finish, so
 * both calls are needed each frame. getLeft, getTop and the bomb getters expose the boxes used for
 * collision.
 */
import javax.microedition.lcdui.Graphics;

public final class Hero
{

	public static int skin = 0;

	public int state = 0;
	public int previousState = state;

	public int health = 3;
	public int bombs = 3;
	public int lives = 3;

	public int weaponLevel = 1;
	public int damage = 1;

	private int x, y;
	private int stepX = 0;
	private int stepY = 0;

	/**
	 * Animation frame per state, indexed by state number 0 to 7.
	 */
	public int[] frameIndex = new int[ 8 ];

	// Used for collision detection:
	public int hitHeight = 16;

	/**
	 * With getLeft and getTop, the box spans x-10 to x+10 and y-10 to y+6, so it is centred on x
	 * but sits 2 pixels high.
	 */
	public int hitWidth = 20;

	private long lastFrameTime = 0;
	public long stateStartTime = 0;
	
	public int score=0;
	
	public Hero( int x, int y, int stepX, int stepY )
	{
		this.x = x;
		this.y = y;
		this.stepX = stepX;
		this.stepY = stepY;
	}

	/**
	 * Only a real change records previousState and restarts the new state's frames; every call
	 * with state 5 restarts the bomb timer.
	 */
	public final void setState( int state )
	{
		if ( this.state != state ) {
			previousState = this.state;
			this.state = state;
			frameIndex[ this.state ] = 0;
		}

		switch( this.state ) {
		case 0:
			if ( previousState != this.state ) {
				// If we have a transition...
			}
			break;

		case 5: // Bomb
			stateStartTime = System.currentTimeMillis();
			break;
		}

	}
	/**
	 * Health starts at 3, so the fourth hit drops it to -1 and moves the hero from hit straight to
	 * death.
	 */
	public final void takeHit()
	{
		health--;
		this.setState( 6 );
		if ( health < 0 ) {
			// do death sequence here
			this.setState( 7 );
		}
	}

	public final void upgradeWeapon()
	{
		weaponLevel++;
		if ( weaponLevel > 4 ) {
			weaponLevel = 4;
		}
	}
	public final void downgradeWeapon()
	{
		weaponLevel--;
		if ( weaponLevel < 1 ) {
			weaponLevel = 1;
		}
	}
	
	public final void addBomb()
	{
		bombs++;
		if ( bombs > 3 ) {
			bombs = 3;
		}
	}
	public final void useBomb()
	{
		bombs--;
		if ( bombs < 0 ) {
			bombs = 0;
		}
	}
	
	public final void addScore()
	{
		score+=100;
	}

	public long lastShotTime = 0;
	public long now = 0;
	/**
	 * Fires at most once per 150 ms, from 10 pixels above the hero, with offsets 0 and -20,
	 * passing on the skin and weapon level.
	 */
	private void fire( long deltaTime )
	{
		now = System.currentTimeMillis();
		if ( ( now- lastShotTime ) > 150 ) {
			BulletTable.addBullet(skin, x, y - 10, 0,  -20, weaponLevel );

			lastShotTime = now;
		}
	}


	public final void render( Graphics g )
	{
		// States 0 to 4 draw with values 5 to 9 after the skin and flip between two frames every
		// 200 ms; lastFrameTime is shared by all states.
		switch( state ) {
		case 0:
			GameGraphics.drawFrame( g, skin,5, frameIndex[ 0 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 200) {
				++frameIndex[ 0 ];

				if ( frameIndex[ 0 ] >= 2 )
					frameIndex[ 0 ] = 0;

				lastFrameTime = now;
			}
			break;
		case 1:
			GameGraphics.drawFrame( g, skin,6, frameIndex[ 1 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 200) {
				++frameIndex[ 1 ];

				if ( frameIndex[ 1 ] >= 2 )
					frameIndex[ 1 ] = 0;

				lastFrameTime = now;
			}
			break;
		case 2:
			GameGraphics.drawFrame( g, skin,7, frameIndex[ 2 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 200) {
				++frameIndex[ 2 ];

				if ( frameIndex[ 2 ] >= 2 )
					frameIndex[ 2 ] = 0;

				lastFrameTime = now;
			}
			break;
		case 3:
			GameGraphics.drawFrame( g, skin,8, frameIndex[ 3 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 200) {
				++frameIndex[ 3 ];

				if ( frameIndex[ 3 ] >= 2 )
					frameIndex[ 3 ] = 0;

				lastFrameTime = now;
			}
			break;
		case 4:
			GameGraphics.drawFrame( g, skin,9, frameIndex[ 4 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 200) {
				++frameIndex[ 4 ];

				if ( frameIndex[ 4 ] >= 2 )
					frameIndex[ 4 ] = 0;

				lastFrameTime = now;
			}
			break;
		case 5: // Bomb sequence

			// Skin 0 draws sprite 8 in three columns 40 apart and six rows 50 apart, from y-28 up
			// to y-278, which roughly covers the 150 by 300 bomb box; the hero uses frameIndex % 2
			// to match the two-frame idle loop.
			if( skin==0){
				int up=20;
				//00
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up );
				//50
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up-50 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up-50 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up-50 );
				//100
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up-100 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up-100 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up-100 );
				//150
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up-150 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up-150 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up-150 );
				//200
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up-200 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up-200 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up-200 );
				//250
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x-40, y-8-up-250 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x, y-8-up-250 );
				GameGraphics.drawFrame( g, 8,0, frameIndex[ 5 ], x+40, y-8-up-250 );


				GameGraphics.drawFrame( g, skin,5, frameIndex[ 5 ] % 2, x, y );

				now = System.currentTimeMillis();
				if ( ( now - lastFrameTime ) > 100 ) {
					++frameIndex[ 5 ];
					if ( frameIndex[ 5 ] >= 8 )
						frameIndex[ 5 ] = 0;

					lastFrameTime = now;
				}
			} else {
				// Other skins draw sprite skin+4 8 pixels above the hero and cycle two frames
				// every 100 ms.
				int up=8;
				GameGraphics.drawFrame( g, skin+4,0,  frameIndex[ 5 ], x, y-up );
				GameGraphics.drawFrame( g, skin,5, frameIndex[ 5 ], x, y );

				now = System.currentTimeMillis();
				if ( ( now - lastFrameTime ) > 100 ) {
					++frameIndex[ 5 ];
					if ( frameIndex[ 5 ] >= 2 )
						frameIndex[ 5 ] = 0;

					lastFrameTime = now;
				}
			}
			break;
		// Eight frames at 50 ms each, about 400 ms, then the hero returns to idle.
		case 6: // hit
			GameGraphics.drawFrame( g, skin,10, frameIndex[ 6 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 50 ) {
				++frameIndex[ 6 ];
				if ( frameIndex[ 6 ] >= 8 ){
					frameIndex[ 6 ] = 0;
					setState(0);
				}
				lastFrameTime = now;
			}
			break;

		// After eight frames, if lives remain, one is spent, health returns to 3, weapon level to
		// 1, and the hero respawns at (120, 310); with none left, GameScreen switches to screen
		// 12. Either way the state returns to 0.
		case 7: // death
			GameGraphics.drawFrame( g, 8,0, frameIndex[ 7 ], x, y );
			now = System.currentTimeMillis();
			if ( ( now - lastFrameTime ) > 50 ) {
				++frameIndex[ 7 ];
				if ( frameIndex[ 7 ] >= 8 ){
					frameIndex[ 7 ] = 0;
					if ( lives > 0 ) {
						lives--;
						health = 3;
						weaponLevel = 1;

						x = 120;
						y = 310;

						setState( 0 );	
					} else {
						GameScreen.instance.setScreen( 12 );
					}
					setState( 0 );
				}
				lastFrameTime = now;
			}
			break;
		}



		// HUD: one icon per life at y 15 and one per bomb at y 35, spaced 20 pixels apart from x
		// 10.
		for ( int i = 0; i < lives; ++i ) {
			GameGraphics.drawFrame( g, skin,11, 0, 10 + i * 20, 15 );
		}
		for ( int i = 0; i < bombs; ++i ) {
			GameGraphics.drawFrame( g,28, 0, 0, 10 + i * 20, 35 );
		}
	}

	private void handleInput()
	{
		// With no key held, only states 0 to 4 fall back to idle; bomb, hit and death carry on.
		if ( !KeyState.anyKeyPressed() && state != 5 && state!= 6 && state!= 7) {
			setState( 0 );
		} else {
			if ( state == 7 ) {
				return;
			}

			// The first held key in the order up, down, left, right, bomb wins, so at most one
			// move happens per call; limits are 0 up, 310 down, 0 left and 230 right.
			if ( state != 5 && state != 6 ) {
				if ( KeyState.isKeyDown( 1 ) ) {
					setState( 1 );

					y -= stepY;
					if ( y < 0 ) {
						y = 0;
					}

				} else if ( KeyState.isKeyDown( 2 ) ) {
					setState( 2 );
					y += stepY;
					if ( y >  310 ) {
						y =  310;
					}

				} else if ( KeyState.isKeyDown( 8 ) ) {
					setState( 3 );

					x -= stepX;
					if ( x < 0 ) {
						x = 0;
					}

				} else if ( KeyState.isKeyDown( 4 ) ) {
					setState( 4 );

					x += stepX;
					if ( x > 230 ) {
						x = 230;
					}

				} else if ( KeyState.isKeyDown( 16 ) ) {

					if ( bombs > 0 ) {
						setState( 5 ); // Bomb
					}
					// useBomb runs even when no bombs remain; its clamp keeps the count at 0.
					this.useBomb();

				}
			} else if( state == 5 || state == 6 ) 
			{
				// During bomb and hit, the hero moves without changing state, so that animation
				// keeps running; up clamps at -5 here, and the bomb key does nothing.
				if ( KeyState.isKeyDown( 8 ) ) {
					x -= stepX;
					if ( x < 0 ) {
						x = 0;
					}

				} else if ( KeyState.isKeyDown( 4 ) ) {

					x += stepX;
					if ( x > 230 ) {
						x = 230;
					}
				}else if ( KeyState.isKeyDown( 1 ) ) {

					y -= stepY;
					if ( y < -5 ) {
						y = -5;
					}
				}
				else if ( KeyState.isKeyDown( 2 ) ) {

					y += stepY;
					if ( y >  310 ) {
						y =  310;
					}
				}else if ( KeyState.isKeyDown( 16 ) ) {
					
				}
			}
		}
	}


	/**
	 * Input is read first, so a bomb or hit this frame stops fire from running; a bomb expires
	 * 5000 ms after stateStartTime.
	 */
	public final void update( long deltaTime )
	{
		handleInput();
		switch( state ) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			fire( deltaTime );
			break;
		case 5: // Is a bomb
			if ( System.currentTimeMillis() - stateStartTime > 5000 ) {
				setState( 0 );
			}
			break;
		}
	}

	public final int getLeft()
	{
		return x - 10;
	}
	public final int getTop()
	{
		return y - 10;
	}
	/**
	 * Bomb box: 150 wide for skin 0 and 30 wide otherwise, centred on x and reaching 300 pixels
	 * above y.
	 */
	public final int getBombLeft()
	{
		return skin==0?x - 75:x-15;
	}
	public final int getBombTop()
	{
		return y - 300;
	}
	public final int getBombWidth()
	{
		return skin==0?150:30;
	}
	public final int getBombHeight()
	{
		return 300;
	}
};
