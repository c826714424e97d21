/*
 * Keeps up to four falling bonus pickups in a fixed slot table, moves them in 100 ms steps,
 * applies their effect when they touch the hero, and draws them with a looping four-frame
 * animation. clearSlots should run before use, because the arrays start zeroed and a zero type
 * reads as an occupied weapon bonus. addBonus fills the first free slot, updateBonuses frees slots
 * on pickup or once they fall past y 320, and count tracks how many slots are in use.
 */
import javax.microedition.lcdui.Graphics;

public final class BonusManager {

    // Per slot: type, origin x, origin y, x, y, horizontal speed, animation frame; type < 0 means free
    public static int[][] slots = new int[4][7];
    public static long[] lastFrameTime = new long[4];
    public static int count = 0;
    public static int width = 10;
    public static int height = 10;
    public static long timeRemainder = 0;

    public static final void clearSlots() {
        for (int i = 0; i < slots.length; i++) {
            slots[i][0] = -100;
            lastFrameTime[i] = 0;
        }
    }

    public static final void addBonus(int type, int x, int y) {
        // When all four slots are counted as used, the bonus is dropped with no signal.
        if (count < slots.length) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i][0] < 0) {

                    slots[i][0] = type;
                    slots[i][1] = x; //moveOriginX
                    slots[i][2] = y;

                    slots[i][3] = x;
                    slots[i][4] = y;
                    slots[i][5] = 2;
                    slots[i][6] = 0;
                    //frame
                    try {
                        // Zero makes the first draw see a huge elapsed time, so the frame advances
                        // at once.
                        lastFrameTime[i] = 0l;
                    } catch (Exception ex) {
                        System.out.println("error in create bonus bonusNum : " + count);
                    }
                    count++;
                    return;
                }
            }
        }
    }

    public static final void updateBonuses(int delta) {
        // Time carries over between calls: remainder 0 and delta 250 give 2 steps and remainder
        // 50; then delta 60 gives 1 step and remainder 10.
        int elapsedTime = (int) (delta + timeRemainder);
        int numSteps = elapsedTime / 100;
        timeRemainder += delta - (numSteps * 100);

        // Movement advances a single step whenever at least 100 ms have accumulated, whatever
        // numSteps is.
        if (numSteps > 0) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i][0] >= 0) {

                    // Horizontal travel bounces within 40 of the origin x: for origin 100 and
                    // width 10, speed turns negative once x exceeds 130 and positive once x drops
                    // below 60.
                    if ((slots[i][3] + width) > (slots[i][1] + 40)) {
                        slots[i][5] = (-1) * Math.abs(slots[i][5]);
                    } else if (slots[i][3] < (slots[i][1] - 40)) {
                        slots[i][5] = Math.abs(slots[i][5]);
                    }
                    slots[i][3] += slots[i][5];
                    slots[i][4] += 2;

                    // The bonus hit box is centred on its x and y, while the hero box starts at
                    // its left and top.
                    if (Collision.overlaps((slots[i][3] - (width / 2)), (slots[i][4] - (height / 2)),
                            width, height, GameScreen.hero.getLeft(), GameScreen.hero.getTop(),
                            GameScreen.hero.hitWidth, GameScreen.hero.hitHeight)) {

                        // Types outside 0 to 2 match no case and are still removed on contact.
                        switch (slots[i][0]) {
                            case 0://weapon upg
                                GameScreen.hero.upgradeWeapon();
                                break;
                            case 1:
                                GameScreen.hero.addBomb();
                                break;
                            case 2://add coins
                                GameScreen.hero.addScore();

                        }
                        slots[i][0] = -100;
                        count--;
                        if (count < 0) {
                            count = 0;
                        }

                    }
                    else if (slots[i][4] > 320) {
                        slots[i][0] = -100;
                        count--;
                        if (count < 0) {
                            count = 0;
                        }
                    }


                }

            }
        }
    }

    public static final void drawBonuses(Graphics graphics) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i][0] >= 0) {

                switch (slots[i][0]) {
                    case 0://weapon upg
                        GameGraphics.drawFrame(graphics, 27, 0, slots[i][6],
                                slots[i][3], slots[i][4]);
                        break;
                    case 1:
                        GameGraphics.drawFrame(graphics, 28, 0, slots[i][6],
                                slots[i][3], slots[i][4]);


                        break;
                    case 2://add coins
                        GameGraphics.drawFrame(graphics, 29, 0, slots[i][6],
                                slots[i][3], slots[i][4]);
                        break;
                }


                // Frames are timed by the wall clock in drawing, not by the update delta.
                long deltaTime = System.currentTimeMillis() - lastFrameTime[i];
                if (deltaTime > 300) {

                    slots[i][6]++;
                    if (slots[i][6] >= 4) {
                        slots[i][6] = 0;
                    }
                    lastFrameTime[i] = System.currentTimeMillis();
                }




            }
        }

    }
}
