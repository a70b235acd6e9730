/*
 * Builds the second level by calling load(scene) and then filling three inherited lists.
 * backActors gets a ground strip, a hill, a cloud and three bushes. gameObjects gets traps,
 * pickups, an item sprite, Hazard2 objects and the closing gate, and enemies gets homing and
 * patrol enemies. Most positions are grid cells scaled by tileWidth and tileHeight, with a few
 * pixel nudges. Each Trap inserts its sprite into scene.layers when it is built, so the order of
 * creation also sets the order in which sprites are drawn.
 */
import java.io.IOException;

/**
 * Same ground loop, hill and cloud as BonusLayout, plus game objects and enemies on the
 * tileWidth/tileHeight grid.
 */
final class LevelTwoLayout extends LevelData {

    public LevelTwoLayout(GameScene scene) throws IOException {
        // Every field read below, such as screenWidth, imageBank, tileWidth and the three lists,
        // is used only after this call.
        load(scene);

        // Tiles start at x 0 and step by the layer image's width until the start reaches
        // screenWidth, so the last tile may run past the right edge.
        for (int i = 0; i < screenWidth; i += imageBank.getMorningLowColumnLayer().getWidth()) {
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningLowColumnLayer(), i, scene.screenHeight, 0, 0, 0));
        }
        // The hill's left edge is at half of screenWidth, and its y is 120 above
        // scene.screenHeight.
        backActors.addElement(new Scenery(scene, imageBank.getMountain1Image(), null, screenWidth / 2, scene.screenHeight - 120, 0, 0, 0));
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, -imageBank.getCloud1Image().getWidth() / 2, scene.screenHeight - 90, 0, 0, 0));
        // These bushes are placed at fixed offsets past screenWidth (10, 90 and 170, each 80
        // apart) at y 20, unlike BonusLayout's, which are a third of screenWidth apart.
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, scene.screenWidth + 90, 20, 0, -4, 0));
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, scene.screenWidth + 10, 20, 0, -4, 0));
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, scene.screenWidth + 170, 20, 0, -4, 0));

        // Both type 4 traps can show the help dialog, but the first one touched while
        // scene.talkRequested is set clears it for both.
        gameObjects.addElement(new Trap(scene, 24 * tileWidth, 4 * tileHeight, 4));
        gameObjects.addElement(new Trap(scene, 68 * tileWidth, 7 * tileHeight, 4));

        // This is a 3 by 2 block of type 2 pickups over columns 6 to 8 and rows 1 to 2; with
        // tileWidth 16, the columns start at x 96, 112 and 128.
        gameObjects.addElement(new Pickup(scene, 6 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 7 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 8 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 6 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 7 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 8 * tileWidth, 2 * tileHeight, 2));

        // This is a 2 by 2 block at columns 34 and 35, rows 4 and 5. The lower right cell is type
        // 9 and the other three are type 3.
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 35 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 35 * tileWidth, 5 * tileHeight, 9));

        // Another 3 by 2 block, over columns 12 to 14, whose lower middle cell is type 1 instead
        // of type 2.
        gameObjects.addElement(new Pickup(scene, 12 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 13 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 14 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 12 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 13 * tileWidth, 2 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 14 * tileWidth, 2 * tileHeight, 2));

        // The +16 moves these two columns off the plain tileWidth grid.
        gameObjects.addElement(new Pickup(scene, 18 * tileWidth + 16, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 19 * tileWidth + 16, 1 * tileHeight, 2));
        // Columns 24 and 25 stay on the plain grid, so the gap from 19*tileWidth+16 to
        // 24*tileWidth is 5 tiles less 16 px.
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 1 * tileHeight, 2));

        gameObjects.addElement(new Pickup(scene, 18 * tileWidth + 16, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 19 * tileWidth + 16, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 2 * tileHeight, 2));
        // Six type 3 pickups fill columns 46 to 48 in rows 2 and 3; the pairs that follow at
        // columns 52-53 and 62-63 use row 2 only.
        gameObjects.addElement(new Pickup(scene, 46 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 47 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 46 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 47 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 48 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 48 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 52 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 53 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 62 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 63 * tileWidth, 2 * tileHeight, 3));

        // A row-0 run over columns 67 to 69 mixes types 9, 1 and 3.
        gameObjects.addElement(new Pickup(scene, 67 * tileWidth, 0 * tileHeight, 9));
        gameObjects.addElement(new Pickup(scene, 68 * tileWidth, 0 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 69 * tileWidth, 0 * tileHeight, 3));
        gameObjects.addElement(new ItemSprite(scene, 82 * tileWidth, 4 * tileHeight, 1));
        // Hazard2 x values are nudged off the grid by +16 or -3 px. With tileWidth 16, this one
        // lands at 71*16+16 = 1152 and the next at 84*16-3 = 1341.
        gameObjects.addElement(new Hazard2(scene, 71 * tileWidth + 16, 4 * tileHeight, 3));
        gameObjects.addElement(new Hazard2(scene, 84 * tileWidth - 3, 7 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 89 * tileWidth - 3, 7 * tileHeight, 1));

        // Enemies go into enemies, not gameObjects.
        enemies.addElement(new HomingEnemy(scene, 25 * tileWidth, 7 * tileHeight));
        // Enemies are listed in the order of this code, not by x position, so column 58 comes
        // before column 31.
        enemies.addElement(new HomingEnemy(scene, 58 * tileWidth, 3 * tileHeight));
        enemies.addElement(new HomingEnemy(scene, 31 * tileWidth, 0 * tileHeight));
        enemies.addElement(new HomingEnemy(scene, 77 * tileWidth, 5 * tileHeight));
        enemies.addElement(new HomingEnemy(scene, 96 * tileWidth, 7 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 45 * tileWidth, 3 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 87 * tileWidth, 2 * tileHeight));

        // The type 5 gate is created last, so its sprite is drawn beneath every earlier Trap
        // sprite. Touching it while extraCounter is 3 sets scene.stageResult to 2.
        gameObjects.addElement(new Trap(scene, 98 * tileWidth, 7 * tileHeight, 5));
    }
}
