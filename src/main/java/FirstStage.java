import java.io.IOException;

/**
 * Stage layout: a ground strip first, then the stage objects. X positions are multiples of tileWidth
 * and y positions are multiples of tileHeight.
 */
final class FirstStage extends LevelData {

    public FirstStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        // Lays ground tiles side by side from x 0 until screenWidth is covered, so the last tile may
        // extend past screenWidth. The tile image must have a positive width or this loop never ends.
        while (i < screenWidth) {
            backActors.addElement(new Scenery(gameScene, null, imageBank.getMorningLowColumnLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getMorningLowColumnLayer().getWidth();
        }
        gameObjects.addElement(new Trap(gameScene, 50*tileWidth, (4*tileHeight), 4));
        gameObjects.addElement(new Trap(gameScene, 69*tileWidth, (5*tileHeight), 4));
        gameObjects.addElement(new ItemSprite(gameScene, 35*tileWidth, (3*tileHeight), 4));
        gameObjects.addElement(new ItemSprite(gameScene, 86*tileWidth, (3*tileHeight), 8));
        gameObjects.addElement(new ItemSprite(gameScene, 91*tileWidth, (3*tileHeight), 4));
        gameObjects.addElement(new ItemSprite(gameScene, 23*tileWidth, (5*tileHeight), 0));
        gameObjects.addElement(new ItemSprite(gameScene, 25*tileWidth, (5*tileHeight), 0));
        gameObjects.addElement(new ItemSprite(gameScene, 27*tileWidth, (5*tileHeight), 0));
        gameObjects.addElement(new ItemSprite(gameScene, 29*tileWidth, (5*tileHeight), 0));
        // Negative multiples put y below zero: -1*tileHeight is -tileHeight, and -2*tileHeight
        // is twice that.
        gameObjects.addElement(new Pickup(gameScene, 6*tileWidth, (-1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 7*tileWidth, (-1*tileHeight), 1));
        gameObjects.addElement(new Pickup(gameScene, 8*tileWidth, (-1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 9*tileWidth, (-1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 16*tileWidth, (1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 17*tileWidth, (1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 16*tileWidth, (2*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 17*tileWidth, (2*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 24*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 25*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 26*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 27*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 28*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 29*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 30*tileWidth, (-1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 35*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 36*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 37*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 36*tileWidth, (3*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 37*tileWidth, (3*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 35*tileWidth, (3*tileHeight), 2));
        // A 4x2 block: columns 49 to 52 on rows -2 and -1.
        gameObjects.addElement(new Pickup(gameScene, 49*tileWidth, (-2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 50*tileWidth, (-2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 51*tileWidth, (-2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 52*tileWidth, (-2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 49*tileWidth, (-1*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 50*tileWidth, (-1*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 51*tileWidth, (-1*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 52*tileWidth, (-1*tileHeight), 3));
        gameObjects.addElement(new Enemy(gameScene, 62*tileWidth, (3*tileHeight), 0, 1));
        gameObjects.addElement(new Enemy(gameScene, 65*tileWidth, (2*tileHeight), 0, 1));
        gameObjects.addElement(new Trap(gameScene, 8*tileWidth, (3*tileHeight), 1));
        gameObjects.addElement(new Trap(gameScene, 1*tileWidth, (2*tileHeight), 0));
        gameObjects.addElement(new TimedSprite(gameScene, 23*tileWidth, (1*tileHeight)));
        gameObjects.addElement(new TimedSprite(gameScene, 25*tileWidth, (0*tileHeight)));
        gameObjects.addElement(new TimedSprite(gameScene, 53*tileWidth, (1*tileHeight)));
        gameObjects.addElement(new TimedSprite(gameScene, 60*tileWidth, (1*tileHeight)));
        gameObjects.addElement(new Hazard2(gameScene, 10*tileWidth, (5*tileHeight), 3));
        // These two are pulled 3 pixels toward each other off the grid: (36*tileWidth)+3 and
        // (38*tileWidth)-3.
        gameObjects.addElement(new Hazard2(gameScene, (36*tileWidth)+3, (4*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, (38*tileWidth)-3, (4*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, 82*tileWidth, (4*tileHeight), 2));
        gameObjects.addElement(new Hazard2(gameScene, 83*tileWidth, (4*tileHeight), 2));
        // Walking and patrol enemies go into enemies, not gameObjects, so whatever processes that list
        // handles them.
        enemies.addElement(new WalkingEnemy(gameScene, 35*tileWidth, (1*tileHeight)));
        enemies.addElement(new WalkingEnemy(gameScene, 45*tileWidth, (3*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 25*tileWidth, (0*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 53*tileWidth, (-1*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 67*tileWidth, (1*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 75*tileWidth, (3*tileHeight)));
        // Added after the enemies. Vector keeps insertion order, so this trap is the last entry in
        // gameObjects, and 98*tileWidth is the largest x in this stage.
        gameObjects.addElement(new Trap(gameScene, 98*tileWidth, (4*tileHeight), 5));
        return;
    }
}
