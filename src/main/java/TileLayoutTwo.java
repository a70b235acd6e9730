import java.io.IOException;

// Level layout: ground, items, pickups, hazards, traps and enemies
final class TileLayoutTwo extends LevelData {
    public TileLayoutTwo(GameScene scene) throws IOException {
        load(scene);

        // Add ground tiles across the full map width
        int groundTiles = mapWidth;
        // Same ground loop as the other layout: the step is the tile image width, and the last
        // piece may pass mapWidth.
        for (int x = 0; x < groundTiles; x += imageBank.getTrapLayer().getWidth()) {
            platforms.addElement(new Scenery(scene, null, imageBank.getTrapTileLayer(), x, scene.screenHeight, 0, 0, 0));
        }

        // Add collectible items along the level
        effects.addElement(new ItemSprite(scene, 72 * lives, 5 * screenWidth, 2));
        effects.addElement(new ItemSprite(scene, 73 * lives, 5 * screenWidth, 2));
        effects.addElement(new ItemSprite(scene, 74 * lives, 5 * screenWidth, 2));
        effects.addElement(new ItemSprite(scene, 78 * lives, 1 * screenWidth, 8));
        effects.addElement(new ItemSprite(scene, 80 * lives, 1 * screenWidth, 4));
        effects.addElement(new ItemSprite(scene, 82 * lives, 1 * screenWidth, 8));
        effects.addElement(new ItemSprite(scene, 84 * lives, 1 * screenWidth, 8));
        effects.addElement(new ItemSprite(scene, 86 * lives, 1 * screenWidth, 8));
        // Negative screenWidth multiples put these two rows at negative coordinates.
        effects.addElement(new Pickup(scene, 2 * lives, -2 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 3 * lives, -2 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 4 * lives, -2 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 5 * lives, -2 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 2 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 3 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 4 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 5 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 6 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 6 * lives, -2 * screenWidth, 6));
        effects.addElement(new Pickup(scene, 25 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 26 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 27 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 34 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 35 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 36 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 37 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 40 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 41 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 42 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 43 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 44 * lives, 3 * screenWidth, 3));
        // The extra +16 shifts this run off the plain lives grid. The middle pickup uses kind 1.
        effects.addElement(new Pickup(scene, 72 * lives + 16, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 73 * lives + 16, 3 * screenWidth, 1));
        effects.addElement(new Pickup(scene, 74 * lives + 16, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 62 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 63 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 62 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 63 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 66 * lives, 4 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 67 * lives, 4 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 66 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 67 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 60 * lives, -1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 61 * lives, -1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 62 * lives, -1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 63 * lives, -1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 64 * lives, -1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 66 * lives, 1 * screenWidth, 1));

        // Add special sprites
        effects.addElement(new TimedSprite(scene, 57 * lives, 0 * screenWidth));

        // Add hazards
        effects.addElement(new Hazard2(scene, 52 * lives, 5 * screenWidth, 1));
        // The +3 offsets this hazard slightly from the 55 * lives grid point.
        effects.addElement(new Hazard2(scene, 55 * lives + 3, 5 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 28 * lives, 5 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 31 * lives, 5 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 34 * lives, 5 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 37 * lives, 2 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 40 * lives, 2 * screenWidth, 2));

        // Add traps
        effects.addElement(new Trap(scene, 22 * lives, 7 * screenWidth, 1));
        // Traps are listed after hazards in effects.
        effects.addElement(new Trap(scene, 13 * lives, 4 * screenWidth, 2));

        // Add enemies
        tiles.addElement(new WalkingEnemy(scene, 86 * lives, 7 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 10 * lives, 2 * screenWidth));
        tiles.addElement(new HomingEnemy(scene, 28 * lives, 7 * screenWidth));
        tiles.addElement(new HomingEnemy(scene, 43 * lives, 4 * screenWidth));
        tiles.addElement(new PatrolEnemy(scene, 54 * lives, 4 * screenWidth));
        tiles.addElement(new PatrolEnemy(scene, 20 * lives, 3 * screenWidth));

        // Add one more trap
        effects.addElement(new Trap(scene, 89 * lives, 2 * screenWidth, 5));
    }
}
