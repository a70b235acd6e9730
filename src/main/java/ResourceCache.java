/*
 * Lazily loads and caches the game's images and a few prebuilt TiledLayers, and holds the frame
 * sequences that sprites animate with. Each getter decodes its PNG from the application's
 * resources on the first call, keeps it in a field and returns that same object on every later
 * call, so sprites sharing an image share one decoded copy. A failed load throws IOException and
 * leaves the field null, so the next call tries again. The layer getters are built on the morning
 * background, night background and fire flow images, and the format image is scaled to the screen
 * width given at construction.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class ResourceCache {
    private Image bulletImage;
    private Image obstacle2Image;
    private Image eatableImage;
    private Image morningBgImage;
    private Image cloud2Image;
    private Image cloud1Image;
    private Image mountain2Image;
    private TiledLayer morningHighColumnLayer;
    private Image mountain1Image;
    private Image obstacleImage;
    private Image tree1Image;
    private Image saurus1Image;
    /**
     * The int arrays below are public and can be passed to Sprite.setFrameSequence, as ItemSprite
     * does with obstacle2Frames. Each entry is a frame index into the sprite's image, so every
     * value must be below that image's frame count. A repeated entry shows that frame for one more
     * nextFrame call, so walkFrames holds frames 0 and 1 twice as long as frames 2 and 3.
     */
    public int[] homingWalkFrames = new int[] {4, 4, 6, 6};
    public int[] bulletType1Frames = new int[] {0, 2, 1, 2};
    public int[] normalFrames = new int[] {0, 1, 2, 3};
    /**
     * Single-entry sequences such as stompFrames, hurtFrames and the bullet ones pin a sprite to
     * one frame until another sequence is set.
     */
    public int[] stompFrames = new int[] {6};
    public int[] hurtFrames = new int[] {5};
    public int[] attackFrames = new int[] {0, 1, 2, 3, 4, 5};
    public int[] bulletType3Frames = new int[] {3};
    public int[] bulletType4Frames = new int[] {4};
    /**
     * Six entries, 0 to 5, so the obstacle2 image cut into 34 by 34 frames needs at least six
     * frames; ItemSprite ends its break animation when the sprite reaches the last of them.
     */
    public int[] obstacle2Frames = new int[] {0, 1, 2, 3, 4, 5};
    private Image bulletBeamImage;
    private Image sleepImage;
    private Image blockImage;
    /**
     * Uses index 7, so the image it is applied to needs at least eight frames; it holds frames 6
     * and 7 for two steps each before ending on 0.
     */
    public int[] trapFrames = new int[] {5, 6, 6, 7, 7, 0};
    public int[] homingHurtFrames = new int[] {8};
    public int[] hitFrames = new int[] {9};
    /**
     * Counts frame indices down from 8 to 2, so the image needs at least nine frames.
     */
    public int[] spinFrames = new int[] {8, 7, 6, 5, 4, 3, 2};
    public int[] burstFramesA = new int[] {2};
    public int[] burstFramesB = new int[] {0};
    private Image special1Image;
    private Image saurus2Image;
    private Image saurus3Image;
    /**
     * flyFramesA, B and C hold the same values in three separate arrays, so changing an entry in
     * one leaves the other two as they are.
     */
    public int[] flyFramesA = new int[] {0, 0, 1, 1};
    private Image bridgeImage;
    private Image faceImage;
    private Image trap3Image;
    private Image weaponIconImage;
    private Image formatImage;
    private Image heartImage;
    private Image cakeImage;
    private Image lightImage;
    private Image completeImage;
    private Image scoreImage;
    private Image dieImage;
    public int[] walkFrames = new int[] {0, 0, 1, 1, 2, 3};
    private TiledLayer morningLowColumnLayer;
    private Image trap1Image;
    private Image trap2Image;
    private Image menuMainImage;
    private Image menu1Image;
    private Image menu2Image;
    private Image menu3Image;
    /**
     * Twelve entries that count from 5 down to 0, each held for two steps.
     */
    public int[] shipFrames = new int[] {5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0};
    private Image volumeIconImage;
    /**
     * Goes 0, 1, 2 and back to 1, so a looping sprite swings between the two end frames without
     * showing either end twice in a row.
     */
    public int[] saurus2Frames = new int[] {0, 1, 2, 1};
    private TiledLayer nightLayer;
    private Image nightBgImage;
    private Image blackImage;
    private Image bulletBlackImage;
    private Image keyImage;
    public int[] alertFrames = new int[] {0, 0, 0, 1, 1, 1};
    private Image bulletBossImage;
    private Image plantImage;
    private Image waterImage;
    public int[] plantFrames = new int[] {0, 1, 2, 2, 3, 3};
    private Image springImage;
    private Image itemIconImage;
    /**
     * Five entries starting at frame 1, so this sequence never shows frame 0 of its image.
     */
    public int[] saurus1Frames = new int[] {1, 2, 2, 3, 3};
    private Image itemFlashImage;
    /**
     * Starts and ends on frame 2, with frames 1 and 0 held for two steps each in between.
     */
    public int[] springFrames = new int[] {2, 1, 1, 0, 0, 2};
    public int[] spikeFramesUp = new int[] {3, 2, 2, 3};
    public int[] partFrames = new int[] {0, 1, 2, 3};
    public int[] trap4Frames = new int[] {0, 1};
    public int[] turretFrames = new int[] {0, 1};
    public int[] flyFramesB = new int[] {0, 0, 1, 1};
    public int[] flyFramesC = new int[] {0, 0, 1, 1};
    private Image starImage;
    private Image runImage;
    private Image bulletTrap2Image;
    private Image fireFlowImage;
    private TiledLayer fireFlowLayer;
    private TiledLayer groundLayer;
    /**
     * Read only by getFormatImage, to fit that image across the screen.
     */
    private int screenWidth;

    /**
     * The height argument is not stored; only the width is kept.
     */
    public ResourceCache(int screenWidth, int screenHeight) {
        super();
        this.screenWidth = screenWidth;
    }

    /**
     * Every image getter follows this pattern: check the field, decode on first use with
     * Image.createImage from a resource path inside the application, then return the cached
     * object.
     */
    public final Image getBulletImage() throws IOException {
        if (this.bulletImage == null) {
            this.bulletImage = Image.createImage("/Item/bullet.png");
        }
        return this.bulletImage;
    }

    /**
     * ItemSprite cuts this image into 34 by 34 frames, both for items of types 4, 5, 6 and 8 and
     * when a stomped or shot obstacle switches to it.
     */
    public final Image getObstacle2Image() throws IOException {
        if (this.obstacle2Image == null) {
            this.obstacle2Image = Image.createImage("/Item/obstackle2.png");
        }
        return this.obstacle2Image;
    }

    public final Image getEatableImage() throws IOException {
        if (this.eatableImage == null) {
            this.eatableImage = Image.createImage("/Item/eatable.png");
        }
        return this.eatableImage;
    }

    /**
     * This one image backs the ground layer and the two morning column layers, so it is decoded
     * once for all three.
     */
    private Image getMorningBgImage() throws IOException {
        if (this.morningBgImage == null) {
            this.morningBgImage = Image.createImage("/MapTile/morningBg.png");
        }
        return this.morningBgImage;
    }

    public final Image getCloud1Image() throws IOException {
        if (this.cloud1Image == null) {
            this.cloud1Image = Image.createImage("/MapTile/cloud1.png");
        }
        return this.cloud1Image;
    }

    /**
     * StageLayout passes this one cached image to six Scenery objects.
     */
    public final Image getCloud2Image() throws IOException {
        if (this.cloud2Image == null) {
            this.cloud2Image = Image.createImage("/MapTile/cloud2.png");
        }
        return this.cloud2Image;
    }

    /**
     * An 8 by 8 grid of 40-pixel tiles, 320 pixels square: rows 0 to 4 use tile 1 and the last
     * three rows use tiles 2, 3 and 4. TiledLayer tile indexes start at 1, with 0 meaning empty,
     * and setCell takes the column before the row, which is why the loop passes j before i.
     */
    public final TiledLayer getGroundLayer() throws IOException {
        if (this.groundLayer == null) {
            this.groundLayer = new TiledLayer(8, 8, this.getMorningBgImage(), 40, 40);
            int[][] cells = new int[][]{{1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1}, {2, 2, 2, 2, 2, 2, 2, 2}, {3, 3, 3, 3, 3, 3, 3, 3}, {4, 4, 4, 4, 4, 4, 4, 4}};
            int rows = cells.length;
            int columns = cells[0].length;
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    this.groundLayer.setCell(j, i, cells[i][j]);
                }
            }
        }
        return this.groundLayer;
    }

    /**
     * StageLayout reads only this layer's width to step its strips, and that read still builds and
     * caches the layer on first use.
     */
    public final TiledLayer getMorningHighColumnLayer() throws IOException {
        if (this.morningHighColumnLayer == null) {
            // One column and 8 rows, so 40 pixels wide and 320 high; the stage layouts step their
            // columns by this width. Tile 7 is used, so the morning background must hold at least 7
            // tiles of 40 by 40, or setCell throws.
            this.morningHighColumnLayer = new TiledLayer(1, 8, this.getMorningBgImage(), 40, 40);
            int[][] cells = new int[][]{{1}, {1}, {2}, {3}, {4}, {5}, {6}, {7}};
            int rows = cells.length;
            int columns = cells[0].length;
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    this.morningHighColumnLayer.setCell(j, i, cells[i][j]);
                }
            }
        }
        return this.morningHighColumnLayer;
    }

    public final Image getMountain1Image() throws IOException {
        if (this.mountain1Image == null) {
            this.mountain1Image = Image.createImage("/MapTile/moutain1.png");
        }
        return this.mountain1Image;
    }

    public final Image getMountain2Image() throws IOException {
        if (this.mountain2Image == null) {
            this.mountain2Image = Image.createImage("/MapTile/moutain2.png");
        }
        return this.mountain2Image;
    }

    /**
     * ItemSprite cuts this image into 32 by 32 frames and starts type 0 items on frame 1.
     */
    public final Image getObstacleImage() throws IOException {
        if (this.obstacleImage == null) {
            this.obstacleImage = Image.createImage("/Item/obstackle.png");
        }
        return this.obstacleImage;
    }

    public final Image getTree1Image() throws IOException {
        if (this.tree1Image == null) {
            this.tree1Image = Image.createImage("/MapTile/tree1.png");
        }
        return this.tree1Image;
    }

    public final Image getSaurus1Image() throws IOException {
        if (this.saurus1Image == null) {
            this.saurus1Image = Image.createImage("/Character/saurus1.png");
        }
        return this.saurus1Image;
    }

    public final Image getBulletBeamImage() throws IOException {
        if (this.bulletBeamImage == null) {
            this.bulletBeamImage = Image.createImage("/Item/bulletBeam.png");
        }
        return this.bulletBeamImage;
    }

    public final Image getSleepImage() throws IOException {
        if (this.sleepImage == null) {
            this.sleepImage = Image.createImage("/Item/sleep.png");
        }
        return this.sleepImage;
    }

    /**
     * TimedSprite cuts this image into 64 by 64 frames and steps one frame when a block closes and
     * another when it reopens.
     */
    public final Image getBlockImage() throws IOException {
        if (this.blockImage == null) {
            this.blockImage = Image.createImage("/Item/block.png");
        }
        return this.blockImage;
    }

    public final Image getSpecial1Image() throws IOException {
        if (this.special1Image == null) {
            this.special1Image = Image.createImage("/Item/special1.png");
        }
        return this.special1Image;
    }

    public final Image getSaurus2Image() throws IOException {
        if (this.saurus2Image == null) {
            this.saurus2Image = Image.createImage("/Character/saurus2.png");
        }
        return this.saurus2Image;
    }

    public final Image getSaurus3Image() throws IOException {
        if (this.saurus3Image == null) {
            this.saurus3Image = Image.createImage("/Character/saurus3.png");
        }
        return this.saurus3Image;
    }

    public final Image getBridgeImage() throws IOException {
        if (this.bridgeImage == null) {
            this.bridgeImage = Image.createImage("/Item/bridge1.png");
        }
        return this.bridgeImage;
    }

    public final Image getFaceImage() throws IOException {
        if (this.faceImage == null) {
            this.faceImage = Image.createImage("/Scene/face.png");
        }
        return this.faceImage;
    }

    public final Image getWeaponIconImage() throws IOException {
        if (this.weaponIconImage == null) {
            this.weaponIconImage = Image.createImage("/Scene/weaIcon.png");
        }
        return this.weaponIconImage;
    }

    public final Image getFormatImage() throws IOException {
        if (this.formatImage == null) {
            this.formatImage = Image.createImage("/Scene/format.png");
            // Scales to the screen width while keeping the aspect ratio, but never taller than the
            // source. A 240 by 60 image on a 176-pixel screen gets 60 * 176 / 240 = 44, so 176 by
            // 44; on a 320-pixel screen the ratio gives 80, the minimum keeps 60, and only the
            // width stretches. Integer division rounds down.
            int height = Math.min(this.formatImage.getHeight(), this.formatImage.getHeight() * this.screenWidth / this.formatImage.getWidth());
            // The scaled copy replaces the decoded original in the field, so later calls return
            // the scaled image without scaling it again.
            this.formatImage = TextRenderer.scaleImage(this.formatImage, this.screenWidth, height, 0);
        }
        return this.formatImage;
    }

    public final Image getHeartImage() throws IOException {
        if (this.heartImage == null) {
            this.heartImage = Image.createImage("/Scene/heart.png");
        }
        return this.heartImage;
    }

    public final Image getCakeImage() throws IOException {
        if (this.cakeImage == null) {
            this.cakeImage = Image.createImage("/Scene/cake.png");
        }
        return this.cakeImage;
    }

    public final Image getTrap3Image() throws IOException {
        if (this.trap3Image == null) {
            this.trap3Image = Image.createImage("/Item/trap3.png");
        }
        return this.trap3Image;
    }

    public final Image getLightImage() throws IOException {
        if (this.lightImage == null) {
            this.lightImage = Image.createImage("/Item/light.png");
        }
        return this.lightImage;
    }

    public final Image getCompleteImage() throws IOException {
        if (this.completeImage == null) {
            this.completeImage = Image.createImage("/Scene/complete.png");
        }
        return this.completeImage;
    }

    public final Image getScoreImage() throws IOException {
        if (this.scoreImage == null) {
            this.scoreImage = Image.createImage("/Scene/score.png");
        }
        return this.scoreImage;
    }

    public final Image getDieImage() throws IOException {
        if (this.dieImage == null) {
            this.dieImage = Image.createImage("/Scene/die.png");
        }
        return this.dieImage;
    }

    public final Image getStarImage() throws IOException {
        if (this.starImage == null) {
            this.starImage = Image.createImage("/Item/star.png");
        }
        return this.starImage;
    }

    public final Image getRunImage() throws IOException {
        if (this.runImage == null) {
            this.runImage = Image.createImage("/Item/run.png");
        }
        return this.runImage;
    }

    public final Image getBulletTrap2Image() throws IOException {
        if (this.bulletTrap2Image == null) {
            this.bulletTrap2Image = Image.createImage("/Item/bulletTrap2.png");
        }
        return this.bulletTrap2Image;
    }

    public final Image getTrap1Image() throws IOException {
        if (this.trap1Image == null) {
            this.trap1Image = Image.createImage("/Item/trap1.png");
        }
        return this.trap1Image;
    }

    public final Image getTrap2Image() throws IOException {
        if (this.trap2Image == null) {
            this.trap2Image = Image.createImage("/Item/trap2.png");
        }
        return this.trap2Image;
    }

    private Image special2Image;

    public final Image getSpecial2Image() throws IOException {
        if (this.special2Image == null) {
            this.special2Image = Image.createImage("/Item/special2.png");
        }
        return this.special2Image;
    }

    private Image bulletSpecial2Image;

    public final Image getBulletSpecial2Image() throws IOException {
        if (this.bulletSpecial2Image == null) {
            this.bulletSpecial2Image = Image.createImage("/Item/bulletSpecial2.png");
        }
        return this.bulletSpecial2Image;
    }

    /**
     * Being cached, the same TiledLayer object comes back on every call, so a change to its cells
     * shows up wherever it is held.
     */
    public final TiledLayer getMorningLowColumnLayer() throws IOException {
        if (this.morningLowColumnLayer == null) {
            // Same one-column, 40-pixel shape as the high column layer; the stage layouts step by
            // that layer's width while placing this one. The highest tile used is 5.
            this.morningLowColumnLayer = new TiledLayer(1, 8, this.getMorningBgImage(), 40, 40);
            // Four rows of tile 1 and then tiles 2 to 5, where the high layer has two rows of tile
            // 1 and then tiles 2 to 7.
            int[][] cells = new int[][]{{1}, {1}, {1}, {1}, {2}, {3}, {4}, {5}};
            int rows = cells.length;
            int columns = cells[0].length;
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    this.morningLowColumnLayer.setCell(j, i, cells[i][j]);
                }
            }
        }
        return this.morningLowColumnLayer;
    }

    public final TiledLayer getNightLayer() throws IOException {
        if (this.nightLayer == null) {
            // The night background has no getter; this is the only place it is decoded, and the
            // layer built from it holds a reference to it.
            if (this.nightBgImage == null) {
                this.nightBgImage = Image.createImage("/MapTile/nightBg.png");
            }
            // One column of eight 40-pixel tiles, 40 wide by 320 high; rows 0 to 4 use tile 1,
            // then tiles 2, 3 and 4, so the image needs at least four tiles.
            this.nightLayer = new TiledLayer(1, 8, this.nightBgImage, 40, 40);
            int[][] cells = new int[][]{{1}, {1}, {1}, {1}, {1}, {2}, {3}, {4}};
            int rows = cells.length;
            int columns = cells[0].length;
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    this.nightLayer.setCell(j, i, cells[i][j]);
                }
            }
        }
        return this.nightLayer;
    }

    public final TiledLayer getFireFlowLayer() throws IOException {
        if (this.fireFlowLayer == null) {
            if (this.fireFlowImage == null) {
                this.fireFlowImage = Image.createImage("/MapTile/fireFlow.png");
            }
            // A single 64 by 30 cell showing tile 1, so the layer is exactly one tile of the fire
            // flow image, and the loops below run once.
            this.fireFlowLayer = new TiledLayer(1, 1, this.fireFlowImage, 64, 30);
            int[][] cells = new int[][]{{1}};
            int rows = cells.length;
            int columns = cells[0].length;
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    this.fireFlowLayer.setCell(0, 0, cells[0][0]);
                }
            }
        }
        return this.fireFlowLayer;
    }

    private Image trap4Image;

    public final Image getTrap4Image() throws IOException {
        if (this.trap4Image == null) {
            this.trap4Image = Image.createImage("/Item/trap4.png");
        }
        return this.trap4Image;
    }

    public final Image getMenuMainImage() throws IOException {
        if (this.menuMainImage == null) {
            this.menuMainImage = Image.createImage("/Scene/menuMain.png");
        }
        return this.menuMainImage;
    }

    public final Image getMenu1Image() throws IOException {
        if (this.menu1Image == null) {
            this.menu1Image = Image.createImage("/Scene/menu1.png");
        }
        return this.menu1Image;
    }

    public final Image getMenu2Image() throws IOException {
        if (this.menu2Image == null) {
            this.menu2Image = Image.createImage("/Scene/menu2.png");
        }
        return this.menu2Image;
    }

    public final Image getMenu3Image() throws IOException {
        if (this.menu3Image == null) {
            this.menu3Image = Image.createImage("/Scene/menu3.png");
        }
        return this.menu3Image;
    }

    public final Image getVolumeIconImage() throws IOException {
        if (this.volumeIconImage == null) {
            this.volumeIconImage = Image.createImage("/Scene/volIcon.png");
        }
        return this.volumeIconImage;
    }

    public final Image getBlackImage() throws IOException {
        if (this.blackImage == null) {
            this.blackImage = Image.createImage("/Character/black.png");
        }
        return this.blackImage;
    }

    public final Image getBulletBlackImage() throws IOException {
        if (this.bulletBlackImage == null) {
            this.bulletBlackImage = Image.createImage("/Item/bulletBlack.png");
        }
        return this.bulletBlackImage;
    }

    public final Image getKeyImage() throws IOException {
        if (this.keyImage == null) {
            this.keyImage = Image.createImage("/Scene/key.png");
        }
        return this.keyImage;
    }

    public final Image getBulletBossImage() throws IOException {
        if (this.bulletBossImage == null) {
            this.bulletBossImage = Image.createImage("/Item/bulletBoss.png");
        }
        return this.bulletBossImage;
    }

    public final Image getPlantImage() throws IOException {
        if (this.plantImage == null) {
            this.plantImage = Image.createImage("/Item/plant.png");
        }
        return this.plantImage;
    }

    public final Image getWaterImage() throws IOException {
        if (this.waterImage == null) {
            this.waterImage = Image.createImage("/Item/water.png");
        }
        return this.waterImage;
    }

    public final Image getSpringImage() throws IOException {
        if (this.springImage == null) {
            this.springImage = Image.createImage("/Item/spring.png");
        }
        return this.springImage;
    }

    public final Image getItemIconImage() throws IOException {
        if (this.itemIconImage == null) {
            this.itemIconImage = Image.createImage("/Scene/itemIcon.png");
        }
        return this.itemIconImage;
    }

    private Image cursorImage;

    public final Image getCursorImage() throws IOException {
        if (this.cursorImage == null) {
            this.cursorImage = Image.createImage("/Scene/cursor.png");
        }
        return this.cursorImage;
    }

    private Image trapImage;

    public final Image getTrapImage() throws IOException {
        if (this.trapImage == null) {
            this.trapImage = Image.createImage("/Item/trap.png");
        }
        return this.trapImage;
    }

    public final Image getItemFlashImage() throws IOException {
        if (this.itemFlashImage == null) {
            this.itemFlashImage = Image.createImage("/Scene/itemFlash.png");
        }
        return this.itemFlashImage;
    }
}
