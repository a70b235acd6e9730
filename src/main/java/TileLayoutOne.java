import java.io.IOException;

// Level layout: ground, clouds, pickups, traps, hazards and enemies
final class TileLayoutOne extends LevelData {
    /**
     * load(scene) runs before any inherited field is read below.
     */
    public TileLayoutOne(GameScene scene) throws IOException {
        load(scene);

        // Add ground tiles
        int groundTiles = mapWidth;
        // The step is the tile image width, so that width must be positive or the loop never ends.
        // The last piece may reach past mapWidth.
        for (int x = 0; x < groundTiles; x += imageBank.getTrapLayer().getWidth()) {
            // Every ground piece sits at y = screenHeight.
            platforms.addElement(new Scenery(scene, null, imageBank.getTrapTileLayer(), x, scene.screenHeight, 0, 0, 0));
        }

        // Add cloud platforms
        Scenery cloud1 = new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 90, 20, 0, -10, 0);
        // The three clouds start 10, 90 and 170 px past the right screen edge, 80 px apart, and
        // share the same -10 argument.
        platforms.addElement(cloud1);
        Scenery cloud2 = new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 10, 20, 0, -10, 0);
        platforms.addElement(cloud2);
        Scenery cloud3 = new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 170, 20, 0, -10, 0);
        platforms.addElement(cloud3);

        // Add collectible items along the level
        effects.addElement(new Pickup(scene, 13 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 14 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 15 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 16 * lives, 2 * screenWidth, 2));
        // This starts a second group at count 0 of screenWidth. Sharing 16 * lives with the pickup
        // above stacks the two in one column.
        effects.addElement(new Pickup(scene, 16 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 17 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 18 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 19 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 20 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 24 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 25 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 26 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 27 * lives, 2 * screenWidth, 5));
        // Counts step by 2 here, so this run is spaced two units apart.
        effects.addElement(new Pickup(scene, 30 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 32 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 34 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 36 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 38 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 40 * lives, 1 * screenWidth, 2));
        // Repeats the 30..40 run one row further out with kind 4.
        effects.addElement(new Pickup(scene, 30 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 32 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 34 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 36 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 38 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 40 * lives, 3 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 43 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 44 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 45 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 46 * lives, 5 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 47 * lives, 5 * screenWidth, 5));
        // The last pickup of this block, at 60 * lives, switches to kind 1.
        effects.addElement(new Pickup(scene, 58 * lives, 0 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 59 * lives, 0 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 60 * lives, 0 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 58 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 59 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 60 * lives, 1 * screenWidth, 1));
        effects.addElement(new Pickup(scene, 72 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 73 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 74 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 75 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 76 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 77 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 78 * lives, 1 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 88 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 89 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 90 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 91 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 92 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 93 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 83 * lives, 6 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 84 * lives, 6 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 83 * lives, 7 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 84 * lives, 7 * screenWidth, 1));
        effects.addElement(new Pickup(scene, 105 * lives, 7 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 107 * lives, 7 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 104 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 106 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 108 * lives, 3 * screenWidth, 1));
        // Counts 120 and 123 are skipped, leaving gaps in both rows of kind 5 pickups.
        effects.addElement(new Pickup(scene, 118 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 119 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 121 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 122 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 124 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 125 * lives, 2 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 118 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 119 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 121 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 122 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 124 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(scene, 125 * lives, 3 * screenWidth, 5));

        // Add traps
        effects.addElement(new Trap(scene, 142 * lives, 9 * screenWidth, 5));

        // Add hazards
        effects.addElement(new Hazard2(scene, 6 * lives, 9 * screenWidth, 2));
        // Hazards share the effects list, so they follow every pickup and the trap in insertion
        // order.
        effects.addElement(new Hazard2(scene, 10 * lives, 9 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 58 * lives, 3 * screenWidth, 3));
        effects.addElement(new Hazard2(scene, 105 * lives, 5 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 107 * lives, 5 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 92 * lives, 9 * screenWidth, 3));
        effects.addElement(new Hazard2(scene, 83 * lives, 9 * screenWidth, 2));

        // Add enemies
        tiles.addElement(new PatrolEnemy(scene, 26 * lives, 2 * screenWidth));
        tiles.addElement(new PatrolEnemy(scene, 121 * lives, 4 * screenWidth));
        tiles.addElement(new PatrolEnemy(scene, 69 * lives, 3 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 34 * lives, 4 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 36 * lives, 9 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 63 * lives, 9 * screenWidth));
    }
}
