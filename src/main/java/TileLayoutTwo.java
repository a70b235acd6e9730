/*
 * Builds another level the same way: load(scene) first, then a ground row in backActors.
 * gameObjects is filled with ItemSprite, Pickup, one TimedSprite, Hazard2 and Trap entries, and
 * enemies gets two each of WalkingEnemy, HomingEnemy and PatrolEnemy. Positions are column and row
 * counts times tileWidth and tileHeight, plus a few extra pixel offsets. This layout adds no
 * clouds. Its final trap is appended after the enemies, so it is the last element of gameObjects.
 */
import java.io.IOException;

// Level layout: ground, items, pickups, hazards, traps and enemies
final class TileLayoutTwo extends LevelData {
    public TileLayoutTwo(GameScene scene) throws IOException {
        load(scene);

        // Add ground tiles across the full screen width
        // Same ground loop as the other layout: the step is the tile image width, and the last
        // piece may pass screenWidth.
        for (int x = 0; x < screenWidth; x += imageBank.getMorningHighColumnLayer().getWidth()) {
            // Example: with screenWidth 240 and an 80 px step, three pieces go at x = 0, 80 and
            // 160, each with y = scene.screenHeight.
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningLowColumnLayer(), x, scene.screenHeight, 0, 0, 0));
        }

        // Add collectible items along the level
        gameObjects.addElement(new ItemSprite(scene, 72 * tileWidth, 5 * tileHeight, 2));
        gameObjects.addElement(new ItemSprite(scene, 73 * tileWidth, 5 * tileHeight, 2));
        gameObjects.addElement(new ItemSprite(scene, 74 * tileWidth, 5 * tileHeight, 2));
        // Kind 8 fills columns 78, 82, 84 and 86, with kind 4 at column 80.
        gameObjects.addElement(new ItemSprite(scene, 78 * tileWidth, 1 * tileHeight, 8));
        gameObjects.addElement(new ItemSprite(scene, 80 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new ItemSprite(scene, 82 * tileWidth, 1 * tileHeight, 8));
        gameObjects.addElement(new ItemSprite(scene, 84 * tileWidth, 1 * tileHeight, 8));
        gameObjects.addElement(new ItemSprite(scene, 86 * tileWidth, 1 * tileHeight, 8));
        // Negative tileHeight multiples put these two rows at negative coordinates.
        gameObjects.addElement(new Pickup(scene, 2 * tileWidth, -2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 3 * tileWidth, -2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 4 * tileWidth, -2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 5 * tileWidth, -2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 2 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 3 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 4 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 5 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 6 * tileWidth, -1 * tileHeight, 6));
        // Adding column 6, row -2 last completes a 5 x 2 block over columns 2 to 6.
        gameObjects.addElement(new Pickup(scene, 6 * tileWidth, -2 * tileHeight, 6));
        // Three kind 4 pickups on row 2 cover columns 25 to 27, next to the Hazard2 at column 28,
        // row 5.
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 26 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 27 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 35 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 36 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 37 * tileWidth, 1 * tileHeight, 2));
        // Five kind 3 pickups on row 3 span columns 40 to 44. The HomingEnemy at column 43 uses
        // row 4's top edge as its foot line, because its constructor subtracts the sprite height
        // from y.
        gameObjects.addElement(new Pickup(scene, 40 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 41 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 42 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 43 * tileWidth, 3 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 44 * tileWidth, 3 * tileHeight, 3));
        // The extra +16 shifts this run off the plain tileWidth grid. The middle pickup uses kind 1.
        gameObjects.addElement(new Pickup(scene, 72 * tileWidth + 16, 3 * tileHeight, 5));
        // With 16 px tiles, the +16 is one whole column, so this run lands at x = 1168, 1184 and
        // 1200, the same x as columns 73 to 75.
        gameObjects.addElement(new Pickup(scene, 73 * tileWidth + 16, 3 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 74 * tileWidth + 16, 3 * tileHeight, 5));
        // Two 2 x 2 blocks sit on rows 4 and 5: kind 3 on columns 62 to 63 and kind 5 on columns
        // 66 to 67.
        gameObjects.addElement(new Pickup(scene, 62 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 63 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 62 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 63 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 66 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 67 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 66 * tileWidth, 5 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 67 * tileWidth, 5 * tileHeight, 5));
        // Row -1 again puts this run of five above row 0; the kind 1 pickup at column 66, row 1
        // follows.
        gameObjects.addElement(new Pickup(scene, 60 * tileWidth, -1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 61 * tileWidth, -1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 62 * tileWidth, -1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 63 * tileWidth, -1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 64 * tileWidth, -1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 66 * tileWidth, 1 * tileHeight, 1));

        // Add special sprites
        gameObjects.addElement(new TimedSprite(scene, 57 * tileWidth, 0 * tileHeight));

        // Add hazards
        gameObjects.addElement(new Hazard2(scene, 52 * tileWidth, 5 * tileHeight, 1));
        // The +3 offsets this hazard slightly from the 55 * tileWidth grid point.
        gameObjects.addElement(new Hazard2(scene, 55 * tileWidth + 3, 5 * tileHeight, 1));
        // Kind 2 hazards sit every third column from 28 to 40: row 5 for columns 28, 31 and 34,
        // then row 2 for columns 37 and 40.
        gameObjects.addElement(new Hazard2(scene, 28 * tileWidth, 5 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(scene, 31 * tileWidth, 5 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(scene, 34 * tileWidth, 5 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(scene, 37 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(scene, 40 * tileWidth, 2 * tileHeight, 2));

        // Add traps
        gameObjects.addElement(new Trap(scene, 22 * tileWidth, 7 * tileHeight, 1));
        // Traps are listed after hazards in gameObjects.
        gameObjects.addElement(new Trap(scene, 13 * tileWidth, 4 * tileHeight, 2));

        // Add enemies
        enemies.addElement(new WalkingEnemy(scene, 86 * tileWidth, 7 * tileHeight));
        enemies.addElement(new WalkingEnemy(scene, 10 * tileWidth, 2 * tileHeight));
        // HomingEnemy subtracts its sprite height from y, so row 7 is its foot line. From column
        // 28 it patrols at most 96 px either way.
        enemies.addElement(new HomingEnemy(scene, 28 * tileWidth, 7 * tileHeight));
        enemies.addElement(new HomingEnemy(scene, 43 * tileWidth, 4 * tileHeight));
        // This PatrolEnemy at column 54 stands between the hazards at columns 52 and 55.
        enemies.addElement(new PatrolEnemy(scene, 54 * tileWidth, 4 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 20 * tileWidth, 3 * tileHeight));

        // Add one more trap
        gameObjects.addElement(new Trap(scene, 89 * tileWidth, 2 * tileHeight, 5));
    }
}
