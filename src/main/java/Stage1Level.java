import java.io.IOException;

final class Stage1Level extends LevelData {

    public Stage1Level(GameScene scene) throws IOException {
        // Kept first, because everything below reads inherited fields such as mapWidth, imageBank,
        // lives and screenWidth only after this call.
        load(scene);
        // Lays ground tiles one tile width apart along the bottom edge. The last tile may reach
        // past mapWidth. For example, mapWidth 1000 with 64-pixel tiles gives x = 0…960, which is
        // 16 tiles.
        for (int x = 0; x < mapWidth; x += imageBank.getTrapLayer().getWidth()) {
            platforms.addElement(new Scenery(scene, null, imageBank.getTrapLayer(), x, scene.screenHeight, 0, 0, 0));
        }
        // The three clouds start off screen to the right, at 10, 90 and 170 px past the edge, so
        // they are 80 px apart.
        platforms.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 90, 20, 0, -10, 0));
        platforms.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 10, 20, 0, -10, 0));
        platforms.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 170, 20, 0, -10, 0));
        // Each placement's first coordinate is a multiple of lives and its second a multiple of
        // screenWidth. Changing either field moves every item. Consecutive lives multiples with
        // the same screenWidth multiple form a row, such as 23–27 at 2×screenWidth.
        effects.addElement(new Pickup(scene, 3 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 5 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 7 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 9 * lives, 3 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 11 * lives, 3 * screenWidth, 2));

        effects.addElement(new Pickup(scene, 4 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 6 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 8 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 10 * lives, 2 * screenWidth, 2));

        effects.addElement(new Pickup(scene, 5 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 7 * lives, 1 * screenWidth, 1));
        effects.addElement(new Pickup(scene, 9 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 23 * lives, 0 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 24 * lives, 0 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 25 * lives, 0 * screenWidth, 2));

        effects.addElement(new Pickup(scene, 23 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 24 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 25 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 26 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 27 * lives, 2 * screenWidth, 3));

        effects.addElement(new Pickup(scene, 16 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 17 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 15 * lives, 2 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 14 * lives, 2 * screenWidth, 4));

        effects.addElement(new Pickup(scene, 32 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 33 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 34 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 35 * lives, 0 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 22 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 23 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 24 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 25 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 26 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 27 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 28 * lives, 6 * screenWidth, 3));

        effects.addElement(new Pickup(scene, 36 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 37 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 38 * lives, 6 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 39 * lives, 6 * screenWidth, 1));
        effects.addElement(new Pickup(scene, 45 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 46 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 47 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 48 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 49 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 50 * lives, 1 * screenWidth, 4));
        effects.addElement(new Pickup(scene, 51 * lives, 1 * screenWidth, 4));

        effects.addElement(new Pickup(scene, 50 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 51 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 52 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 53 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 54 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 55 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 56 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 57 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 53 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 54 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 55 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 56 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 57 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(scene, 61 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 62 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 63 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(scene, 64 * lives, 4 * screenWidth, 1));

        // The trap and hazards share the effects vector with the pickups, after them in insertion
        // order. The enemies go into tiles instead.
        effects.addElement(new Trap(scene, 77 * lives, 7 * screenWidth, 5));
        effects.addElement(new Hazard2(scene, 5 * lives, 7 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 7 * lives, 7 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 9 * lives, 7 * screenWidth, 1));
        effects.addElement(new Hazard2(scene, 31 * lives, 7 * screenWidth, 3));
        effects.addElement(new Hazard2(scene, 65 * lives, 7 * screenWidth, 2));
        effects.addElement(new Hazard2(scene, 67 * lives, 7 * screenWidth, 2));
        tiles.addElement(new WalkingEnemy(scene, 17 * lives, 5 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 25 * lives, 3 * screenWidth));
        tiles.addElement(new PatrolEnemy(scene, 59 * lives, 3 * screenWidth));
        tiles.addElement(new WalkingEnemy(scene, 49 * lives, 7 * screenWidth));
    }

}
