/*
 * Loads the game's shared graphics into static fields and draws with them: a table of sheet
 * images, a table of sheet regions (drawPositions), multi-part sprite frames (npcData) and a
 * three-layer tile map built from six chunk files per stage. The loaders fill the fields that
 * renderFrame and drawFrame then read, so loadUiImages or loadGameImages has to run before any
 * drawing, and loadLevelMaps before renderFrame. Both drawing paths turn one drawPositions entry
 * into a clipped drawImage call that shows one rectangle of a sheet. After its first call,
 * renderFrame scrolls by shifting a copy of the previous frame and painting only the newly exposed
 * tile row. The release methods drop the images, NPC frames and map arrays together.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameGraphics {

    /**
     * Slot table indexed by the first short of each drawPositions entry; UI loading fills slots
     * 0–17 and game loading 0–47, and the same slot number means a different sheet in each mode.
     * That is why each loader reads its own drawPositions from the same folder as its images.
     */
    public static Image[] images = new Image[51];//图片文件
    /**
     * Each entry describes one region of a sheet: [0] image slot, [1] x and [2] y of the region
     * inside that image, and, for entries used by drawFrame, [3] width and [4] height. renderFrame
     * reads only the first three and assumes a 16×16 cell.
     */
    public static short[][] drawPositions;//用于绘图的坐标数组
    /**
     * Indexed [sprite][state][subState][n]; the innermost array is a flat run of triples
     * (drawPositions index, x offset, y offset from the sprite's anchor point).
     */
    public static short[][][][] npcData;//NPC帧
    /**
     * Holds one chunk file while loadLevelMaps copies it into levelMap; after a stage loads, it
     * still refers to the last chunk read.
     */
    public static int[][][] mapChunk;//地图管理器
    /**
     * Assembled stage map indexed [layer][row][column], with six chunks stacked vertically;
     * renderFrame reads only layer 0, where a negative cell means no tile.
     */
    public static int[][][] levelMap;//地图管理器
    /**
     * Cell size in pixels; renderFrame's 15 columns × 16 = 240 and 20 rows × 16 = 320 match the
     * 240×320 buffers below.
     */
    public static int tileWidth = 16;//横向切片宽度
    public static int tileHeight = 16;//纵向切片宽度
    /**
     * Equals 6 × 64, the row count of a stage map when each of its six chunks has the 64 rows that
     * the copy offsets in loadLevelMaps assume.
     */
    public static int mapRows = 384;
    /**
     * Mutable off-screen image holding the composed map frame that renderFrame returns.
     */
    public static Image frameBuffer = Image.createImage(240, 320);
    /**
     * Snapshot of the previous frame: renderFrame copies frameBuffer here before scrolling, so the
     * old picture can be drawn back into frameBuffer shifted instead of frameBuffer being drawn
     * onto itself.
     */
    public static Image mapBuffer = Image.createImage(240, 320);
    public static Graphics frameGraphics = frameBuffer.getGraphics();
    public static Graphics mapGraphics = mapBuffer.getGraphics();
    /**
     * True until renderFrame has painted a full screen of tiles. After that, each call repaints
     * only the top row, which stays correct only while the scroll moves in small steps over the
     * same levelMap, so a new map or a jump in position needs this set to true again.
     */
    public static boolean firstDraw = true;

    //加载界面图片
    public static final void loadUiImages() {  //加载界面图片
        // A failing load ends the whole block: later images, drawPositions and npcData keep their
        // earlier values (null after a release), and the error is only printed.
        try {
            images[0] = Image.createImage("/ui/01.png");
            images[1] = Image.createImage("/ui/f10.png");
            images[2] = Image.createImage("/ui/f30.png");
            images[3] = Image.createImage("/ui/f40.png");
            images[4] = Image.createImage("/ui/p2.png");
            images[5] = Image.createImage("/ui/s01.png");
            images[6] = Image.createImage("/ui/s01a.png");
            images[7] = Image.createImage("/ui/tou1.png");
            images[8] = Image.createImage("/ui/tou2.png");
            images[9] = Image.createImage("/ui/tou3.png");
            images[10] = Image.createImage("/ui/tou4.png");
            images[11] = Image.createImage("/ui/menu.png");
            images[12] = Image.createImage("/ui/ui1.png");
            images[13] = Image.createImage("/ui/hei.png");
            images[14] = Image.createImage("/ui/tiao.png");
            images[15] = Image.createImage("/ui/di.png");
            images[16] = Image.createImage("/ui/jind.png");
            images[17] = Image.createImage("/ui/p1.png");
            // The region table and frames are read after the images, and their slot numbers refer
            // to the slots 0–17 filled above.
            drawPositions = loadDrawPositions("/ui/nDrawPos.bin");
            npcData = loadNpcData("/ui/npc.bin");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//释放界面图片
    public static final void releaseUiImages() {
        // Clears every slot, including those above 17 that only the game loader fills, so no sheet
        // from the previous mode stays referenced.
        for (int i = 0; i < images.length; i++) {
            images[i] = null;
        }
        // drawPositions is left in place; the next load call replaces it.
        npcData = null;
        mapChunk = null;
        levelMap = null;
        // Only asks the VM to collect the dropped images and arrays now.
        System.gc();
    }

//加载游戏图片
    public static final void loadGameImages(int stage) {
        // Fills slots 0–47 in order. An exception ends the block, leaving the remaining slots,
        // drawPositions and npcData unchanged, and the printed messages are the only sign of it.
        try {

            images[0] = Image.createImage("/game/02.png");
            images[1] = Image.createImage("/game/1.png");
            images[2] = Image.createImage("/game/2.png");
            images[3] = Image.createImage("/game/5.png");
            images[4] = Image.createImage("/game/7.png");
            images[5] = Image.createImage("/game/6.png");
            images[6] = Image.createImage("/game/8.png");
            images[7] = Image.createImage("/game/9.png");
            images[8] = Image.createImage("/game/c.png");
            images[9] = Image.createImage("/game/d.png");
            images[10] = Image.createImage("/game/f1.png");
            images[11] = Image.createImage("/game/zidan.png");
            images[12] = Image.createImage("/game/9999999.png");
            images[13] = Image.createImage("/game/e1.png");
            images[14] = Image.createImage("/game/e2.png");
            images[15] = Image.createImage("/game/e3.png");
            images[16] = Image.createImage("/game/e5.png");
            images[17] = Image.createImage("/game/e7.png");
            images[18] = Image.createImage("/game/e13.png");
            images[19] = Image.createImage("/game/f2.png");
            images[20] = Image.createImage("/game/e17.png");
            images[21] = Image.createImage("/game/e18.png");
            images[22] = Image.createImage("/game/boss1.png");
            images[23] = Image.createImage("/game/boss2.png");
            images[24] = Image.createImage("/game/b1.png");
            images[25] = Image.createImage("/game/b2.png");

            images[26] = Image.createImage("/game/888888.png");
            images[27] = Image.createImage("/game/77777.png");
            images[28] = Image.createImage("/game/zidan2.png");
            images[29] = Image.createImage("/game/zidan1.png");
            images[30] = Image.createImage("/game/e4.png");
            images[31] = Image.createImage("/game/e8.png");
            images[32] = Image.createImage("/game/e9.png");
            images[33] = Image.createImage("/game/e11.png");
            images[34] = Image.createImage("/game/e14.png");
            images[35] = Image.createImage("/game/e15.png");
            images[36] = Image.createImage("/game/888.png");
            images[37] = Image.createImage("/game/e6.png");
            images[38] = Image.createImage("/game/e12.png");
            images[39] = Image.createImage("/game/c1.png");
            images[40] = Image.createImage("/game/c2.png");
            images[41] = Image.createImage("/game/b3.png");
            images[42] = Image.createImage("/game/boss4.png");
            images[43] = Image.createImage("/game/boss3.png");

            images[44] = Image.createImage("/game/e19.png");
            images[45] = Image.createImage("/game/e20.png");
            images[46] = Image.createImage("/game/boss5.png");
            images[47] = Image.createImage("/game/a2.png");

            // Read after the images from the game folder, so region entries resolve against the
            // slots 0–47 set above.
            drawPositions = loadDrawPositions("/game/bin/nDrawPos.bin");
            npcData = loadNpcData("/game/bin/npc.bin");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("class Data in load picture");
        }
    }
//释放图片资源

    public static final void releaseGameImages() {
        // Same clearing as releaseUiImages; drawPositions again survives until the next load
        // replaces it.
        for (int i = 0; i < images.length; i++) {
            images[i] = null;
        }
        npcData = null;
        mapChunk = null;
        levelMap = null;
        System.gc();
    }



    //载入地图读取文件
    public static final int[][][] loadMap(String src) {
        // Opens a classpath resource by absolute path; String.class serves only as the class whose
        // getResourceAsStream is called.
        DataInputStream dis = new DataInputStream("".getClass().getResourceAsStream(src));
        try {
            int[][][] map;
            // The header is two signed bytes, evaluated left to right as row count and then column
            // count, so each dimension has to be in 0–127; the layer count is fixed at 3. For
            // example, header bytes 64 and 15 give int[3][64][15].
            map = new int[3][dis.readByte()][dis.readByte()];
            for (int i = 0; i < map.length; i++) {
                for (int j = 0; j < map[i].length; j++) {
                    for (int k = 0; k < map[i][j].length; k++) {
                        // The body is ordered by layer, then row, then column, with one big-endian
                        // signed short per cell widened to int, so negative ids such as empty
                        // cells keep their sign.
                        map[i][j][k] = dis.readShort();
                    }
                }
            }
            // The stream is closed only on this success path.
            dis.close();

            return map;
        } catch (IOException e) {
            System.out.println("error in loadMap");
        }
        // Reached only after an IOException, for example from a file shorter than its header
        // promises; the caller then gets null.
        return null;
    }
//载入关卡地图

    public static final void loadLevelMaps(int stage) {
        // Stage n in 0–4 reads files 6n to 6n+5; for example, stage 2 reads 12.map to 17.map. Any
        // other value leaves levelMap and mapChunk unchanged and only prints the finish message.
        switch (stage) {

            case 0:
                // The first chunk fixes levelMap's size: six times its row count by its column
                // count, for all three layers.
                mapChunk = loadMap("/game/bin/" + 0 + ".map");
                //0
                levelMap = new int[3][mapChunk[0].length * 6][mapChunk[0][0].length];
                // Copies chunk 0 into the rows starting at 0. The loops use each chunk's own
                // sizes, so every chunk has to share the first chunk's column count and have 64
                // rows to fit the fixed offsets 64, 128, 192, 256 and 320 without gaps or
                // out-of-range rows.
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                // Clears the reference before loadMap allocates the next chunk, so the first chunk
                // need not stay reachable during that read.
                mapChunk = null;
                //1
                mapChunk = loadMap("/game/bin/" + 1 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            // Chunk 1 fills rows 64–127 when it has 64 rows.
                            levelMap[k][64 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //2
                mapChunk = loadMap("/game/bin/" + 2 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            // For example, row 5 of chunk 2 goes to levelMap row 128 + 5 = 133 in
                            // every layer.
                            levelMap[k][128 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //3
                mapChunk = loadMap("/game/bin/" + 3 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            // Chunk 3 fills rows 192–255.
                            levelMap[k][192 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //4
                mapChunk = loadMap("/game/bin/" + 4 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            // Chunk 4 fills rows 256–319.
                            levelMap[k][256 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //5
                mapChunk = loadMap("/game/bin/" + 5 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            // Chunk 5 fills the last rows, 320–383, reaching mapRows.
                            levelMap[k][320 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                // After the break, mapChunk still holds the sixth chunk.
                break;
            // Same six-chunk assembly as stage 0, from files 6 to 11.
            case 1:
                mapChunk = loadMap("/game/bin/" + 6 + ".map");
                //0
                levelMap = new int[3][mapChunk[0].length * 6][mapChunk[0][0].length];
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                mapChunk = null;
                //1
                mapChunk = loadMap("/game/bin/" + 7 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][64 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //2
                mapChunk = loadMap("/game/bin/" + 8 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][128 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //3
                mapChunk = loadMap("/game/bin/" + 9 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][192 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //4
                mapChunk = loadMap("/game/bin/" + 10 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][256 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //5
                mapChunk = loadMap("/game/bin/" + 11 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][320 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                break;
            // Same assembly from files 12 to 17.
            case 2:
                mapChunk = loadMap("/game/bin/" + 12 + ".map");
                //0
                levelMap = new int[3][mapChunk[0].length * 6][mapChunk[0][0].length];
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                mapChunk = null;
                //1
                mapChunk = loadMap("/game/bin/" + 13 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][64 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //2
                mapChunk = loadMap("/game/bin/" + 14 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][128 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //3
                mapChunk = loadMap("/game/bin/" + 15 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][192 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //4
                mapChunk = loadMap("/game/bin/" + 16 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][256 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //5
                mapChunk = loadMap("/game/bin/" + 17 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][320 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                break;
            // Same assembly from files 18 to 23.
            case 3:
                mapChunk = loadMap("/game/bin/" + 18 + ".map");
                //0
                levelMap = new int[3][mapChunk[0].length * 6][mapChunk[0][0].length];
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                mapChunk = null;
                //1
                mapChunk = loadMap("/game/bin/" + 19 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][64 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //2
                mapChunk = loadMap("/game/bin/" + 20 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][128 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //3
                mapChunk = loadMap("/game/bin/" + 21 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][192 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //4
                mapChunk = loadMap("/game/bin/" + 22 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][256 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //5
                mapChunk = loadMap("/game/bin/" + 23 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][320 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                break;
            // Same assembly from files 24 to 29.
            case 4:
                mapChunk = loadMap("/game/bin/" + 24 + ".map");
                //0
                levelMap = new int[3][mapChunk[0].length * 6][mapChunk[0][0].length];
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                mapChunk = null;
                //1
                mapChunk = loadMap("/game/bin/" + 25 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][64 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //2
                mapChunk = loadMap("/game/bin/" + 26 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][128 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                //3
                mapChunk = loadMap("/game/bin/" + 27 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][192 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //4
                mapChunk = loadMap("/game/bin/" + 28 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][256 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }

                //5
                mapChunk = loadMap("/game/bin/" + 29 + ".map");
                for (int k = 0; k < mapChunk.length; k++) {
                    for (int i = 0; i < mapChunk[0].length; i++) {
                        for (int j = 0; j < mapChunk[0][0].length; j++) {
                            levelMap[k][320 + i][j] = mapChunk[k][i][j];
                        }
                    }
                }
                break;

        }

        // Printed for every stage value, including values that match no case.
        System.out.println("-------------------------load level map finish");
    }

    //加载绘图坐标数组
    public static final short[][] loadDrawPositions(String src) {//绘制坐标操作

        // Opens the resource by absolute classpath path, as loadMap does.
        DataInputStream dis = new DataInputStream("".getClass().getResourceAsStream(src));//新建一个输入流对象

        try {

            // The format is a big-endian short entry count, then for each entry a short length
            // followed by that many shorts, giving a jagged table whose entries may differ in
            // size.
            short[][] drawPos = new short[dis.readShort()][];
            for (int i = 0; i < drawPos.length; i++) {//导入文件中的数组
                drawPos[i] = new short[dis.readShort()];
                for (int j = 0; j < drawPos[i].length; j++) {
                    drawPos[i][j] = dis.readShort();
                }
            }//组成数组，在游戏中导入数据
            // Closed only on success; on an IOException the method prints a message and returns
            // null.
            dis.close();

            return drawPos;

        } catch (IOException e) {
            System.out.println("error in loadnDrawPos");
        }
        return null;
    }

    //加载npc帧

    public static final short[][][][] loadNpcData(String src) {

        DataInputStream dis = new DataInputStream("".getClass().getResourceAsStream(src));//新建一个输入流对象

        System.out.println("in load NPCItem");
        try {
            // Four nested length-prefixed levels of shorts: the sprite count, then per sprite a
            // state count, per state a subState count, and per subState a part-list length
            // followed by its shorts.
            short[][][][] data = new short[dis.readShort()][][][];
            for (int i = 0; i < data.length; i++) {
                data[i] = new short[dis.readShort()][][];
                for (int j = 0; j < data[i].length; j++) {//逐个导入Data中的数据
                    data[i][j] = new short[dis.readShort()][];
                    for (int k = 0; k < data[i][j].length; k++) {
                        data[i][j][k] = new short[dis.readShort()];
                        for (int p = 0; p < data[i][j][k].length; p++) {
                            // Values are stored flat; drawFrame reads them in groups of three.
                            data[i][j][k][p] = dis.readShort();
                        }
                    }
                }
            }
            dis.close();
            return data;

        } catch (IOException e) {
            System.out.println("error in loadNPCItem");
        }
        return null;
    }

//绘制地图
    public static final Image renderFrame() {



        Image buffer;
        // FrameTimer.remaining works as the pixel y of the screen top within the map, so st is the
        // first tile row on screen; for example, remaining 100 gives st 6.
        int st = FrameTimer.remaining / tileHeight;
        int yPos = st * tileHeight;

        // For non-negative remaining this is in −15..0 and gives how many pixels of row st sit
        // above the screen; remaining 100 gives 96 − 100 = −4.
        int scrollOffset = yPos - FrameTimer.remaining;//滚动偏移

        short imgIndex;
        short frameX;
        short frameY;

        int xPos;// 画面横坐标
        // On the first call, paints a full 20×15 grid from rows st to st+19 of layer 0, all of
        // which must exist in levelMap.
        if (firstDraw) {
//画第一个缓冲画面


            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < 15; j++) {
                    int index = levelMap[0][i + st][j];
                    // Negative cells are empty and leave whatever frameBuffer already holds at
                    // that spot.
                    if (index >= 0) {
                        imgIndex = drawPositions[index][0];//图片索引值，存储于绘图坐标数组中
                        frameX = drawPositions[index][1];//帧剪切坐标，x
                        frameY = drawPositions[index][2];//帧剪切坐标，y
                        xPos = j * tileWidth;//横坐标，与画面显示有关
                        // Screen y of a cell is (st + i) × 16 − remaining, its map position minus
                        // the scroll.
                        yPos = (i * tileHeight) + scrollOffset;//纵坐标
                        // Clipping to the 16×16 cell and shifting the sheet by (frameX, frameY)
                        // shows only that region. For example, with frameX 32 at cell x 48 the
                        // sheet is drawn at x 16, so its pixels 32–47 fill screen x 48–63.
                        frameGraphics.setClip(xPos, yPos, tileWidth, tileHeight);//设置切片
                        frameGraphics.drawImage(images[imgIndex], xPos - frameX, yPos - frameY, 0);//就绘下个缓冲数组	//xPos和yPos表示画面坐标，frameX和frameY表示绘图开始坐标
                    }
                }
            }

            buffer = frameBuffer;
            // Copies the finished frame into mapBuffer; the next call copies it again before
            // drawing.
            mapGraphics.drawImage(buffer, 0, 0, 0);
            firstDraw = false;


        } else {
//画后续缓冲画面



            buffer = frameBuffer;
            // Snapshots the previous frame before frameBuffer is changed; this snapshot is what
            // gets shifted back in below.
            mapGraphics.drawImage(buffer, 0, 0, 0);

            // Only the top tile row, st, is repainted, at the current scrollOffset.
            for (int i = 0; i < 1; i++) {
                for (int j = 0; j < 15; j++) {
                    int index = levelMap[0][i + st][j];
                    if (index >= 0) {
                        imgIndex = drawPositions[index][0];
                        frameX = drawPositions[index][1];
                        frameY = drawPositions[index][2];
                        xPos = j * tileWidth;
                        yPos = (i * tileHeight) + scrollOffset;

                        frameGraphics.setClip(xPos, yPos, tileWidth, tileHeight);
                        frameGraphics.drawImage(images[imgIndex], xPos - frameX, yPos - frameY, 0);
                    }
                }
            }


            // Resets the clip that the last tile left on frameGraphics, so the snapshot can cover
            // the whole screen.
            frameGraphics.setClip(0, 0, 240, 320);
            // Draws the old frame shifted down by previousRemaining − remaining pixels, covering
            // all but a top strip that the fresh row supplies. For example, with previous 100,
            // current 98, st 6 and scrollOffset −2, the row spans y −2..13 and the snapshot starts
            // at y 2, so y 0–1 come from the new row. Steps larger than 16 + scrollOffset, or
            // steps upward, leave strips that this branch does not repaint.
            frameGraphics.drawImage(mapBuffer, 0, FrameTimer.previousRemaining - FrameTimer.remaining, 0);


        }
        // Both branches return frameBuffer itself, so its contents change on the next call.
        return buffer;

    }

    /**
     * Draws one frame of a multi-part sprite anchored at (x, y).
     * npcData[npcIndex][state][subState] lists the parts, and each part is centred on the anchor
     * plus its offset and cut from the region named by its drawPositions entry.
     */
    public static final void drawFrame(Graphics g, int npcIndex, int state, int subState, int x, int y) {//画npc，item帧数
        try {

            short imgIndex = -1;//图片索引值,存储于绘图数组
            short frameX = -1;//帧剪切坐标
            short frameY = -1;
            short frameWidth = -1;
            short frameHeight = -1;

            short xPos, yPos;//相对画面中心点的坐标

            int left, top;
            int width, height;


            // Integer division drops any trailing one or two values that do not form a full
            // triple.
            int count = npcData[npcIndex][state][subState].length / 3;//目标帧由若干图片组成，每3个值为一组：绘图坐标数组索引、相对中心点的横坐标、相对中心点的纵坐标


            for (int i = 0; i < count; i++) {
                int index = i * 3;
                xPos = npcData[npcIndex][state][subState][index + 1];
                yPos = npcData[npcIndex][state][subState][index + 2];
                // Each referenced entry needs at least five values, because width [3] and height
                // [4] are read as well.
                imgIndex = drawPositions[npcData[npcIndex][state][subState][index]][0];//图片索引值
                frameX = drawPositions[npcData[npcIndex][state][subState][index]][1];//帧剪切坐标，x
                frameY = drawPositions[npcData[npcIndex][state][subState][index]][2];//帧剪切坐标，y
                frameWidth = drawPositions[npcData[npcIndex][state][subState][index]][3];
                frameHeight = drawPositions[npcData[npcIndex][state][subState][index]][4];
                // Centres the part, halving its size by arithmetic shift; for example, anchor x
                // 120, offset −4 and width 21 give left = 120 − 4 − 10 = 106.
                left = x + xPos - (frameWidth >> 1);
                top = y + yPos - (frameHeight >> 1);
                width = frameWidth;		//图片显示的宽度
                height = frameHeight;		//图片显示的高度

                g.setClip(0, 0, 240, 320);//整个画面
                // setClip replaces the clip rather than intersecting it, so the part's rectangle
                // alone limits this draw.
                g.setClip(left, top, width, height);
                // Offsetting by (frameX, frameY) puts the region's top-left corner at (left, top).
                g.drawImage(images[imgIndex], left - frameX, top - frameY, 0);//画图像

            }

        } catch (Exception e) {
            // Any exception, such as an index out of range or a slot that is null after a release,
            // ends the loop, so the later parts of this frame are not drawn; the ids are logged.
            System.out.println("----------------error in drawAFrame------------------");
            System.out.println("ID:" + npcIndex + "  state:" + state + "  frame" + subState);
            e.printStackTrace();
        }

        // Runs after success or failure and leaves g clipped to the full 240×320 screen, not to
        // whatever clip the caller had set.
        g.setClip(0, 0, 240, 320);//切回整个画面



    }
}
