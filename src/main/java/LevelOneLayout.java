import java.io.IOException;

/**
 * Layout for one level: a ground strip, then game objects and enemies placed on a grid that uses tileWidth
 * as the x step and tileHeight as the y step.
 */
final class LevelOneLayout extends LevelData {

    public LevelOneLayout(GameScene scene) throws IOException {
        // load(scene) runs before screenWidth, imageBank, tileWidth, tileHeight or the element lists
        // are read below.
        load(scene);

        // Ground tiles are laid edge to edge from x 0 while the start is below screenWidth, so the
        // last tile may overhang. For example, screenWidth 500 with 64-wide tiles gives starts 0 to
        // 448: eight tiles, ending at 512. The tile width must be positive or this loop never
        // ends.
        for (int i = 0; i < screenWidth; i += imageBank.getMorningLowColumnLayer().getWidth()) {
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningLowColumnLayer(), i, scene.screenHeight, 0, 0, 0));
        }

        // Each Trap inserts its sprite at layers.getSize() - 1, so creation order sets draw order:
        // a later trap is drawn beneath earlier ones but above the last layer.
        gameObjects.addElement(new Trap(scene, 32 * tileWidth, 5 * tileHeight, 4));
        gameObjects.addElement(new ItemSprite(scene, 59 * tileWidth, 3 * tileHeight, 0));
        gameObjects.addElement(new ItemSprite(scene, 61 * tileWidth, 3 * tileHeight, 1));
        gameObjects.addElement(new ItemSprite(scene, 63 * tileWidth, 3 * tileHeight, 0));
        gameObjects.addElement(new ItemSprite(scene, 59 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new ItemSprite(scene, 61 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new ItemSprite(scene, 63 * tileWidth, 4 * tileHeight, 6));

        gameObjects.addElement(new Pickup(scene, 5 * tileWidth, 3 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 11 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 12 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 13 * tileWidth, 1 * tileHeight, 2));
        gameObjects.addElement(new Pickup(scene, 21 * tileWidth, 0 * tileHeight, 9));
        gameObjects.addElement(new Pickup(scene, 30 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 31 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 32 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 33 * tileWidth, 3 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 30 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 31 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 32 * tileWidth, 4 * tileHeight, 5));
        gameObjects.addElement(new Pickup(scene, 33 * tileWidth, 4 * tileHeight, 5));
        // These three pickups get a negative start y of -tileHeight.
        gameObjects.addElement(new Pickup(scene, 45 * tileWidth, -1 * tileHeight, 1));
        gameObjects.addElement(new Pickup(scene, 46 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 47 * tileWidth, -1 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 51 * tileWidth, 2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 53 * tileWidth, 2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 55 * tileWidth, 2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 57 * tileWidth, 2 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 50 * tileWidth, 3 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 52 * tileWidth, 3 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 54 * tileWidth, 3 * tileHeight, 6));
        gameObjects.addElement(new Pickup(scene, 56 * tileWidth, 3 * tileHeight, 6));
        gameObjects.addElement(new Trap(scene, 8 * tileWidth, 5 * tileHeight, 1));
        gameObjects.addElement(new Trap(scene, 35 * tileWidth, 1 * tileHeight, 0));
        gameObjects.addElement(new TimedSprite(scene, 20 * tileWidth, 1 * tileHeight));
        gameObjects.addElement(new Trap(scene, 2 * tileWidth, 5 * tileHeight, 2));

        enemies.addElement(new HomingEnemy(scene, 16 * tileWidth, 4 * tileHeight));
        enemies.addElement(new HomingEnemy(scene, 66 * tileWidth, 0 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 20 * tileWidth, 0 * tileHeight));
        enemies.addElement(new PatrolEnemy(scene, 43 * tileWidth, 1 * tileHeight));

        // The Npc is added after the enemies, so it is the last entry in gameObjects.
        gameObjects.addElement(new Npc(scene, 68 * tileWidth, 0 * tileHeight, 2));
    }
}
