/*
 * Keeps a fixed pool of twenty enemy sprites in parallel static arrays and runs their whole life:
 * scripted spawning, movement, hits, shooting and drawing. A caller runs reset first, then update
 * and render every frame. Each update moves live sprites, tests them against BulletTable bullets
 * and the hero's bomb, and fires shots into EffectPool, then runs the wave script. Render draws
 * each slot and also advances its animation and death sequence. Every array is indexed by the same
 * slot number, and a slot is free while its type field is negative.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Slot i of every array below belongs to one sprite, and a type of -100 marks the slot free. State
 * 0 is normal and state 1 is a short hit animation, which update sets only for types 9-17. State 2
 * is dying and state 4 is a finished boss. Update ignores any slot whose state is 2 or more.
 */
public final class SpriteManager {
    /**
     * Number of live sprites. spawn adds one. update subtracts one when a sprite leaves the play
     * area or its hit points reach zero. A dying sprite is no longer counted but keeps its slot
     * until render frees it, so this count can be lower than the number of occupied slots.
     */
    public static int activeCount;
    /**
     * Slot count used to size every per-sprite array in the static block; changing it after that
     * block has run does not resize them.
     */
    public static int capacity;
    // Per slot: 0 type, 1 state, 2-3 spawn x/y, 4-5 position, 6-7 velocity, 8-9 width/height,
    // 10 path id, 11 max hit points, 12 hit points, 13 animation frame
    public static int[][] spriteData;
    /**
     * Wall-clock time of the last animation frame advance for each slot; render moves to the next
     * frame once more than 100 ms have passed since this time.
     */
    public static long[] lastFrameTime;
    /**
     * Wall-clock time of each slot's last shot. reset sets it to zero, so the first fire check
     * after a spawn compares the current time with zero and passes at once.
     */
    public static long[] lastFireTime;
    /**
     * Minimum milliseconds between shots, indexed by sprite type. Entries 0-14 are 5000 and
     * entries 15-17 are 2000, so sprite types must stay within 0-17 for the fire check in update.
     */
    public static long[] fireDelays;
    /**
     * Current straight segment of each path-following sprite, holding its from and to points;
     * Segment supplies its direction code and x and y deltas.
     */
    public static Segment[] paths;
    /**
     * Number of 3-pixel moves in the current segment, taken from the segment delta divided by 3.
     */
    public static int[] stepCounts;
    /**
     * Moves taken along the current segment. It counts up to stepCounts, then goes one past it
     * once the sprite has been snapped onto the segment end, which tells update to load the next
     * segment on the following tick.
     */
    public static int[] stepIndex;
    /**
     * Index of the waypoint where the next segment to load begins. spawn leaves it at 1 after
     * loading the segment from waypoint 0 to 1, and update sets it back to 0 after the last
     * segment.
     */
    public static int[] segmentIndex;
    /**
     * Milliseconds carried over between update calls that have not yet made up a full 50 ms tick.
     */
    public static long timeRemainder;
    /**
     * One flag per wave step, so spawnWave runs each scripted step once; the step number that
     * indexes it is GameScreen.gameTicks divided by 60.
     */
    public static boolean[] stepDone;

    static {
        activeCount = 0;
        capacity = 20;
        // Rows start filled with zeros, so every slot reads as type 0 and looks occupied; spawn
        // finds no free slot until reset has set each type to -100.
        spriteData = new int[capacity][14];
        lastFrameTime = new long[capacity];
        lastFireTime = new long[capacity];
        fireDelays = new long[]{5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 2000, 2000, 2000};
        // Entries start null. reset fills them with Segment objects, and spawn and update need
        // those before they touch a sprite with a path id of 1-16.
        paths = new Segment[capacity];
        stepCounts = new int[capacity];
        stepIndex = new int[capacity];
        segmentIndex = new int[capacity];
        timeRemainder = 0L;
        stepDone = new boolean[300];
    }

    /**
     * Empties the pool and the wave script so a new run starts from step 0. Every slot is freed,
     * its timers and path progress are zeroed, it gets a fresh Segment, and all wave flags are
     * cleared. stepCounts, segmentIndex and timeRemainder keep their values; spawn sets the first
     * two again when it loads a path.
     */
    public static final void reset() {
        activeCount = 0;
        for (int i = 0; i < spriteData.length; i++) {
            spriteData[i][0] = -100;
            lastFrameTime[i] = 0L;
            lastFireTime[i] = 0L;
            stepIndex[i] = 0;
            paths[i] = new Segment();
        }
        for (int i = 0; i < stepDone.length; i++) {
            stepDone[i] = false;
        }
    }

