/*
 * Builds one stage's contents. After load fills the shared lists and sizes, the constructor adds
 * background Scenery to backActors, map objects placed in tile units to gameObjects, and
 * PatrolEnemy instances to enemies. Positions are a tile column and row times tileWidth and
 * tileHeight, sometimes shifted by a fixed 8 or 16 pixels. Only the strip loop depends on the
 * screen; the rest is a fixed list.
 */
import java.io.IOException;

final class StageLayout extends LevelData {
    public StageLayout(GameScene gameScene) throws IOException {
        super();
        // Everything below reads screenWidth, resources and the tile size, so load comes first.
        super.load(gameScene);
        // Steps by the high column layer's width, one 40-pixel column, so a 400-pixel screen gets
        // strips at x = 0, 40, ..., 360. Each strip is handed the same cached TiledLayer from
        // getMorningLowColumnLayer.
        for (int i = 0; i < super.screenWidth; i += super.imageBank.getMorningHighColumnLayer().getWidth()) {
            super.backActors.addElement(new Scenery(gameScene, null, super.imageBank.getMorningLowColumnLayer(), i, gameScene.screenHeight, 0, 0, 0));
        }
        // The mountain is added after the strips, so it comes later in backActors than every
        // strip.
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getMountain2Image(), null, 30, gameScene.screenHeight, 0, 0, 0));
        // The clouds start past the right edge, at screenWidth plus 10 to 170 pixels, in three
        // pairs at y 30, 80 and 130. The two clouds in each pair share y and the sixth argument
        // (-14, -12 or -10) and sit 80 or 60 pixels apart in x.
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 90, 30, 0, -14, 0));
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 10, 30, 0, -14, 0));
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 170, 80, 0, -12, 0));
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 110, 80, 0, -12, 0));
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 170, 130, 0, -10, 0));
        super.backActors.addElement(new Scenery(gameScene, super.imageBank.getCloud2Image(), null, gameScene.screenWidth + 110, 130, 0, -10, 0));
        // Hazards, pickups and the final trap all go into gameObjects; only the patrol enemies go into
        // enemies.
        super.gameObjects.addElement(new Hazard2(gameScene, 30 * super.tileWidth, 9 * super.tileHeight, 3));
        super.gameObjects.addElement(new Hazard2(gameScene, 29 * super.tileWidth, 2 * super.tileHeight, 2));
        super.gameObjects.addElement(new Hazard2(gameScene, 31 * super.tileWidth, 2 * super.tileHeight, 2));
        super.gameObjects.addElement(new Hazard2(gameScene, 67 * super.tileWidth, 1 * super.tileHeight, 3));
        // 69 * tileWidth - 16 shifts this hazard 16 pixels left of column 69, in line with the
        // type 3 pickups around it, which carry the same offset.
        super.gameObjects.addElement(new Hazard2(gameScene, 69 * super.tileWidth - 16, 6 * super.tileHeight, 2));
        super.gameObjects.addElement(new Hazard2(gameScene, 89 * super.tileWidth, 5 * super.tileHeight, 2));
        super.gameObjects.addElement(new Hazard2(gameScene, 42 * super.tileWidth, 9 * super.tileHeight, 2));
        super.gameObjects.addElement(new Hazard2(gameScene, 46 * super.tileWidth, 9 * super.tileHeight, 2));
        // Pickups are laid out in runs: type 4 along row 8 at columns 4 to 6, type 6 along row 4
        // at columns 14 to 17, and type 7 in two rows across columns 27 to 34.
        super.gameObjects.addElement(new Pickup(gameScene, 4 * super.tileWidth, 8 * super.tileHeight, 4));
        super.gameObjects.addElement(new Pickup(gameScene, 5 * super.tileWidth, 8 * super.tileHeight, 4));
        super.gameObjects.addElement(new Pickup(gameScene, 6 * super.tileWidth, 8 * super.tileHeight, 4));
        super.gameObjects.addElement(new Pickup(gameScene, 14 * super.tileWidth, 4 * super.tileHeight, 6));
        super.gameObjects.addElement(new Pickup(gameScene, 15 * super.tileWidth, 4 * super.tileHeight, 6));
        super.gameObjects.addElement(new Pickup(gameScene, 16 * super.tileWidth, 4 * super.tileHeight, 6));
        super.gameObjects.addElement(new Pickup(gameScene, 17 * super.tileWidth, 4 * super.tileHeight, 6));
        super.gameObjects.addElement(new Pickup(gameScene, 29 * super.tileWidth, 6 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 30 * super.tileWidth, 6 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 31 * super.tileWidth, 6 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 27 * super.tileWidth, 8 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 28 * super.tileWidth, 8 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 29 * super.tileWidth, 8 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 32 * super.tileWidth, 8 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 33 * super.tileWidth, 8 * super.tileHeight, 7));
        super.gameObjects.addElement(new Pickup(gameScene, 34 * super.tileWidth, 8 * super.tileHeight, 7));
        // On the top row, columns 28 to 32 hold type 2 on both sides of a single type 1 at column
        // 30, above the two hazards at columns 29 and 31 on row 2.
        super.gameObjects.addElement(new Pickup(gameScene, 28 * super.tileWidth, 0 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 29 * super.tileWidth, 0 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 30 * super.tileWidth, 0 * super.tileHeight, 1));
        super.gameObjects.addElement(new Pickup(gameScene, 31 * super.tileWidth, 0 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 32 * super.tileWidth, 0 * super.tileHeight, 2));
        // The +16 offset moves these stacks of type 2 pickups right of tile columns 42 and 46, in
        // rows 5 to 7 above the hazards on row 9 of the same columns; columns 43 to 45 on row 4
        // join the two stacks.
        super.gameObjects.addElement(new Pickup(gameScene, 42 * super.tileWidth + 16, 5 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 42 * super.tileWidth + 16, 6 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 42 * super.tileWidth + 16, 7 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 46 * super.tileWidth + 16, 5 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 46 * super.tileWidth + 16, 6 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 46 * super.tileWidth + 16, 7 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 43 * super.tileWidth, 4 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 44 * super.tileWidth, 4 * super.tileHeight, 2));
        super.gameObjects.addElement(new Pickup(gameScene, 45 * super.tileWidth, 4 * super.tileHeight, 2));
        // Type 3 pickups ring a single type 1 at column 69, and every one of them has 16 added to
        // its y.
        super.gameObjects.addElement(new Pickup(gameScene, 69 * super.tileWidth - 16, 2 * super.tileHeight + 16, 3));
        super.gameObjects.addElement(new Pickup(gameScene, 70 * super.tileWidth - 16, 2 * super.tileHeight + 16, 3));
        super.gameObjects.addElement(new Pickup(gameScene, 68 * super.tileWidth - 16, 3 * super.tileHeight + 16, 3));
        super.gameObjects.addElement(new Pickup(gameScene, 71 * super.tileWidth - 16, 3 * super.tileHeight + 16, 3));
        super.gameObjects.addElement(new Pickup(gameScene, 68 * super.tileWidth - 16, 4 * super.tileHeight + 16, 3));
        super.gameObjects.addElement(new Pickup(gameScene, 69 * super.tileWidth, 3 * super.tileHeight + 16, 1));
        super.gameObjects.addElement(new Pickup(gameScene, 71 * super.tileWidth - 16, 4 * super.tileHeight + 16, 3));
        // The -8 lifts this type 1 pickup 8 pixels above row 3, at column 89 plus 16, over the
        // hazard at column 89, row 5.
        super.gameObjects.addElement(new Pickup(gameScene, 89 * super.tileWidth + 16, 3 * super.tileHeight - 8, 1));
        // Eight PatrolEnemy instances are spread from column 37 to column 93, two of them at
        // column 68 on rows 3 and 8.
        super.enemies.addElement(new PatrolEnemy(gameScene, 37 * super.tileWidth, 4 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 48 * super.tileWidth, 1 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 55 * super.tileWidth, 4 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 59 * super.tileWidth, 0 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 68 * super.tileWidth, 3 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 68 * super.tileWidth, 8 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 78 * super.tileWidth, 3 * super.tileHeight));
        super.enemies.addElement(new PatrolEnemy(gameScene, 93 * super.tileWidth, 6 * super.tileHeight));
        // This Trap of type 5 at column 98 is the last object added, and it lies further right
        // than every other placement in the stage.
        super.gameObjects.addElement(new Trap(gameScene, 98 * super.tileWidth, 5 * super.tileHeight, 5));
    }
}
