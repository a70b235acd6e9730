/*
 * Builds the first stage's content once, in the constructor. After load fills the inherited state,
 * it adds ground tiles and three clouds to backActors, places pickups, one trap and six hazards
 * into gameObjects, and puts four enemies into enemies. Every placement except the scenery sits on
 * a grid of tileWidth by tileHeight. Insertion order fixes each vector's order, which does not
 * always follow x: the pickups at columns 14–17 are added as 16, 17, 15, 14.
 */
import java.io.IOException;

final class Stage1Level extends LevelData {

    public Stage1Level(GameScene scene) throws IOException {
        // Kept first, because everything below reads inherited fields such as screenWidth, imageBank,
        // tileWidth and tileHeight only after this call.
        load(scene);
        // Lays ground tiles one tile width apart along the bottom edge. The last tile may reach
        // past screenWidth. For example, screenWidth 1000 with 64-pixel tiles gives x = 0…960, which is
        // 16 tiles.
        for (int x = 0; x < screenWidth; x += imageBank.getMorningHighColumnLayer().getWidth()) {
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningHighColumnLayer(), x, scene.screenHeight, 0, 0, 0));
        }
        // The three clouds start beyond scene.screenWidth at offsets 90, 10 and 170, all at y 20
        // and with the same -10 argument. They read scene.screenWidth, not the inherited field
        // used by the ground loop.
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 90, 20, 0, -10, 0));
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 10, 20, 0, -10, 0));
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, scene.screenWidth + 170, 20, 0, -10, 0));
        // Each placement's first coordinate is a multiple of tileWidth and its second a multiple of
        // tileHeight. Changing either field moves every item. Consecutive tileWidth multiples with
        // the same tileHeight multiple form a row, such as 23–27 at 2×tileHeight.
        gameObjects.addElement(new Pickup(scene, 3 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 5 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 7 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 9 * tileWidth, 3 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 11 * tileWidth, 3 * tileHeight, 2));

        // With the rows at tile rows 3 and 1, these alternating columns form a triangle: five
        // items at row 3 (3 to 11), four at row 2 (4 to 10) and three at row 1 (5 to 9).
        gameObjects.addElement(new Pickup(scene, 4 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 6 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 8 * tileWidth, 2 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 10 * tileWidth, 2 * tileHeight, 2));

        gameObjects.addElement(new Pickup(scene, 5 * tileWidth, 1 * tileHeight, 2));
        // The middle item of the top row has last argument 1, while its neighbours have 2.
        gameObjects.addElement(new Pickup(scene, 7 * tileWidth, 1 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 9 * tileWidth, 1 * tileHeight, 2));
        // Columns 23–25 appear at tile row 0 here and again at row 2 below, with a different last
        // argument.
        gameObjects.addElement(new Pickup(scene, 23 * tileWidth, 0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 0 * tileHeight, 2));

        // With 16-pixel tiles, this row spans x = 368 to 432 at y = 32.
        gameObjects.addElement(new Pickup(scene, 23 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 26 * tileWidth, 2 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 27 * tileWidth, 2 * tileHeight, 3));

        // Added out of column order: 16, 17, 15, 14.
        gameObjects.addElement(new Pickup(scene, 16 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 17 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 15 * tileWidth, 2 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 14 * tileWidth, 2 * tileHeight, 4));

        gameObjects.addElement(new Pickup(scene, 32 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 33 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 34 * tileWidth, 0 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 35 * tileWidth, 0 * tileHeight, 4));
        // A seven-item row at tile row 6, columns 22 to 28.
        gameObjects.addElement(new Pickup(scene, 22 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 23 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 24 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 25 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 26 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 27 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 28 * tileWidth, 6 * tileHeight, 3));

        gameObjects.addElement(new Pickup(scene, 36 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 37 * tileWidth, 6 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 38 * tileWidth, 6 * tileHeight, 3));
        // This row ends with last argument 1, as does the row that ends at column 64.
        gameObjects.addElement(new Pickup(scene, 39 * tileWidth, 6 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 45 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 46 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 47 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 48 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 49 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 50 * tileWidth, 1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(scene, 51 * tileWidth, 1 * tileHeight, 4));

        // This eight-item row at tile row 5 shares columns 53–57 with the row at tile row 1 that
        // follows it.
        gameObjects.addElement(new Pickup(scene, 50 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 51 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 52 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 53 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 54 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 55 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 56 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 57 * tileWidth, 5 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 53 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 54 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 55 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 56 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 57 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 61 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 62 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 63 * tileWidth, 4 * tileHeight, 3));
        gameObjects.addElement(new Pickup(scene, 64 * tileWidth, 4 * tileHeight, 1));

        // The trap and hazards share the gameObjects vector with the pickups, after them in insertion
        // order. The enemies go into enemies instead.
        gameObjects.addElement(new Trap(scene, 77 * tileWidth, 7 * tileHeight, 5));
        // All six hazards sit at tile row 7. The first three share columns 5, 7 and 9 with the
        // pickup triangle above them.
        gameObjects.addElement(new Hazard2(scene, 5 * tileWidth, 7 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 7 * tileWidth, 7 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 9 * tileWidth, 7 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(scene, 31 * tileWidth, 7 * tileHeight, 3));
        gameObjects.addElement(new Hazard2(scene, 65 * tileWidth, 7 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(scene, 67 * tileWidth, 7 * tileHeight, 2));
        // Enemies are added as columns 17, 25, 59, 49, not in column order. The PatrolEnemy at
        // column 59 is the only one that is not a WalkingEnemy.
        enemies.addElement(new WalkingEnemy(scene, 17 * tileWidth, 5 * tileHeight));
        enemies.addElement(new WalkingEnemy(scene, 25 * tileWidth, 3 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 59 * tileWidth, 3 * tileHeight));
        enemies.addElement(new WalkingEnemy(scene, 49 * tileWidth, 7 * tileHeight));
    }

}