    /**
     * Puts a sprite in the lowest-numbered free slot with the given type, state, position,
     * velocity and path id, and fills in its size and hit points by type. A path id of 1-16 picks
     * row pathId - 1 of WaypointTable.waypoints and replaces the given velocity with a 3-pixel
     * move toward the second waypoint; path id 0 keeps the given velocity. When no slot is free
     * the call does nothing and reports nothing.
     */
    public static final void spawn(int type, int state, int x, int y, int vx, int vy, int pathId) {
        // Quick exit when the live count has reached the pool size. Dying sprites are no longer
        // counted, so passing this check does not guarantee a free slot; in that case the loop
        // below finds none.
        if (activeCount >= spriteData.length) {
            return;
        }
        // Linear scan for the first slot whose type is negative; the return at the end stops the
        // loop after one slot is filled.
        for (int i = 0; i < spriteData.length; i++) {
            if (spriteData[i][0] >= 0) {
                continue;
            }
            spriteData[i][0] = type;
            spriteData[i][1] = state;
            spriteData[i][2] = x;
            spriteData[i][3] = y;
            // The spawn point (fields 2-3) and the current position (fields 4-5) start equal, and
            // this class changes only fields 4-5 afterwards. Positions are sprite centres, because
            // collision boxes are built from them by subtracting half the width and height.
            spriteData[i][4] = x;
            spriteData[i][5] = y;
            spriteData[i][6] = vx;
            spriteData[i][7] = vy;
            // Sets width, height and hit points by type. Field 11 keeps the starting hit points
            // and field 12 is the value that damage lowers. Types 13-17 get 100 or more, above
            // every other type, and they are the types whose death ends in state 4. A type not
            // listed here keeps the size and hit points left by the slot's previous occupant.
            switch (type) {
                case 0: {
                    spriteData[i][8] = 18;
                    spriteData[i][9] = 15;
                    spriteData[i][11] = 1;
                    spriteData[i][12] = 1;
                    break;
                }
                case 1:
                case 2: {
                    spriteData[i][8] = 30;
                    spriteData[i][9] = 30;
                    spriteData[i][11] = 1;
                    spriteData[i][12] = 1;
                    break;
                }
                case 3: {
                    spriteData[i][8] = 60;
                    spriteData[i][9] = 60;
                    spriteData[i][11] = 20;
                    spriteData[i][12] = 20;
                    break;
                }
                case 4: {
                    spriteData[i][8] = 20;
                    spriteData[i][9] = 20;
                    spriteData[i][11] = 1;
                    spriteData[i][12] = 1;
                    break;
                }
                case 5: {
                    spriteData[i][8] = 18;
                    spriteData[i][9] = 25;
                    spriteData[i][11] = 1;
                    spriteData[i][12] = 1;
                    break;
                }
                case 6: {
                    spriteData[i][8] = 36;
                    spriteData[i][9] = 18;
                    spriteData[i][11] = 8;
                    spriteData[i][12] = 8;
                    break;
                }
                case 7: {
                    spriteData[i][8] = 15;
                    spriteData[i][9] = 35;
                    spriteData[i][11] = 1;
                    spriteData[i][12] = 1;
                    break;
                }
                case 8: {
                    spriteData[i][8] = 18;
                    spriteData[i][9] = 24;
                    spriteData[i][11] = 5;
                    spriteData[i][12] = 5;
                    break;
                }
                case 9: {
                    spriteData[i][8] = 45;
                    spriteData[i][9] = 30;
                    spriteData[i][11] = 30;
                    spriteData[i][12] = 30;
                    break;
                }
                case 10: {
                    spriteData[i][8] = 40;
                    spriteData[i][9] = 36;
                    spriteData[i][11] = 30;
                    spriteData[i][12] = 30;
                    break;
                }
                case 11: {
                    spriteData[i][8] = 60;
                    spriteData[i][9] = 40;
                    spriteData[i][11] = 40;
                    spriteData[i][12] = 40;
                    break;
                }
                case 12: {
                    spriteData[i][8] = 60;
                    spriteData[i][9] = 30;
                    spriteData[i][11] = 50;
                    spriteData[i][12] = 50;
                    break;
                }
                case 13: {
                    spriteData[i][8] = 100;
                    spriteData[i][9] = 35;
                    spriteData[i][11] = 500;
                    spriteData[i][12] = 500;
                    break;
                }
                case 14: {
                    spriteData[i][8] = 70;
                    spriteData[i][9] = 64;
                    spriteData[i][11] = 600;
                    spriteData[i][12] = 600;
                    break;
                }
                case 15: {
                    spriteData[i][8] = 100;
                    spriteData[i][9] = 45;
                    spriteData[i][11] = 700;
                    spriteData[i][12] = 700;
                    break;
                }
                case 16: {
                    spriteData[i][8] = 55;
                    spriteData[i][9] = 70;
                    spriteData[i][11] = 800;
                    spriteData[i][12] = 800;
                    break;
                }
                case 17: {
                    spriteData[i][8] = 90;
                    spriteData[i][9] = 100;
                    spriteData[i][11] = 100;
                    spriteData[i][12] = 100;
                }
            }
            // The path id stays in field 10 for the sprite's whole life. update reads it to skip
            // straight-line motion for path followers of types 0-8, and again to pick the waypoint
            // row for each later segment.
            spriteData[i][10] = pathId;
            switch (pathId) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16: {
                    // A row with fewer than two waypoints has no segment, so the sprite keeps the
                    // velocity it was given, and stepCounts, stepIndex and segmentIndex keep their
                    // earlier values.
                    if (WaypointTable.waypoints[spriteData[i][10] - 1].length - 1 <= 0) break;
                    paths[i].from.x = WaypointTable.waypoints[spriteData[i][10] - 1][0][0];
                    paths[i].from.y = WaypointTable.waypoints[spriteData[i][10] - 1][0][1];
                    paths[i].to.x = WaypointTable.waypoints[spriteData[i][10] - 1][1][0];
                    paths[i].to.y = WaypointTable.waypoints[spriteData[i][10] - 1][1][1];
                    stepIndex[i] = 0;
                    // The velocities set below show that Segment direction codes mean 0 up, 1
                    // down, 2 left, 3 right, 4 up-left, 5 down-left, 6 up-right and 7 down-right,
                    // with y growing downward. The getDirection method in this class numbers the
                    // diagonals differently (4 down-left, 5 down-right, 6 up-left, 7 up-right), so
                    // the two codes must not be mixed. Any other code leaves the velocity and step
                    // count unchanged.
                    switch (paths[i].getDirection()) {
                        case 0: {
                            spriteData[i][6] = 0;
                            spriteData[i][7] = -3;
                            // The step count is the delta divided by 3 with the remainder dropped.
                            // If getDeltaY returns 61, that gives 20 moves covering 60 pixels, and
                            // update then snaps the sprite onto the end point to close the last
                            // pixel.
                            stepCounts[i] = paths[i].getDeltaY() / 3;
                            break;
                        }
                        case 1: {
                            spriteData[i][6] = 0;
                            spriteData[i][7] = 3;
                            stepCounts[i] = paths[i].getDeltaY() / 3;
                            break;
                        }
                        case 2: {
                            spriteData[i][6] = -3;
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                            spriteData[i][7] = 0;
                            break;
                        }
                        case 3: {
                            spriteData[i][6] = 3;
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                            spriteData[i][7] = 0;
                            break;
                        }
                        case 4: {
                            spriteData[i][6] = -3;
                            spriteData[i][7] = -3;
                            // Diagonal segments count steps from the x delta only. Each move
                            // changes both x and y by 3, so after deltaX / 3 moves the y distance
                            // covered equals the x distance, and the snap in update closes any gap
                            // to the real end point.
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                            break;
                        }
                        case 5: {
                            spriteData[i][6] = -3;
                            spriteData[i][7] = 3;
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                            break;
                        }
                        case 6: {
                            spriteData[i][6] = 3;
                            spriteData[i][7] = -3;
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                            break;
                        }
                        case 7: {
                            spriteData[i][6] = 3;
                            spriteData[i][7] = 3;
                            stepCounts[i] = paths[i].getDeltaX() / 3;
                        }
                    }
                    // The segment from waypoint 0 to 1 is now loaded, so the next one to load
                    // starts at waypoint 1.
                    segmentIndex[i] = 1;
                }
            }
            spriteData[i][13] = 0;
            // The live count goes up only here, after a slot has been filled, and the frame reset
            // above makes the animation start at frame 0.
            ++activeCount;
            return;
        }
    }

    /**
     * Runs one 50 ms tick once enough time has built up, then runs the wave script. For each
     * sprite in state 0 or 1 it does these steps in order: move, remove if out of bounds, apply
     * bullet hits, apply bomb damage, and fire if the timer allows. dt is added to the millisecond
     * remainder kept in timeRemainder.
     */
    public static final void update(int dt) {
        // Counts the whole 50 ms units in the new time plus the carried remainder and keeps the
        // rest. With a remainder of 20 and dt of 40, steps is 60 / 50 = 1 and the remainder
        // becomes 20 + 40 - 50 = 10. A smaller dt gives steps 0 and only grows the remainder.
        int steps = (int) (dt + timeRemainder) / 50;
        timeRemainder += dt - steps * 50;
        // Only whether a unit has built up matters. The sprite loop runs once per call even when
        // steps is 2 or more, and all those units have already been taken out of the remainder.
        if (steps > 0) {
            for (int i = 0; i < spriteData.length; ++i) {
                int bIdx;
                // Free slots and sprites in state 2 or 4 are not moved, hit or allowed to fire; a
                // dying sprite stays where it died while render plays its explosion.
                if (spriteData[i][0] < 0 || spriteData[i][1] >= 2) continue;
                switch (spriteData[i][0]) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        // Path followers of types 0-8 get their motion from the path block below,
                        // so they are not moved twice in one tick.
                        if (spriteData[i][10] != 0) break; // moved along its path below
                        spriteData[i][4] = spriteData[i][4] + spriteData[i][6];
                        spriteData[i][5] = spriteData[i][5] + spriteData[i][7];
                        break;
                    }
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17: {
                        // Types 9-17 bounce inside a box: the velocity sign is turned toward the
                        // inside once the sprite's edge passes x 230, x 10, y 280 or y 10. A
                        // sprite 60 wide at x 205 has its right edge at 235, so its x velocity
                        // becomes negative. Only the sign is set, so a sprite still outside the
                        // box keeps moving inward on later ticks.
                        if (spriteData[i][4] + spriteData[i][8] / 2 > 230) {
                            spriteData[i][6] = -1 * Math.abs(spriteData[i][6]);
                        } else if (spriteData[i][4] - spriteData[i][8] / 2 < 10) {
                            spriteData[i][6] = Math.abs(spriteData[i][6]);
                        }
                        if (spriteData[i][5] + spriteData[i][9] / 2 > 280) {
                            spriteData[i][7] = -1 * Math.abs(spriteData[i][7]);
                        } else if (spriteData[i][5] - spriteData[i][9] / 2 < 10) {
                            spriteData[i][7] = Math.abs(spriteData[i][7]);
                        }
                        // x also gets a random value from RandomUtil.nextInRange(0, 2) every tick,
                        // which moves the sprite sideways even when its x velocity is 0; y changes
                        // by velocity alone.
                        spriteData[i][4] = spriteData[i][4] + (spriteData[i][6] + RandomUtil.nextInRange(0, 2));
                        spriteData[i][5] = spriteData[i][5] + spriteData[i][7];
                    }
                }
                // This block runs for any type whose path id is 1-16, after the type-based motion
                // above. Every scripted spawn with a path uses type 0, 1 or 4, so those sprites
                // get path motion only.
                switch (spriteData[i][10]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16: {
                        // Phase one: take one 3-pixel move and count it, until stepIndex reaches
                        // stepCounts.
                        if (stepIndex[i] < stepCounts[i]) {
                            spriteData[i][4] = spriteData[i][4] + spriteData[i][6];
                            spriteData[i][5] = spriteData[i][5] + spriteData[i][7];
                            stepIndex[i] = stepIndex[i] + 1;
                            break;
                        }
                        // Phase two, one tick after the last move: put the sprite exactly on the
                        // segment end and push stepIndex past stepCounts, so the next tick loads a
                        // new segment. Without this, the remainder dropped by the division by 3
                        // would build up into drift along the path.
                        if (stepIndex[i] == stepCounts[i]) {
                            spriteData[i][4] = paths[i].to.x;
                            spriteData[i][5] = paths[i].to.y;
                            stepIndex[i] = stepIndex[i] + 1;
                            break;
                        }
                        // Phase three: load the segment from waypoint segmentIndex to segmentIndex
                        // + 1 and reset the move count. The sprite does not move on this tick.
                        if (segmentIndex[i] < WaypointTable.waypoints[spriteData[i][10] - 1].length - 1) {
                            paths[i].from.x = WaypointTable.waypoints[spriteData[i][10] - 1][segmentIndex[i]][0];
                            paths[i].from.y = WaypointTable.waypoints[spriteData[i][10] - 1][segmentIndex[i]][1];
                            paths[i].to.x = WaypointTable.waypoints[spriteData[i][10] - 1][segmentIndex[i] + 1][0];
                            paths[i].to.y = WaypointTable.waypoints[spriteData[i][10] - 1][segmentIndex[i] + 1][1];
                            stepIndex[i] = 0;
                            switch (paths[i].getDirection()) {
                                case 0: {
                                    spriteData[i][6] = 0;
                                    spriteData[i][7] = -3;
                                    stepCounts[i] = paths[i].getDeltaY() / 3;
                                    break;
                                }
                                case 1: {
                                    spriteData[i][6] = 0;
                                    spriteData[i][7] = 3;
                                    stepCounts[i] = paths[i].getDeltaY() / 3;
                                    break;
                                }
                                case 2: {
                                    spriteData[i][6] = -3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    spriteData[i][7] = 0;
                                    break;
                                }
                                case 3: {
                                    spriteData[i][6] = 3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    spriteData[i][7] = 0;
                                    break;
                                }
                                case 4: {
                                    spriteData[i][6] = -3;
                                    spriteData[i][7] = -3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    break;
                                }
                                case 5: {
                                    spriteData[i][6] = -3;
                                    spriteData[i][7] = 3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    break;
                                }
                                case 6: {
                                    spriteData[i][6] = 3;
                                    spriteData[i][7] = -3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    break;
                                }
                                case 7: {
                                    spriteData[i][6] = 3;
                                    spriteData[i][7] = 3;
                                    stepCounts[i] = paths[i].getDeltaX() / 3;
                                    break;
                                }
                            }
                            segmentIndex[i] = segmentIndex[i] + 1;
                            break;
                        }
                        // After the last segment the index goes back to 0, and on the tick after
                        // that the segment from waypoint 0 to 1 is loaded again while the sprite
                        // is still at the last waypoint. With three waypoints A, B and C, the
                        // sprite walks A to B and B to C, then moves in the A-to-B direction
                        // starting from C and is snapped to B. This repeats until it leaves the
                        // bounds.
                        segmentIndex[i] = 0;
                    }
                }
                // Bounds are x from -30 to 270 and y from -30 to 350. A sprite outside them is
                // freed at once with no explosion, and the continue skips its collision and firing
                // for this tick. Spawn points such as y -20 or x -10 are inside, so entering
                // sprites are kept.
                if (spriteData[i][4] < -30 || spriteData[i][4] > 270 || spriteData[i][5] < -30 || spriteData[i][5] > 350) {
                    spriteData[i][0] = -100;
                    --activeCount;
                    continue;
                }
                // Every bullet that overlaps the sprite is used up, so several bullets can land on
                // it in one tick.
                for (bIdx = 0; bIdx < BulletTable.bullets.length; ++bIdx) {
                    // Both boxes are built around centres: the sprite's from its position minus
                    // half its width and height, the bullet's from its position minus half its
                    // BulletTable size for that bullet kind. The state-2 test stops further
                    // bullets once an earlier one in this loop has killed the sprite, so the kill
                    // and the activeCount decrement happen only once.
                    if (spriteData[i][1] == 2 || BulletTable.bullets[bIdx][0] < 0 || !Collision.overlaps(spriteData[i][4] - spriteData[i][8] / 2, spriteData[i][5] - spriteData[i][9] / 2, spriteData[i][8], spriteData[i][9], BulletTable.bullets[bIdx][1] - BulletTable.hitWidths[BulletTable.bullets[bIdx][0]] / 2, BulletTable.bullets[bIdx][2] - BulletTable.hitHeights[BulletTable.bullets[bIdx][0]] / 2, BulletTable.hitWidths[BulletTable.bullets[bIdx][0]], BulletTable.hitWidths[BulletTable.bullets[bIdx][0]]))
                        continue;
                    // Each bullet subtracts the hero's current damage value, so any damage of 1 or
                    // more kills the many types that have 1 hit point in one hit.
                    spriteData[i][12] = spriteData[i][12] - GameScreen.hero.damage;
                    switch (spriteData[i][0]) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8: {
                            // Types 0-8 have no hit animation. A hit only restarts the frame
                            // counter, and a kill moves straight to state 2 so the explosion
                            // starts at frame 0.
                            spriteData[i][13] = 0;
                            if (spriteData[i][12] <= 0) {
                                spriteData[i][1] = 2;
                                --activeCount;
                            }
                            break;
                        }
                        case 9:
                        case 10:
                        case 11:
                        case 12: {
                            // Types 9-17 switch to state 1, which render plays as a short hit
                            // animation before going back to state 0. A kill overrides it with
                            // state 2 in the same step.
                            spriteData[i][1] = 1;
                            spriteData[i][13] = 0;
                            if (spriteData[i][12] <= 0) {
                                spriteData[i][1] = 2;
                                --activeCount;
                            }
                            break;
                        }
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17: {
                            spriteData[i][1] = 1;
                            spriteData[i][13] = 0;
                            if (spriteData[i][12] <= 0) {
                                spriteData[i][1] = 2;
                                --activeCount;
                            }
                        }
                    }
                    // The bullet slot is freed and BulletTable's count lowered after the damage is
                    // applied, for every overlapping bullet whatever the sprite type.
                    BulletTable.bullets[bIdx][0] = -100;
                    BulletTable.bulletCount--;
                }
                // While the hero's state is 5, any live sprite touching the hero's bomb box loses
                // 5 hit points on every tick of overlap, not just once.
                if (GameScreen.hero.state == 5 && spriteData[i][1] != 2 && Collision.overlaps(spriteData[i][4] - spriteData[i][8] / 2, spriteData[i][5] - spriteData[i][9] / 2, spriteData[i][8], spriteData[i][9], GameScreen.hero.getBombLeft(), GameScreen.hero.getBombTop(), GameScreen.hero.getBombWidth(), GameScreen.hero.getBombHeight())) {
                    // At 5 per tick, a type 6 sprite with 8 hit points is left with 3 after the
                    // first tick and dies on the second at -2; a type 13 sprite with 500 needs 100
                    // ticks.
                    spriteData[i][12] = spriteData[i][12] - 5;
                    switch (spriteData[i][0]) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8: {
                            if (spriteData[i][12] > 0) break;
                            spriteData[i][1] = 2;
                            spriteData[i][13] = 0;
                            --activeCount;
                            break;
                        }
                        case 9:
                        case 10:
                        case 11:
                        case 12: {
                            // Unlike a bullet hit, the bomb does not restart the frame counter
                            // when types 9-17 enter state 1; a kill does reset it.
                            spriteData[i][1] = 1;
                            if (spriteData[i][12] > 0) break;
                            spriteData[i][1] = 2;
                            spriteData[i][13] = 0;
                            --activeCount;
                            break;
                        }
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17: {
                            spriteData[i][1] = 1;
                            if (spriteData[i][12] > 0) break;
                            spriteData[i][1] = 2;
                            spriteData[i][13] = 0;
                            --activeCount;
                        }
                    }
                }
                // The fire check does not look at the state, so it also runs on the tick a sprite
                // was killed.
                switch (spriteData[i][0]) {
                    case 0: {
                        // A shot is allowed once more than fireDelays[type] ms have passed since
                        // the last one. A fresh slot has lastFireTime 0, so it fires on the
                        // sprite's first tick.
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        // Type 0 shoots only while moving down, down-left or down-right
                        // (getDirection 1, 4 and 5). Each shot starts below the sprite and takes
                        // the sprite's velocity plus one pixel down, plus one pixel sideways on
                        // the diagonals.
                        switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                            case 1: {
                                EffectPool.spawn(0, spriteData[i][4] - 2, spriteData[i][5] + 10, spriteData[i][6], spriteData[i][7] + 1);
                                break;
                            }
                            case 4: {
                                EffectPool.spawn(0, spriteData[i][4] - 12, spriteData[i][5] + 10, spriteData[i][6] - 1, spriteData[i][7] + 1);
                                break;
                            }
                            case 5: {
                                EffectPool.spawn(0, spriteData[i][4] + 12, spriteData[i][5] + 10, spriteData[i][6] + 1, spriteData[i][7] + 1);
                            }
                        }
                        // The timer restarts even when the direction matched no case and nothing
                        // was fired, so a type 0 sprite moving up or sideways waits a full delay
                        // again.
                        lastFireTime[i] = System.currentTimeMillis();
                        break;
                    }
                    case 1:
                    case 2: {
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        // Types 1 and 2 fire one kind-2 shot for any of the eight getDirection
                        // codes. The shot starts offset toward the direction of travel and gets 1
                        // or 2 extra pixels of speed on the moving axes.
                        switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                            case 0: {
                                EffectPool.spawn(2, spriteData[i][4] - 2, spriteData[i][5] - 20, spriteData[i][6], spriteData[i][7] - 1);
                                break;
                            }
                            case 1: {
                                EffectPool.spawn(2, spriteData[i][4] - 2, spriteData[i][5] + 10, spriteData[i][6], spriteData[i][7] + 1);
                                break;
                            }
                            case 2: {
                                EffectPool.spawn(2, spriteData[i][4] - 20, spriteData[i][5], spriteData[i][6] - 1, spriteData[i][7]);
                                break;
                            }
                            case 3: {
                                EffectPool.spawn(2, spriteData[i][4] + 10, spriteData[i][5], spriteData[i][6] + 1, spriteData[i][7]);
                                break;
                            }
                            case 4: {
                                EffectPool.spawn(2, spriteData[i][4] - 7, spriteData[i][5] + 10, spriteData[i][6] - 1, spriteData[i][7] + 1);
                                break;
                            }
                            case 5: {
                                EffectPool.spawn(2, spriteData[i][4] + 2, spriteData[i][5], spriteData[i][6] + 2, spriteData[i][7] + 1);
                                break;
                            }
                            case 6: {
                                EffectPool.spawn(2, spriteData[i][4] - 12, spriteData[i][5] - 5, spriteData[i][6] - 2, spriteData[i][7] - 1);
                                break;
                            }
                            case 7: {
                                EffectPool.spawn(2, spriteData[i][4], spriteData[i][5] - 5, spriteData[i][6] + 1, spriteData[i][7] - 2);
                            }
                        }
                        lastFireTime[i] = System.currentTimeMillis();
                        break;
                    }
                    case 3: {
                        // Type 3 fires a pair of kind-1 shots straight down from below each side,
                        // but only while moving purely left or right. Moving any other way skips
                        // the pair but still restarts the timer.
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                            case 2:
                            case 3: {
                                EffectPool.spawn(1, spriteData[i][4] - 12, spriteData[i][5] + 35, 0, 2);
                                EffectPool.spawn(1, spriteData[i][4] + 12, spriteData[i][5] + 35, 0, 3);
                            }
                        }
                        lastFireTime[i] = System.currentTimeMillis();
                        break;
                    }
                    case 4: {
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        // Type 4 uses the same pattern as types 1 and 2, except for the offset of
                        // the rightward shot.
                        switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                            case 0: {
                                EffectPool.spawn(2, spriteData[i][4] - 2, spriteData[i][5] - 20, spriteData[i][6], spriteData[i][7] - 1);
                                break;
                            }
                            case 1: {
                                EffectPool.spawn(2, spriteData[i][4] - 2, spriteData[i][5] + 10, spriteData[i][6], spriteData[i][7] + 1);
                                break;
                            }
                            case 2: {
                                EffectPool.spawn(2, spriteData[i][4] - 20, spriteData[i][5], spriteData[i][6] - 1, spriteData[i][7]);
                                break;
                            }
                            case 3: {
                                EffectPool.spawn(2, spriteData[i][4] + 15, spriteData[i][5] - 1, spriteData[i][6] + 1, spriteData[i][7]);
                                break;
                            }
                            case 4: {
                                EffectPool.spawn(2, spriteData[i][4] - 7, spriteData[i][5] + 10, spriteData[i][6] - 1, spriteData[i][7] + 1);
                                break;
                            }
                            case 5: {
                                EffectPool.spawn(2, spriteData[i][4] + 2, spriteData[i][5], spriteData[i][6] + 2, spriteData[i][7] + 1);
                                break;
                            }
                            case 6: {
                                EffectPool.spawn(2, spriteData[i][4] - 12, spriteData[i][5] - 5, spriteData[i][6] - 2, spriteData[i][7] - 1);
                                break;
                            }
                            case 7: {
                                EffectPool.spawn(2, spriteData[i][4], spriteData[i][5] - 5, spriteData[i][6] + 1, spriteData[i][7] - 2);
                            }
                        }
                        lastFireTime[i] = System.currentTimeMillis();
                        break;
                    }
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        // Types 5-8 fire one kind-2 shot below the sprite with no sideways speed
                        // and the sprite's vertical speed plus 1, whatever way they are moving.
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        EffectPool.spawn(2, spriteData[i][4] - 2, spriteData[i][5] + 15, 0, spriteData[i][7] + 1);
                        lastFireTime[i] = System.currentTimeMillis();
                        break;
                    }
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17: {
                        if (System.currentTimeMillis() - lastFireTime[i] <= fireDelays[spriteData[i][0]]) break;
                        // Types 9-17 fire a spread of three shots, all of the kind chosen by the
                        // random value: one angled left, one straight down and one angled right,
                        // each moving 3 pixels per tick downward.
                        int choice = RandomUtil.nextInRange(0, 5);
                        switch (choice) {
                            case 0: {
                                EffectPool.spawn(0, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(0, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(0, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                                break;
                            }
                            case 1: {
                                EffectPool.spawn(1, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(1, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(1, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                                break;
                            }
                            case 2: {
                                EffectPool.spawn(2, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(2, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(2, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                                break;
                            }
                            case 3: {
                                EffectPool.spawn(3, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(3, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(3, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                                break;
                            }
                            case 4: {
                                EffectPool.spawn(4, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(4, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(4, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                                break;
                            }
                            case 5: {
                                EffectPool.spawn(5, spriteData[i][4] - 8, spriteData[i][5] + 15, -2, 3);
                                EffectPool.spawn(5, spriteData[i][4], spriteData[i][5] + 18, 0, 3);
                                EffectPool.spawn(5, spriteData[i][4] + 10, spriteData[i][5] + 15, 2, 3);
                            }
                        }
                        lastFireTime[i] = System.currentTimeMillis();
                    }
                }
            }
        }
        // This runs outside the tick gate, so the wave script is checked on every call even when
        // no tick ran.
        SpriteManager.spawnWave();
    }

    /**
     * Draws every occupied slot and also drives its animation. Frame counters advance on
     * wall-clock time, hit animations return to state 0, finished explosions free the slot and may
     * drop a bonus, and a finished boss moves to state 4 and switches screen. Because it changes
     * game state, it must keep being called for dying sprites to release their slots. drawFrame
     * gets the graphics, two image selectors, a frame index and the sprite position.
     */
    public static final void render(Graphics g) {
        for (int i = 0; i < spriteData.length; ++i) {
            // Dying sprites are drawn here even though update skips them, because their type stays
            // set until the explosion ends.
            if (spriteData[i][0] < 0) continue;
            switch (spriteData[i][0]) {
                case 0: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            // Type 0 has art only for moving down (a fixed frame 0) and for the
                            // two lower diagonals (animated); other directions draw nothing. It
                            // has no state-1 case because update never gives types 0-8 that state.
                            switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                                case 1: {
                                    GameGraphics.drawFrame(g, 30, 0, 0, spriteData[i][4], spriteData[i][5]);
                                    break;
                                }
                                case 4: {
                                    GameGraphics.drawFrame(g, 30, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                                    // The frame advance pattern used throughout: at most one frame
                                    // per 100 ms, then a wrap or end check on the new value. Here
                                    // the check wraps after 6 frames, 0 to 5.
                                    if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                        spriteData[i][13] = spriteData[i][13] + 1;
                                        lastFrameTime[i] = System.currentTimeMillis();
                                    }
                                    if (spriteData[i][13] != 6) break;
                                    spriteData[i][13] = 0;
                                    break;
                                }
                                case 5: {
                                    GameGraphics.drawFrame(g, 30, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                                    if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                        spriteData[i][13] = spriteData[i][13] + 1;
                                        lastFrameTime[i] = System.currentTimeMillis();
                                    }
                                    if (spriteData[i][13] != 7) break;
                                    spriteData[i][13] = 0;
                                }
                            }
                            break;
                        }
                        case 2: {
                            // Death explosion: 7 frames at 100 ms each, after which the slot is
                            // freed by setting the type to -100. activeCount was already lowered
                            // when the sprite died, so it is not changed here.
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                        }
                    }
                    break;
                }
                case 1: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            int frameNum = 0;
                            // Converts this class's direction codes into the drawFrame row, so
                            // rows run up, down, left, right, up-left, down-left, up-right,
                            // down-right, the same order as the Segment codes in spawn. For
                            // example, a velocity of (3, -3) gives code 7 and row 6.
                            switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                                case 0: {
                                    frameNum = 0;
                                    break;
                                }
                                case 1: {
                                    frameNum = 1;
                                    break;
                                }
                                case 2: {
                                    frameNum = 2;
                                    break;
                                }
                                case 3: {
                                    frameNum = 3;
                                    break;
                                }
                                case 4: {
                                    frameNum = 5;
                                    break;
                                }
                                case 5: {
                                    frameNum = 7;
                                    break;
                                }
                                case 6: {
                                    frameNum = 4;
                                    break;
                                }
                                case 7: {
                                    frameNum = 6;
                                }
                            }
                            GameGraphics.drawFrame(g, 31, frameNum, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            // 3-frame loop, frames 0 to 2.
                            if (spriteData[i][13] != 3) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                            // A bonus drops only when nextInRange(0, 5) returns 0, and its kind
                            // comes from nextInRange(0, 2). Both rolls happen once, on the frame
                            // that frees the slot. Types 1, 2, 3, 5, 8 and 9 use this roll, and
                            // types 0, 4, 6 and 7 never drop a bonus.
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 2: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            int frameNum = 0;
                            switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                                case 1: {
                                    frameNum = 1;
                                    break;
                                }
                                case 2: {
                                    frameNum = 2;
                                    break;
                                }
                                case 3: {
                                    frameNum = 3;
                                    break;
                                }
                                case 4: {
                                    frameNum = 5;
                                    break;
                                }
                                case 5: {
                                    frameNum = 7;
                                    break;
                                }
                                case 6: {
                                    frameNum = 4;
                                    break;
                                }
                                case 7: {
                                    frameNum = 6;
                                }
                            }
                            // Type 2 has no case for moving up, but frameNum starts at 0, so
                            // moving up still gives row 0, as it does for type 1.
                            GameGraphics.drawFrame(g, 32, frameNum, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 3) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 3: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            // The row passed is the state value, which is 0 in this branch.
                            GameGraphics.drawFrame(g, 33, spriteData[i][1], spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 4) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            // This explosion advances one frame per render call with no 100 ms
                            // check, so its 9 frames last 9 calls.
                            spriteData[i][13] = spriteData[i][13] + 1;
                            if (spriteData[i][13] != 9) break;
                            spriteData[i][0] = -100;
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 4: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            int frameNum = 0;
                            switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                                case 0: {
                                    frameNum = 0;
                                    break;
                                }
                                case 1: {
                                    frameNum = 1;
                                    break;
                                }
                                case 2: {
                                    frameNum = 2;
                                    break;
                                }
                                case 3: {
                                    frameNum = 3;
                                    break;
                                }
                                case 4: {
                                    frameNum = 5;
                                    break;
                                }
                                case 5: {
                                    frameNum = 7;
                                    break;
                                }
                                case 6: {
                                    frameNum = 4;
                                    break;
                                }
                                case 7: {
                                    frameNum = 6;
                                }
                            }
                            // Type 4 in state 0 never advances field 13, which is 0 from spawn and
                            // is only reset to 0 by hits, so this always draws frame 0.
                            GameGraphics.drawFrame(g, 35, frameNum, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                        }
                    }
                    break;
                }
                case 5: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 36, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 6) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 6: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            int frameNum = 0;
                            // Type 6 uses row 0 for vertical motion and for any direction not
                            // listed, row 1 for down-left and row 2 for down-right. Like type 4,
                            // it never advances its frame in state 0.
                            switch (SpriteManager.getDirection(spriteData[i][6], spriteData[i][7])) {
                                case 0:
                                case 1: {
                                    frameNum = 0;
                                    break;
                                }
                                case 4: {
                                    frameNum = 1;
                                    break;
                                }
                                case 5: {
                                    frameNum = 2;
                                }
                            }
                            GameGraphics.drawFrame(g, 37, frameNum, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                        }
                    }
                    break;
                }
                case 7: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            // Type 7 uses row 1 with a 2-frame loop.
                            GameGraphics.drawFrame(g, 38, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                        }
                    }
                    break;
                }
                case 8: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 39, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 5) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 7, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 7) break;
                            spriteData[i][0] = -100;
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 9: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            // Type 9 draws a fixed frame 0 in state 0, while field 13 still cycles
                            // between 0 and 1.
                            GameGraphics.drawFrame(g, 40, 0, 0, spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        // Hit animation: row 1 for two frames, then back to state 0 with the
                        // counter reset. Another bullet hit during it sets the counter back to 0,
                        // which makes the animation longer.
                        case 1: {
                            GameGraphics.drawFrame(g, 40, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            // Larger explosion: 9 frames at 100 ms each before the slot is freed.
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 9) break;
                            spriteData[i][0] = -100;
                            int rand = RandomUtil.nextInRange(0, 5);
                            if (rand != 0) break;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 10: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 41, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 41, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 9) break;
                            spriteData[i][0] = -100;
                            // Types 10, 11 and 12 always leave a bonus of a random kind when their
                            // explosion ends; they skip the 1-in-N roll the smaller types use.
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 11: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 42, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 42, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 9) break;
                            spriteData[i][0] = -100;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 12: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 43, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 43, 1, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 9) break;
                            spriteData[i][0] = -100;
                            int randBonusType = RandomUtil.nextInRange(0, 2);
                            BonusManager.addBonus(randBonusType, spriteData[i][4], spriteData[i][5]);
                        }
                    }
                    break;
                }
                case 13: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 53, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            // Bosses show hits with row 2 rather than row 1.
                            GameGraphics.drawFrame(g, 53, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            // Prints the current frame to standard output on every render call
                            // while type 13 is dying.
                            System.out.println("currentFrame:" + spriteData[i][13]);
                            // Bosses show two large explosions side by side, 10 pixels either side
                            // of the centre.
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] - 10, spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] + 10, spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                // After 9 frames the boss enters state 4 instead of freeing its
                                // slot, so the slot keeps its type and stays occupied.
                                if (spriteData[i][13] == 9) {
                                    spriteData[i][1] = 4;
                                    spriteData[i][13] = 0;
                                }
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 4: {
                            // Called on every render while the boss stays in state 4, passing
                            // screen 11 to GameScreen.instance. Nothing here frees the slot or
                            // changes the state.
                            GameScreen.instance.setScreen(11);
                        }
                    }
                    break;
                }
                case 14: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 54, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 54, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] - 10, spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] + 10, spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                if (spriteData[i][13] == 9) {
                                    spriteData[i][1] = 4;
                                    spriteData[i][13] = 0;
                                }
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 4: {
                            GameScreen.instance.setScreen(11);
                        }
                    }
                    break;
                }
                case 15: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 55, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 55, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] - 10, spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] + 10, spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                if (spriteData[i][13] == 9) {
                                    spriteData[i][1] = 4;
                                    spriteData[i][13] = 0;
                                }
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 4: {
                            GameScreen.instance.setScreen(11);
                        }
                    }
                    break;
                }
                case 16: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 56, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 56, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            // Type 16 keeps drawing its own body at frame 0 under the explosions.
                            GameGraphics.drawFrame(g, 56, 0, 0, spriteData[i][4], spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] - 10, spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] + 10, spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                if (spriteData[i][13] == 9) {
                                    spriteData[i][1] = 4;
                                    spriteData[i][13] = 0;
                                }
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 4: {
                            GameScreen.instance.setScreen(11);
                        }
                    }
                    break;
                }
                case 17: {
                    switch (spriteData[i][1]) {
                        case 0: {
                            GameGraphics.drawFrame(g, 57, 0, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            // Type 17's normal loop is 6 frames long, while the other bosses loop
                            // over 2.
                            if (spriteData[i][13] != 6) break;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 1: {
                            GameGraphics.drawFrame(g, 57, 2, spriteData[i][13], spriteData[i][4], spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            if (spriteData[i][13] != 2) break;
                            spriteData[i][1] = 0;
                            spriteData[i][13] = 0;
                            break;
                        }
                        case 2: {
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] - 10, spriteData[i][5]);
                            GameGraphics.drawFrame(g, 8, 0, spriteData[i][13], spriteData[i][4] + 10, spriteData[i][5]);
                            if (System.currentTimeMillis() - lastFrameTime[i] > 100) {
                                spriteData[i][13] = spriteData[i][13] + 1;
                                if (spriteData[i][13] == 9) {
                                    spriteData[i][1] = 4;
                                    spriteData[i][13] = 0;
                                }
                                lastFrameTime[i] = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 4: {
                            GameScreen.instance.setScreen(11);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a velocity into a direction code from the signs alone: 0 up, 1 down, 2 left, 3 right,
     * 4 down-left, 5 down-right, 6 up-left, 7 up-right. The size of the values is ignored, so (3,
     * -3) and (1, -5) both give 7.
     */
    private static int getDirection(int dx, int dy) {
        // A zero velocity matches none of the tests and returns this default, so a stopped sprite
        // is drawn and fires as if moving down.
        int direction = 1;
        if (dx == 0 && dy < 0) {
            direction = 0;
        } else if (dx == 0 && dy > 0) {
            direction = 1;
        } else if (dy == 0 && dx < 0) {
            direction = 2;
        } else if (dy == 0 && dx > 0) {
            direction = 3;
        } else if (dx < 0 && dy < 0) {
            direction = 6;
        } else if (dx < 0 && dy > 0) {
            direction = 4;
        } else if (dx > 0 && dy < 0) {
            direction = 7;
        } else if (dx > 0 && dy > 0) {
            direction = 5;
        }
        return direction;
    }

    /**
     * Timed wave script. It turns the game tick count into a step number and, the first time each
     * step comes up, spawns that step's sprites and marks the step done. Steps 6-15 repeat as
     * steps 61-70 and step 59 spawns the stage boss. Step numbers with no case spawn nothing and
     * are never marked.
     */
    private static void spawnWave() {
        // The cast applies before the division, so a gameTicks value of 125 gives step 2 and each
        // step covers 60 ticks. The value indexes stepDone, which holds 300 entries.
        int step = (int) GameScreen.gameTicks / 60;
        // Prints the step number to standard output on every call.
        System.out.println("step:" + step);
        // Once a step is flagged, later calls in the same 60-tick window return here, so each wave
        // spawns only once.
        if (stepDone[step]) {
            return;
        }
        switch (step) {
            case 0: {
                // Step 0 spawns nothing and is only flagged.
                stepDone[step] = true;
                return;
            }
            case 1: {
                // Path ids 2 and 3 here replace the given velocity with the path's own 3-pixel
                // moves; the two type 0 sprites with path 0 keep moving down at 3 per tick.
                SpriteManager.spawn(4, 0, 110, 0, 0, 3, 2);
                SpriteManager.spawn(4, 0, 140, 0, 0, 3, 3);
                SpriteManager.spawn(0, 0, 40, 10, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 10, 0, 3, 0);
                // The flag is set after the spawns even if some of them found no free slot, so
                // spawns lost to a full pool are not retried.
                stepDone[step] = true;
                return;
            }
            case 2: {
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 135, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 161, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 3: {
                SpriteManager.spawn(1, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 80, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 130, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 4: {
                // Type 12 with velocity (2, 1) and no path uses the bouncing motion of types 9-17.
                SpriteManager.spawn(12, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(1, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 161, -20, 0, 3, 0);
                SpriteManager.spawn(1, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 161, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 5: {
                SpriteManager.spawn(0, 0, 40, 10, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 10, 0, 3, 0);
                SpriteManager.spawn(0, 0, 130, -30, 0, 3, 0);
                SpriteManager.spawn(0, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            // Shared with step 61, so this wave comes back later in the run; steps 7-15 pair with
            // steps 62-70 in the same way.
            case 6:
            case 61: {
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                SpriteManager.spawn(2, 0, 135, 0, 0, 3, 0);
                SpriteManager.spawn(2, 0, 161, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 7:
            case 62: {
                SpriteManager.spawn(2, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(2, 0, 80, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 130, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 8:
            case 63: {
                SpriteManager.spawn(2, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(2, 0, 161, -20, 0, 3, 0);
                SpriteManager.spawn(2, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(2, 0, 161, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 9:
            case 64: {
                SpriteManager.spawn(0, 0, 40, 10, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 10, 0, 3, 0);
                SpriteManager.spawn(0, 0, 130, -30, 0, 3, 0);
                SpriteManager.spawn(0, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 10:
            case 65: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 140, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 11:
            case 66: {
                // These type 3 sprites enter moving right at 3 per tick, the only motion in which
                // type 3 fires. The second starts at x -10, which is inside the -30 removal bound.
                SpriteManager.spawn(3, 0, 10, 50, 3, 0, 0);
                SpriteManager.spawn(3, 0, -10, 90, 3, 0, 0);
                SpriteManager.spawn(5, 0, 140, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 160, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 12:
            case 67: {
                SpriteManager.spawn(4, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(4, 0, 161, -20, 0, 3, 0);
                SpriteManager.spawn(6, 0, 30, -20, 0, 3, 0);
                SpriteManager.spawn(6, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 13:
            case 68: {
                SpriteManager.spawn(5, 0, 30, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 60, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 150, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 14:
            case 69: {
                SpriteManager.spawn(7, 0, 30, -20, 0, 3, 0);
                SpriteManager.spawn(7, 0, 60, -20, 0, 3, 0);
                SpriteManager.spawn(7, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(7, 0, 150, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 15:
            case 70: {
                SpriteManager.spawn(8, 0, 35, 0, 0, 3, 0);
                SpriteManager.spawn(8, 0, 161, -20, 0, 3, 0);
                SpriteManager.spawn(8, 0, 30, -20, 3, 1, 0);
                SpriteManager.spawn(8, 0, 150, -20, 3, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 16: {
                // Type 9 at (30, -20) is 45 wide and 30 tall, so its top edge is at -35, less than
                // 10. The first bounce check sets its y speed to +1, and its left edge at 8 keeps
                // the x speed positive.
                SpriteManager.spawn(9, 0, 30, -20, 2, 1, 0);
                SpriteManager.spawn(5, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 150, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 17: {
                SpriteManager.spawn(9, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(7, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(7, 0, 150, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 18: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 19: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 20: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(10, 0, 30, -20, 2, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 21: {
                // Path ids 1 and 2 with start points of their own. The sprite moves from this
                // point and is put onto the path by the snap at the end of its first segment.
                SpriteManager.spawn(0, 0, 80, 10, 0, 3, 1);
                SpriteManager.spawn(0, 0, 110, 10, 0, 3, 2);
                stepDone[step] = true;
                return;
            }
            case 22: {
                SpriteManager.spawn(1, 0, 35, 0, 0, 3, 8);
                SpriteManager.spawn(1, 0, 161, -20, 0, 3, 9);
                SpriteManager.spawn(0, 0, 96, -20, 0, 3, 4);
                SpriteManager.spawn(0, 0, 66, -20, 0, 3, 5);
                stepDone[step] = true;
                return;
            }
            case 23: {
                // Type 10 at (80, 10) is 36 tall, so its top edge is at -8, less than 10, and the
                // first bounce check makes its y speed +1. Its x edges at 60 and 100 leave the x
                // speed at 2.
                SpriteManager.spawn(10, 0, 80, 10, 2, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 24: {
                SpriteManager.spawn(10, 0, 80, 10, 2, 1, 0);
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 130, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 25: {
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                SpriteManager.spawn(1, 0, 15, 0, 0, 3, 7);
                SpriteManager.spawn(1, 0, 161, 0, 0, 3, 9);
                stepDone[step] = true;
                return;
            }
            case 26: {
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 27: {
                SpriteManager.spawn(11, 0, 80, 10, 2, 1, 0);
                SpriteManager.spawn(0, 0, 160, -20, 0, 3, 0);
                SpriteManager.spawn(2, 0, 15, 0, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 28: {
                SpriteManager.spawn(0, 0, 161, -20, 0, 3, 9);
                SpriteManager.spawn(0, 0, 141, -20, 0, 3, 10);
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 29: {
                SpriteManager.spawn(12, 0, 80, 10, 2, 1, 0);
                SpriteManager.spawn(0, 0, 40, 0, 0, 3, 0);
                SpriteManager.spawn(0, 0, 70, 0, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 30: {
                SpriteManager.spawn(0, 0, 161, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 141, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 31: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                // Diagonal movers: a velocity of (3, 3) gives getDirection 5, down-right, so these
                // type 0 sprites fire their down-right shot.
                SpriteManager.spawn(0, 0, 180, -20, 3, 3, 0);
                SpriteManager.spawn(0, 0, 180, 20, 3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 32: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 180, -20, -3, 3, 0);
                SpriteManager.spawn(0, 0, 180, 20, -3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 33: {
                SpriteManager.spawn(4, 0, 0, -20, 3, 3, 0);
                SpriteManager.spawn(4, 0, 0, 20, 3, 3, 0);
                SpriteManager.spawn(4, 0, 180, -20, -3, 3, 0);
                SpriteManager.spawn(4, 0, 180, 20, -3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 34: {
                SpriteManager.spawn(0, 0, 0, -20, 3, 3, 0);
                SpriteManager.spawn(0, 0, 0, 20, 3, 3, 0);
                SpriteManager.spawn(0, 0, 180, -20, -3, 3, 0);
                SpriteManager.spawn(0, 0, 180, 20, -3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 35: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 180, -20, -3, 3, 0);
                SpriteManager.spawn(4, 0, 180, 20, -3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 36: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(9, 0, 40, 0, 2, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 37: {
                SpriteManager.spawn(0, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 40, -20, 0, 3, 0);
                // Type 10 with velocity (0, 3) bounces only vertically, while the random x term
                // still moves it sideways.
                SpriteManager.spawn(10, 0, 40, 0, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 38: {
                SpriteManager.spawn(0, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(11, 0, 40, 0, 2, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 39: {
                SpriteManager.spawn(4, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 40, -20, 0, 3, 0);
                SpriteManager.spawn(12, 0, 40, 0, 2, 1, 0);
                stepDone[step] = true;
                return;
            }
            case 40: {
                SpriteManager.spawn(0, 0, 140, 0, -2, 3, 0);
                SpriteManager.spawn(0, 0, 120, 0, -2, 3, 0);
                SpriteManager.spawn(0, 0, 20, 0, 2, 3, 0);
                SpriteManager.spawn(0, 0, 60, 0, 2, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 41: {
                SpriteManager.spawn(0, 0, 140, 0, -2, 3, 0);
                SpriteManager.spawn(0, 0, 120, 0, -2, 3, 0);
                SpriteManager.spawn(0, 0, 20, 0, 2, 3, 0);
                SpriteManager.spawn(0, 0, 60, 0, 2, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 42: {
                SpriteManager.spawn(4, 0, 80, 0, 0, 3, 1);
                SpriteManager.spawn(4, 0, 110, 0, 0, 3, 2);
                SpriteManager.spawn(0, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 43: {
                SpriteManager.spawn(4, 0, 140, 0, 0, 3, 3);
                SpriteManager.spawn(4, 0, 96, 0, 0, 3, 4);
                SpriteManager.spawn(0, 0, 20, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 40, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 44: {
                SpriteManager.spawn(4, 0, 66, 0, 0, 3, 5);
                SpriteManager.spawn(4, 0, 36, 0, 0, 3, 6);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 45: {
                SpriteManager.spawn(4, 0, 15, 0, 0, 3, 7);
                SpriteManager.spawn(4, 0, 35, 0, 0, 3, 8);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 46: {
                SpriteManager.spawn(4, 0, 161, 0, 0, 3, 9);
                SpriteManager.spawn(4, 0, 141, 0, 0, 3, 10);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 47: {
                SpriteManager.spawn(4, 0, 0, 30, 0, 3, 11);
                SpriteManager.spawn(4, 0, 50, 0, 0, 3, 12);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 48: {
                // The only spawn that uses path 16; this start point is the position until the
                // first snap moves the sprite to the path's second waypoint.
                SpriteManager.spawn(4, 0, 156, 208, 0, 3, 16);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 49: {
                SpriteManager.spawn(9, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 50: {
                SpriteManager.spawn(10, 0, 135, 0, 2, 1, 0);
                SpriteManager.spawn(0, 0, 70, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 51: {
                SpriteManager.spawn(11, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(0, 0, 120, -20, 0, 3, 0);
                SpriteManager.spawn(0, 0, 140, -20, 0, 3, 0);
                SpriteManager.spawn(4, 0, 180, -20, -3, 3, 0);
                SpriteManager.spawn(4, 0, 180, 20, -3, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 52: {
                SpriteManager.spawn(9, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(5, 0, 110, -20, 0, 3, 0);
                SpriteManager.spawn(5, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 53: {
                SpriteManager.spawn(10, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(8, 0, 80, -20, 0, 3, 0);
                SpriteManager.spawn(8, 0, 110, -20, 0, 3, 0);
                SpriteManager.spawn(8, 0, 140, -20, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            case 54: {
                SpriteManager.spawn(9, 0, 35, 0, 2, 1, 0);
                SpriteManager.spawn(10, 0, 65, 0, 0, 3, 0);
                stepDone[step] = true;
                return;
            }
            // Steps 55-58 have no case, so nothing spawns between the last regular wave and the
            // boss.
            case 59: {
                // The boss type is 13 plus the current stage, so stage 0 gives type 13 and stage 4
                // gives type 17. Only types 13-17 have the boss death sequence that ends in state
                // 4. Stages 2-4 get the 2000 ms fire delay and stages 0-1 get 5000.
                SpriteManager.spawn(13 + GameScreen.instance.stage, 0, 35, 0, 2, 1, 0);
                stepDone[step] = true;
            }
        }
    }
}
