/*
 * Fills the level's inherited lists. backActors gets a row of ground scenery and three clouds,
 * gameObjects gets pickups, one trap and hazards, and enemies gets three PatrolEnemy and three
 * WalkingEnemy instances. load(scene) runs before any use of the inherited lists, image bank and
 * tile sizes. Positions are column and row counts multiplied by tileWidth and tileHeight, and the
 * last constructor argument picks a variant. Each list holds its objects in the order written
 * here, which is not sorted by x.
 */
import java.io.IOException;

// Level layout: ground, clouds, pickups, traps, hazards and enemies
final class TileLayoutOne extends LevelData {
    public TileLayoutOne(GameScene scene) throws IOException {
        load(scene);

        // Add ground tiles
        // The step is the tile image width, so that width must be positive or the loop never ends.
        // The last piece may reach past screenWidth.
        for (int x = 0; x < screenWidth; x += imageBank.getMorningHighColumnLayer().getWidth()) {
            // Example: with screenWidth 240 and a 64 px step, pieces go at x = 0, 64, 128 and 192,
            // and the last one ends at 256. Every piece gets scene.screenHeight as its y, while
            // the loop bound uses the inherited screenWidth.
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningLowColumnLayer(), x, scene.screenHeight, 0, 0, 0));
        }

        // Add cloud platforms
        // The three clouds start 10, 90 and 170 px past the right screen edge, 80 px apart, and
        // share the same -10 argument.
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 90, 20, 0, -10, 0));
        // The clouds are listed out of x order, so backActors holds them at +90, +10 and +170 in
        // that sequence.
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 10, 20, 0, -10, 0));
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 170, 20, 0, -10, 0));

        // Add collectible items along the level
        gameObjects.addElement(new Pickup(scene, 13 * tileWidth, 2 * tileHeight, 2));
        // Pixel position is column x tileWidth. With 16 px tiles, this run of four from column 13
        // sits at x = 208, 224, 240 and 256, with y = 32 on row 2.
        gameObjects.addElement(new Pickup(scene, 14 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 15 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 16 * tileWidth, 2 * tileHeight, 2));
        // This starts a second group at count 0 of tileHeight. Sharing 16 * tileWidth with the pickup
        // above stacks the two in one column.
        gameObjects.addElement(new Pickup(scene, 16 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 17 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 18 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 19 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 20 * tileWidth, 0 * tileHeight, 4));
        // This kind 5 run covers columns 24 to 27 on row 2; column 26, row 2 is also where the
        // first PatrolEnemy is placed.
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 26 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 27 * tileWidth, 2 * tileHeight, 5));
        // Only even columns from 30 to 40 are used, with kind 2 on row 1 and kind 4 on row 3, six
        // of each, so each of those columns gets a pair.
        gameObjects.addElement(new Pickup(scene, 30 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 32 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 36 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 38 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 40 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 30 * tileWidth, 3 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 32 * tileWidth, 3 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 3 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 36 * tileWidth, 3 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 38 * tileWidth, 3 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 40 * tileWidth, 3 * tileHeight, 4));
        // Five kind 5 pickups on row 5 span columns 43 to 47.
        gameObjects.addElement(new Pickup(scene, 43 * tileWidth, 5 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 44 * tileWidth, 5 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 45 * tileWidth, 5 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 46 * tileWidth, 5 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 47 * tileWidth, 5 * tileHeight, 5));
        // The last pickup of this block, at 60 * tileWidth, switches to kind 1.
        gameObjects.addElement(new Pickup(scene, 58 * tileWidth, 0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 59 * tileWidth, 0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 60 * tileWidth, 0 * tileHeight, 2));
        // This second row of the 58 to 60 block makes a 3 x 2 grid with row 0, and the Hazard2 at
        // column 58, row 3 sits below it.
        gameObjects.addElement(new Pickup(scene, 58 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 59 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 60 * tileWidth, 1 * tileHeight, 1));
        // Seven kind 3 pickups on row 1 span columns 72 to 78.
        gameObjects.addElement(new Pickup(scene, 72 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 73 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 74 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 75 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 76 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 77 * tileWidth, 1 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 78 * tileWidth, 1 * tileHeight, 3));
        // This run of six on row 3 covers columns 88 to 93, and the Hazard2 at column 92, row 9
        // shares a column with it.
        gameObjects.addElement(new Pickup(scene, 88 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 89 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 90 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 91 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 92 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 93 * tileWidth, 3 * tileHeight, 2));
        // This 2 x 2 block covers columns 83 to 84 and rows 6 to 7, with kind 1 on its last cell;
        // a Hazard2 sits further down column 83 at row 9.
        gameObjects.addElement(new Pickup(scene, 83 * tileWidth, 6 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 84 * tileWidth, 6 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 83 * tileWidth, 7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 84 * tileWidth, 7 * tileHeight, 1));
        // Columns 105 and 107 on row 7 and columns 104, 106 and 108 on row 3 form a staggered
        // pattern ending in kind 1. The Hazard2s at columns 105 and 107, row 5 lie between the two
        // rows.
        gameObjects.addElement(new Pickup(scene, 105 * tileWidth, 7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 107 * tileWidth, 7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 104 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 106 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 108 * tileWidth, 3 * tileHeight, 1));
        // Twelve kind 5 pickups sit in column pairs 118 to 119, 121 to 122 and 124 to 125 on rows
        // 2 and 3, leaving columns 120 and 123 empty. The PatrolEnemy at column 121, row 4 is
        // placed just below them.
        gameObjects.addElement(new Pickup(scene, 118 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 119 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 121 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 122 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 124 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 125 * tileWidth, 2 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 118 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 119 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 121 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 122 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 124 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 125 * tileWidth, 3 * tileHeight, 5));

        // Add traps
        gameObjects.addElement(new Trap(scene, 142 * tileWidth, 9 * tileHeight, 5));

        // Add hazards
        gameObjects.addElement(new Hazard2(scene, 6 * tileWidth, 9 * tileHeight, 2));
        // Hazards share the gameObjects list, so they follow every pickup and the trap in insertion
        // order.
        gameObjects.addElement(new Hazard2(scene, 10 * tileWidth, 9 * tileHeight, 2));
        // The last argument varies: 2 for the two hazards near the start and at column 83, 3 here
        // and at column 92, and 1 at columns 105 and 107.
        gameObjects.addElement(new Hazard2(scene, 58 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Hazard2(scene, 105 * tileWidth, 5 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 107 * tileWidth, 5 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 92 * tileWidth, 9 * tileHeight, 3));
        gameObjects.addElement(new Hazard2(scene, 83 * tileWidth, 9 * tileHeight, 2));

        // Add enemies
        enemies.addElement(new PatrolEnemy(scene, 26 * tileWidth, 2 * tileHeight));
        // Enemies go into their own list, apart from gameObjects, and are not in x order:
        // PatrolEnemy at columns 26, 121 and 69, then WalkingEnemy at 34, 36 and 63.
        enemies.addElement(new PatrolEnemy(scene, 121 * tileWidth, 4 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 69 * tileWidth, 3 * tileHeight));
        // This enemy is one row below the kind 4 pickup at column 34, row 3.
        enemies.addElement(new WalkingEnemy(scene, 34 * tileWidth, 4 * tileHeight));
        enemies.addElement(new WalkingEnemy(scene, 36 * tileWidth, 9 * tileHeight));
        enemies.addElement(new WalkingEnemy(scene, 63 * tileWidth, 9 * tileHeight));
    }
}
