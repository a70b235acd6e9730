import java.io.IOException;

/**
 * Stage layout: a ground strip first, then the stage objects. X positions are multiples of lives
 * and y positions are multiples of screenWidth.
 */
final class FirstStage extends LevelData {

    public FirstStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        // Lays ground tiles side by side from x 0 until mapWidth is covered, so the last tile may
        // extend past mapWidth. The tile image must have a positive width or this loop never ends.
        while (i < mapWidth) {
            platforms.addElement(new Scenery(gameScene, null, imageBank.getTrapTileLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getTrapTileLayer().getWidth();
        }
        effects.addElement(new Trap(gameScene, 50*lives, (4*screenWidth), 4));
        effects.addElement(new Trap(gameScene, 69*lives, (5*screenWidth), 4));
        effects.addElement(new ItemSprite(gameScene, 35*lives, (3*screenWidth), 4));
        effects.addElement(new ItemSprite(gameScene, 86*lives, (3*screenWidth), 8));
        effects.addElement(new ItemSprite(gameScene, 91*lives, (3*screenWidth), 4));
        effects.addElement(new ItemSprite(gameScene, 23*lives, (5*screenWidth), 0));
        effects.addElement(new ItemSprite(gameScene, 25*lives, (5*screenWidth), 0));
        effects.addElement(new ItemSprite(gameScene, 27*lives, (5*screenWidth), 0));
        effects.addElement(new ItemSprite(gameScene, 29*lives, (5*screenWidth), 0));
        // Negative multiples put y below zero: -1*screenWidth is -screenWidth, and -2*screenWidth
        // is twice that.
        effects.addElement(new Pickup(gameScene, 6*lives, (-1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 7*lives, (-1*screenWidth), 1));
        effects.addElement(new Pickup(gameScene, 8*lives, (-1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 9*lives, (-1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 16*lives, (1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 17*lives, (1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 16*lives, (2*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 17*lives, (2*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 24*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 25*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 26*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 27*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 28*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 29*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 30*lives, (-1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 35*lives, (2*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 36*lives, (2*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 37*lives, (2*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 36*lives, (3*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 37*lives, (3*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 35*lives, (3*screenWidth), 2));
        // A 4x2 block: columns 49 to 52 on rows -2 and -1.
        effects.addElement(new Pickup(gameScene, 49*lives, (-2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 50*lives, (-2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 51*lives, (-2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 52*lives, (-2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 49*lives, (-1*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 50*lives, (-1*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 51*lives, (-1*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 52*lives, (-1*screenWidth), 3));
        effects.addElement(new Enemy(gameScene, 62*lives, (3*screenWidth), 0, 1));
        effects.addElement(new Enemy(gameScene, 65*lives, (2*screenWidth), 0, 1));
        effects.addElement(new Trap(gameScene, 8*lives, (3*screenWidth), 1));
        effects.addElement(new Trap(gameScene, 1*lives, (2*screenWidth), 0));
        effects.addElement(new TimedSprite(gameScene, 23*lives, (1*screenWidth)));
        effects.addElement(new TimedSprite(gameScene, 25*lives, (0*screenWidth)));
        effects.addElement(new TimedSprite(gameScene, 53*lives, (1*screenWidth)));
        effects.addElement(new TimedSprite(gameScene, 60*lives, (1*screenWidth)));
        effects.addElement(new Hazard2(gameScene, 10*lives, (5*screenWidth), 3));
        // These two are pulled 3 pixels toward each other off the grid: (36*lives)+3 and
        // (38*lives)-3.
        effects.addElement(new Hazard2(gameScene, (36*lives)+3, (4*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, (38*lives)-3, (4*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, 82*lives, (4*screenWidth), 2));
        effects.addElement(new Hazard2(gameScene, 83*lives, (4*screenWidth), 2));
        // Walking and patrol enemies go into tiles, not effects, so whatever processes that list
        // handles them.
        tiles.addElement(new WalkingEnemy(gameScene, 35*lives, (1*screenWidth)));
        tiles.addElement(new WalkingEnemy(gameScene, 45*lives, (3*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 25*lives, (0*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 53*lives, (-1*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 67*lives, (1*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 75*lives, (3*screenWidth)));
        // Added after the tiles. Vector keeps insertion order, so this trap is the last entry in
        // effects, and 98*lives is the largest x in this stage.
        effects.addElement(new Trap(gameScene, 98*lives, (4*screenWidth), 5));
        return;
    }
}
