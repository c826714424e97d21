/*
 * Runs the whole game as one full-screen canvas with its own thread. The run loop advances the
 * splash timer and, while playing, steps the hero, bonuses, bullets, sprites and effects by a
 * fixed 30 ms; it then requests a repaint and sleeps out the rest of a 50 ms frame. paint
 * dispatches on the static screenState, and each draw method both renders its screen and reads
 * KeyState, so menu input is handled at paint time. setScreen is the one place screens switch: it
 * resets per-screen counters, reloads or frees images where a transition needs it, and clears the
 * keys. initGame rebuilds the hero and empties the shared managers, and stage picks which level
 * maps load.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen
        extends Canvas
        implements Runnable {
    public Image logoImage;
    public Image uiImage;
    public Image progressImage;
    public SoundPlayer musicPlayer;
    /**
     * Static so the update loop and draw code reach the same hero; initGame replaces it on each
     * new game.
     */
    public static Hero hero;
    public static GameScreen instance;
    public long frameStartTime = 0L;
    public int splashTimer = 0;
    /**
     * Counts play frames; it restarts at zero only when play is entered from loading (8) or replay
     * (12), not when resuming from pause.
     */
    public static long gameTicks = 0L;
    public int introFrame = 0;
    public long introFrameTime = 0L;
    public String[] mainMenuItems = new String[]{"New Game", "Option", "Help", "About", "Exit"};
    public int menuIndex = 0;
    /**
     * Gates all menu drawing in drawMenu; when false the menu paints nothing.
     */
    public boolean menuTextVisible = true;
    public int menuAnimFrame = 0;
    /**
     * Incremented once per loading paint; it sets both the progress bar width and the moment
     * loading finishes.
     */
    public static int loadingProgress = 0;
    public int aboutPage = 0;
    public String[] continueItems = new String[]{"Continue", "MainMenu"};
    public int continueIndex = 0;
    public String[] replayItems = new String[]{"Replay", "MainMenu"};
    public int selectedPlane = 0;
    public boolean animDone = false;
    public int animTick = 0;
    /**
     * Zero-based stage index, passed to loadLevelMaps; drawWin shows the clear screen once it
     * reaches 4, giving stages 0 to 4.
     */
    public int stage = 0;
    public int replayIndex = 0;

    public String[] operationLines = new String[]{"Operation:", "In game:", "use direction key", "to move left,right,up", "and down. center key", "to bomb", "In Menu:", "Direction Key: Select", "Center key: Confirm"};
    // 0 logo, 1 intro, 2 menu, 3 plane select, 4 options, 5 help, 6 about, 7 exit,
    // 8 loading, 9 playing, 10 pause, 11 win, 12 replay, 13 all stages clear
    public static int screenState = 0;

    public GameScreen(Midlet midlet) {
        // Set before anything else so code reaching the canvas through the static field works
        // during construction.
        instance = this;
        this.setFullScreenMode(true);
        try {
            this.logoImage = Image.createImage("/logo.png");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // initGame runs before the thread starts, so hero exists before the first update in run.
        this.initGame();
        GameGraphics.loadUiImages();
        Thread gameThread = new Thread(this);
        // Started last, after images and game state are ready, because run immediately starts
        // updating and repainting.
        gameThread.start();
    }

    public final void keyPressed(int keyCode) {
        // Key events only set bits; the screens read them later when painting.
        KeyState.pressKey(keyCode);
    }

    public final void keyReleased(int keyCode) {
        KeyState.releaseKey(keyCode);
    }

    /**
     * Besides switching screenState, this applies the side effects the target screen needs,
     * depending on which screen is being left.
     */
    public final void setScreen(int screenId) {
        switch (screenId) {
            case 1: {
                this.splashTimer = 0;
                break;
            }
            case 2: {
                // Going back to the menu always restarts from the first stage.
                this.stage = 0;
                // Only leaving pause, all-clear or replay reloads images, since those come from
                // play and hold game images; from options, help or about the UI images are already
                // loaded.
                if (screenState != 10 && screenState != 13 && screenState != 12) break;
                GameGraphics.releaseGameImages();
                GameGraphics.loadUiImages();
                GameGraphics.loadLevelMaps(this.stage);
                break;
            }
            case 8: {
                loadingProgress = 0;
                break;
            }
            case 9: {
                // Entering play from loading or replay starts fresh; entering from pause (10)
                // skips this, so Continue resumes the existing hero and managers.
                if (screenState != 8 && screenState != 12) break;
                gameTicks = 0L;
                this.initGame();
                break;
            }
        }
        // Clearing here stops the key that triggered the switch from also acting on the new screen
        // in the same frame.
        KeyState.clearKeys();
        screenState = screenId;
    }

    private void initGame() {
        // Fresh hero for every new game; Hero.skin then takes the plane chosen on the select
        // screen.
        hero = new Hero(120, 300, 6, 6);
        Hero.skin = this.selectedPlane;
        FrameTimer.reset();
        // Likely tells the renderer to redo its full frame on the next draw after a reset.
        GameGraphics.firstDraw = true;
        BonusManager.clearSlots();
        BulletTable.clearBullets();
        SpriteManager.reset();
        EffectPool.clear();
    }

    @Override
    public final void paint(Graphics g) {
        // Screen 7 has no case here; run handles it instead and nothing is drawn for it.
        switch (screenState) {
            case 0:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, 240, 320);
                // Centres the logo on the 240 x 320 screen; anchor 0 places the image by its
                // top-left corner.
                g.drawImage(this.logoImage, (240 - this.logoImage.getWidth()) / 2, (320 - this.logoImage.getHeight()) / 2, 0);
                break;
            case 1:
                this.drawIntro(g);
                break;
            case 2:
                this.drawMenu(g);
                break;
            case 3:
                this.drawPlaneSelect(g);
                break;
            case 8:
                this.drawLoading(g);
                break;
            case 9:
                this.drawGame(g);
                break;
            case 10:
                this.drawContinueMenu(g);
                break;
            case 11:
                this.drawWin(g);
                break;
            case 12:
                this.drawReplayMenu(g);
                break;
            case 13:
                this.drawClear(g);
                break;
            case 4:
                this.drawOptions(g);
                break;
            case 5:
                this.drawHelp(g);
                break;
            case 6:
                this.drawAbout(g);
                break;
        }
        // Restores the full clip because several draw methods narrow it, such as the loading bar.
        g.setClip(0, 0, 240, 320);
    }

    public final void run() {
        while (true) {
            this.frameStartTime = System.currentTimeMillis();
            switch (screenState) {
                case 0: {
                    // One tick per loop pass, so the logo stays for 31 frames, roughly 1.5 s at 50
                    // ms a frame.
                    ++this.splashTimer;
                    if (this.splashTimer > 30) {
                        // The logo is shown only once, so it is dropped before leaving so the
                        // collector can reclaim it.
                        this.logoImage = null;
                        System.gc();
                        this.setScreen(1);
                    }
                    System.gc();
                    break;
                }
                case 7: {
                    // Runs on every loop pass while the screen id stays 7, each pass building a
                    // new config table and ad object.
                    this.showExitAd();
                    break;
                }
                case 9: {
                    ++gameTicks;
                    // Every subsystem advances by a fixed 30 ms regardless of how long the frame
                    // took, so game speed follows frame rate.
                    FrameTimer.advance(30L);
                    hero.update(30L);
                    BonusManager.updateBonuses(30);
                    BulletTable.updateBullets(30L);
                    SpriteManager.update(30);
                    EffectPool.update(30);
                }
            }
            this.repaint();
            // keep a frame at about 50 ms
            if (System.currentTimeMillis() - this.frameStartTime >= 50L) continue;
            try {
                // Sleeps only the remainder; for example a frame that took 18 ms sleeps 32 ms.
                Thread.sleep(50L + this.frameStartTime - System.currentTimeMillis());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void drawIntro(Graphics g) {
        // Mask 32 is key code -6 in KeyState; it skips the intro.
        if (KeyState.isKeyDown(32)) {
            this.setScreen(2);
        }
        KeyState.clearKeys();
        // The frame advances only after more than 100 ms, independent of paint rate.
        if (System.currentTimeMillis() - this.introFrameTime > 100L) {
            ++this.introFrame;
            this.introFrameTime = System.currentTimeMillis();
        }
        // After frame 35 the intro ends on its own, about 3.5 s in.
        if (this.introFrame > 34) {
            this.setScreen(2);
        }
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        GameGraphics.drawFrame(g, 3, 0, this.introFrame, 120, 160);
        g.setColor(255, 255, 0);
        g.setClip(0, 0, 240, 320);
        // Anchor 36 is bottom-left, so the label sits in the lower-left corner.
        g.drawString("Skip", 0, 320, 36);
    }

    public final void drawMenu(Graphics g) {
        // Masks 1 and 8 step back and 2 and 4 step forward, wrapping around the five items, so up
        // from New Game lands on Exit.
        if (KeyState.isKeyDown(1) || KeyState.isKeyDown(8)) {
            --this.menuIndex;
            if (this.menuIndex < 0) {
                this.menuIndex = this.mainMenuItems.length - 1;
            }
        }
        if (KeyState.isKeyDown(2) || KeyState.isKeyDown(4)) {
            ++this.menuIndex;
            if (this.menuIndex > this.mainMenuItems.length - 1) {
                this.menuIndex = 0;
            }
        }
        // Mask 16 (centre) or 32 confirms; the item index maps directly to screens 3 to 7.
        if (KeyState.isKeyDown(16) || KeyState.isKeyDown(32)) {
            switch (this.menuIndex) {
                case 0: {
                    this.setScreen(3);
                    break;
                }
                case 1: {
                    this.setScreen(4);
                    break;
                }
                case 2: {
                    this.setScreen(5);
                    break;
                }
                case 3: {
                    this.setScreen(6);
                    break;
                }
                case 4: {
                    this.setScreen(7);
                }
            }
        }
        KeyState.clearKeys();
        // Alternating each paint between the label with and without spaces inside the brackets
        // makes the selection pulse.
        ++this.menuAnimFrame;
        if (this.menuTextVisible) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            GameGraphics.drawFrame(g, 1, 0, 0, 120, 160);
            if (this.menuAnimFrame % 2 == 0) {
                // Anchor 17 is top and horizontal centre; the outline is white and the text black.
                GameScreen.drawOutlinedText(g, "<<" + this.mainMenuItems[this.menuIndex] + ">>", 120, 266, 0xFFFFFF, 0, 17);
                return;
            }
            GameScreen.drawOutlinedText(g, "<< " + this.mainMenuItems[this.menuIndex] + " >>", 120, 266, 0xFFFFFF, 0, 17);
        }
    }

    public final void drawPlaneSelect(Graphics g) {
        // Choices 0 to 3 wrap both ways, and each change restarts the short transition animation.
        if (KeyState.isKeyDown(8)) {
            --this.selectedPlane;
            if (this.selectedPlane < 0) {
                this.selectedPlane = 3;
            }
            this.animDone = false;
            this.animTick = 0;
        }
        if (KeyState.isKeyDown(4)) {
            ++this.selectedPlane;
            if (this.selectedPlane > 3) {
                this.selectedPlane = 0;
            }
            this.animDone = false;
            this.animTick = 0;
        }
        if (KeyState.isKeyDown(16) || KeyState.isKeyDown(32)) {
            // choice 3 picks one of the others at random
            if (this.selectedPlane == 3) {
                // Written back into selectedPlane, so the random pick is what initGame later
                // copies into Hero.skin.
                this.selectedPlane = RandomUtil.nextInRange(0, 2);
            }
            this.setScreen(8);
        }
        // Mask 64 is key code -7, used as back on this and the info screens.
        if (KeyState.isKeyDown(64)) {
            this.setScreen(2);
        }
        KeyState.clearKeys();
        ++this.animTick;
        // animTick counts 1, 2, 3 and on reaching 4 resets to 0 and sets animDone; for plane 1
        // that draws with row 2 during the transition, then row 3.
        if (this.animTick == 4) {
            this.animDone = true;
            this.animTick = 0;
        }
        if (!this.animDone) {
            GameGraphics.drawFrame(g, 0, this.selectedPlane * 2, this.animTick, 120, 160);
        } else {
            GameGraphics.drawFrame(g, 0, this.selectedPlane * 2 + 1, this.animTick, 120, 160);
        }
    }

    public final void drawLoading(Graphics g) {
        ++loadingProgress;
        // The bar fills by one step per paint; on the 51st paint UI images are swapped for game
        // images and stage maps, and play begins.
        if (loadingProgress > 50) {
            GameGraphics.releaseUiImages();
            GameGraphics.releaseGameImages();
            System.gc();
            // Receives the current progress count, which is 51 at this point.
            GameGraphics.loadGameImages(loadingProgress);
            GameGraphics.loadLevelMaps(this.stage);
            this.uiImage = null;
            this.progressImage = null;
            System.gc();
            this.initGame();
            // Since screenState is still 8 here, setScreen also runs initGame and resets
            // gameTicks.
            this.setScreen(9);
        }
        // Loaded lazily because earlier screens free these images; after the switch above this
        // still reloads them for the rest of this paint.
        if (this.uiImage == null) {
            try {
                this.uiImage = Image.createImage("/ui/ui1.png");
                this.progressImage = Image.createImage("/ui/jind.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        g.setClip(0, 0, 240, 320);
        g.drawImage(this.uiImage, 0, 0, 0);
        g.setColor(255, 255, 0);
        g.drawString("Loading...", 120, 160, 17);
        // The clip reveals the bar image 4 px per step: at 50 steps it is 200 px wide, from x 35
        // to 235.
        g.setClip(35, 289, loadingProgress * 4, 8);
        g.drawImage(this.progressImage, 35, 289, 0);
    }

    /**
     * musicOn is the user's choice; musicLoaded tracks whether a player currently exists and must
     * be released.
     */
    public boolean musicOn = false;
    public boolean musicLoaded = false;

    public final void drawOptions(Graphics g) {
        if (KeyState.isKeyDown(64)) {
            this.setScreen(2);
        }
        // Mask 16 toggles music; each press flips it once because keys are cleared every paint.
        if (KeyState.isKeyDown(16)) {
            this.musicOn = !this.musicOn;
        }
        KeyState.clearKeys();
        if (this.musicOn) {
            // The player is created only on first enable and play is then called on every paint
            // while music is on.
            if (!this.musicLoaded) {
                this.musicPlayer = new SoundPlayer("/game/music/1.mid", "audio/midi");
                this.musicLoaded = true;
            }
            this.musicPlayer.play();
        } else if (this.musicLoaded) {
            // Turning music off stops and releases the player and forgets it, so the next enable
            // builds a new one.
            this.musicPlayer.stop();
            this.musicPlayer.release();
            this.musicLoaded = false;
            System.gc();
        }
        GameGraphics.drawFrame(g, 4, 0, 0, 120, 160);
        GameScreen.drawOutlinedText(g, "Option", 120, 5, 7470406, 0xFFFFFF, 17);
        g.setColor(7470406);
        if (!this.musicOn) {
            g.drawString("Music\uff1aOFF", 120, 160, 17);
        } else {
            g.drawString("Music\uff1aON", 120, 160, 17);
        }
        // Anchor 40 is bottom-right, placing the back label in the lower-right corner.
        g.drawString("back", 240, 320, 40);
    }

    public final void drawHelp(Graphics g) {
        // Unlike the other menus this screen does not clear keys itself; only the switch back to
        // the menu does.
        if (KeyState.isKeyDown(64)) {
            this.setScreen(2);
        }
        GameGraphics.drawFrame(g, 4, 0, 0, 120, 160);
        g.setColor(7470406);
        for (int i = 0; i < this.operationLines.length; ++i) {
            // Lines are spaced 20 px from y 10, so the nine lines end at y 170.
            g.drawString(this.operationLines[i], 20, i * 20 + 10, 0);
        }
        g.drawString("back", 240, 320, 40);
    }

    public final void drawAbout(Graphics g) {
        if (KeyState.isKeyDown(64)) {
            this.setScreen(2);
        }
        // The three pages clamp at both ends rather than wrapping, so pressing up on page 0 stays
        // on page 0.
        if (KeyState.isKeyDown(1) || KeyState.isKeyDown(8)) {
            --this.aboutPage;
            if (this.aboutPage < 0) {
                this.aboutPage = 0;
            }
        }
        if (KeyState.isKeyDown(2) || KeyState.isKeyDown(4)) {
            ++this.aboutPage;
            if (this.aboutPage > 2) {
                this.aboutPage = 2;
            }
        }
        KeyState.clearKeys();
        GameGraphics.drawFrame(g, 4, 0, 0, 120, 160);
        // Each page shows eight lines from y 20; page 2 shows the remaining six of the 22 lines.
        if (this.aboutPage == 0) {
            g.setColor(255, 255, 0);
            // Anchor 33 is bottom and horizontal centre, centring the paging hint at the foot of
            // the screen.
            g.drawString(" | down >", 120, 312, 33);
            g.setColor(7470406);
            for (int i = 0; i < 8; ++i) {
                g.drawString(this.aboutLines[i], 20, i * 20 + 20, 0);
            }
        } else if (this.aboutPage == 1) {
            g.setColor(255, 255, 0);
            g.drawString("< up | down >", 120, 312, 33);
            g.setColor(7470406);
            for (int i = 8; i < 16; ++i) {
                g.drawString(this.aboutLines[i], 20, (i - 8) * 20 + 20, 0);
            }
        } else if (this.aboutPage == 2) {
            g.setColor(255, 255, 0);
            g.drawString("< up |", 120, 312, 33);
            g.setColor(7470406);
            for (int i = 16; i < this.aboutLines.length; ++i) {
                g.drawString(this.aboutLines[i], 20, (i - 16) * 20 + 20, 0);
            }
        }
        g.setColor(7470406);
        g.drawString("back", 240, 320, 40);
    }

    public final void drawGame(Graphics g) {
        // Mask 32 pauses into the continue menu; keys are not cleared here, so held keys persist
        // across play frames.
        if (KeyState.isKeyDown(32)) {
            this.setScreen(10);
        }
        try {
            // The background frame is drawn first and each later layer draws over the earlier
            // ones, effects last.
            g.drawImage(GameGraphics.renderFrame(), 0, 0, 0);
            hero.render(g);
            BonusManager.drawBonuses(g);
            BulletTable.drawBullets(g);
            SpriteManager.render(g);
            EffectPool.render(g);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void drawContinueMenu(Graphics g) {
        if (KeyState.isKeyDown(1) || KeyState.isKeyDown(8)) {
            --this.continueIndex;
            if (this.continueIndex < 0) {
                this.continueIndex = this.continueItems.length - 1;
            }
        }
        if (KeyState.isKeyDown(2) || KeyState.isKeyDown(4)) {
            ++this.continueIndex;
            if (this.continueIndex > this.continueItems.length - 1) {
                this.continueIndex = 0;
            }
        }
        if (KeyState.isKeyDown(16) || KeyState.isKeyDown(32)) {
            switch (this.continueIndex) {
                case 0: {
                    // From pause, setScreen(9) keeps the running game, so Continue resumes where
                    // play stopped.
                    this.setScreen(9);
                    break;
                }
                case 1: {
                    // From pause, setScreen(2) frees game images and reloads the UI and stage 0
                    // maps.
                    this.setScreen(2);
                }
            }
        }
        KeyState.clearKeys();
        if (this.uiImage == null) {
            try {
                this.uiImage = Image.createImage("/ui/ui1.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        g.setClip(0, 0, 240, 320);
        g.drawImage(this.uiImage, 0, 0, 0);
        for (int i = 0; i < this.continueItems.length; ++i) {
            g.setColor(255, 255, 255);
            g.drawString(this.continueItems[i], 120, 40 + 20 * i, 17);
            // The selected item is drawn a second time in red over its white copy.
            if (this.continueIndex != i) continue;
            g.setColor(255, 0, 0);
            g.drawString(this.continueItems[i], 120, 40 + 20 * i, 17);
        }
    }

    public final void drawWin(Graphics g) {
        // Checked before any input, so reaching stage 4 switches straight to the clear screen.
        if (this.stage >= 4) {
            this.setScreen(13);
            return;
        }
        if (KeyState.anyKeyPressed()) {
            // Any key advances the stage and goes through loading, which loads the maps for the
            // new stage.
            ++this.stage;
            this.initGame();
            this.setScreen(8);
        }
        KeyState.clearKeys();
        if (this.uiImage == null) {
            try {
                this.uiImage = Image.createImage("/ui/ui1.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Unlike the other menus the clip is not reset first; it relies on paint having restored
        // it at the end of the previous frame.
        g.drawImage(this.uiImage, 0, 0, 0);
        g.setColor(255, 255, 255);
        g.drawString("YOU WIN!", 120, 140, 17);
        g.drawString("press any key to continue!", 120, 160, 17);
    }

    public final void drawReplayMenu(Graphics g) {
        if (KeyState.isKeyDown(1) || KeyState.isKeyDown(8)) {
            --this.replayIndex;
            if (this.replayIndex < 0) {
                this.replayIndex = this.replayItems.length - 1;
            }
        }
        if (KeyState.isKeyDown(2) || KeyState.isKeyDown(4)) {
            ++this.replayIndex;
            if (this.replayIndex > this.replayItems.length - 1) {
                this.replayIndex = 0;
            }
        }
        if (KeyState.isKeyDown(16) || KeyState.isKeyDown(32)) {
            switch (this.replayIndex) {
                case 0: {
                    // From the replay screen, setScreen(9) reinitialises the game and zeroes
                    // gameTicks, replaying the current stage.
                    this.setScreen(9);
                    break;
                }
                case 1: {
                    this.setScreen(2);
                }
            }
        }
        KeyState.clearKeys();
        if (this.uiImage == null) {
            try {
                this.uiImage = Image.createImage("/ui/ui1.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        g.setClip(0, 0, 240, 320);
        g.drawImage(this.uiImage, 0, 0, 0);
        for (int i = 0; i < this.replayItems.length; ++i) {
            g.setColor(255, 255, 255);
            g.drawString(this.replayItems[i], 120, 40 + 20 * i, 17);
            if (this.replayIndex != i) continue;
            g.setColor(255, 0, 0);
            g.drawString(this.replayItems[i], 120, 40 + 20 * i, 17);
        }
    }

    public final void drawClear(Graphics g) {
        // Any key returns to the menu, where setScreen resets stage to 0 and reloads the UI
        // images.
        if (KeyState.anyKeyPressed()) {
            this.setScreen(2);
        }
        if (this.uiImage == null) {
            try {
                this.uiImage = Image.createImage("/ui/ui1.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        g.setClip(0, 0, 240, 320);
        g.drawImage(this.uiImage, 0, 0, 0);
        g.setColor(255, 255, 0);
        g.drawString("Congratulation !", 120, 100, 17);
        g.drawString("All stages clear!", 120, 160, 17);
    }

    static Hashtable vservConfigHashTable;

    public final void showExitAd() {
        System.out.println("in exit");
        try {
            // Each call builds a new settings table, then hands it with the midlet to the ad
            // object and asks it to show the end screen.
            vservConfigHashTable = new Hashtable();
            vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
            vservConfigHashTable.put("showAt", "both");
            vservConfigHashTable.put("categoryId", "18");
            vservConfigHashTable.put("viewMandatory_end", "true");
            new VSERV_BCI_CLASS_000(Midlet.instance, vservConfigHashTable).showAtEnd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Draws the text four times offset by one pixel in the outline colour, then once on top.
    public static final void drawOutlinedText(Graphics g, String str, int x, int y, int outlineColor, int textColor, int anchor) {
        // Typical use is white outline with black text, as the menu label does.
        g.setColor(outlineColor);
        g.drawString(str, x - 1, y, anchor);
        g.drawString(str, x + 1, y, anchor);
        g.drawString(str, x, y - 1, anchor);
        g.drawString(str, x, y + 1, anchor);
        g.setColor(textColor);
        g.drawString(str, x, y, anchor);
    }

    public String[] aboutLines = new String[]{"Brightbyte is a prof-", "essional company which", "deals in mobile games", "and other mobile prod-", "ucts,you can find the", "best and cheapest", "games here which can", "make your game ex-", "perience much more", "wonderful,each game is", "selected carefully by", "our professional staffs", "in order to make you", "satisfied.If you have", "any questions or sugg-", "estions, please login", "our website www.bright", "byte.example to find the", "answers or email us at", "support@brightbyte", ".example,we will be always", "there waiting for you!"};
}
