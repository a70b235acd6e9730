/*
 * Builds the second stage by filling the inherited lists. First come a ground strip and scenery;
 * then traps, items, pickups and hazards go into gameObjects, and walking, homing and patrol
 * enemies go into enemies, with an Npc added last. Grid positions are a column times tileWidth or
 * a row times tileHeight, and a few are nudged by fixed pixel offsets. Any IOException thrown by a
 * constructor propagates out of this one.
 */
import java.io.IOException;

final class SecondStage extends LevelData {

    public SecondStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        while (i < screenWidth) {
            // Ground tiles run from x 0 until screenWidth is covered; this needs a positive tile
            // width.
            backActors.addElement(new Scenery(gameScene, null, imageBank.getMorningLowColumnLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getMorningLowColumnLayer().getWidth();
        }
        // The backdrop is centred horizontally on the screen, 90 pixels above screenHeight.
        backActors.addElement(new Scenery(gameScene, imageBank.getMountain1Image(), null, screenWidth / 2, gameScene.screenHeight - 90, 0, 0, 0));
        // Both clouds start past the right screen edge, at screenWidth + 10 and screenWidth + 100,
        // 90 pixels apart at y 20.
        backActors.addElement(new Scenery(gameScene, imageBank.getCloud1Image(), null, gameScene.screenWidth + 10, 20, 0, -2, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getCloud1Image(), null, gameScene.screenWidth + 100, 20, 0, -2, 0));
        // The trees use fixed pixel x positions rather than tile multiples, and all sit at y 229.
        backActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 64, 229, 0, 2, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 832, 229, 0, 2, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 896, 229, 0, 2, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1184, 229, 0, 2, 0));
        // The last two go into frontActors instead of backActors, so they are handled with that list.
        frontActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1632, 229, 0, 2, 0));
        frontActors.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1728, 229, 0, 2, 0));
        gameObjects.addElement(new Trap(gameScene, 43*tileWidth, (7*tileHeight), 4));
        // This trap sits 8 pixels left of column 86.
        gameObjects.addElement(new Trap(gameScene, (86*tileWidth)-8, (6*tileHeight), 4));
        gameObjects.addElement(new ItemSprite(gameScene, 5*tileWidth, (4*tileHeight), 1));
        gameObjects.addElement(new ItemSprite(gameScene, 15*tileWidth, (4*tileHeight), 6));
        gameObjects.addElement(new ItemSprite(gameScene, 62*tileWidth, (4*tileHeight), 2));
        gameObjects.addElement(new ItemSprite(gameScene, 86*tileWidth, (4*tileHeight), 2));
        gameObjects.addElement(new ItemSprite(gameScene, 1*tileWidth, (4*tileHeight), 0));
        gameObjects.addElement(new ItemSprite(gameScene, 2*tileWidth, (4*tileHeight), 0));
        // Six kind-3 pickups form a 3 by 2 block: columns 1 to 3 on rows 2 and 3.
        gameObjects.addElement(new Pickup(gameScene, 1*tileWidth, (2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 2*tileWidth, (2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 3*tileWidth, (2*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 1*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 2*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 3*tileWidth, (3*tileHeight), 3));
        // These pickups form a zig-zag: the even columns 10, 12 and 14 sit on row 0, and the odd
        // columns 9 to 15 sit on row 1.
        gameObjects.addElement(new Pickup(gameScene, 10*tileWidth, (0*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 12*tileWidth, (0*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 14*tileWidth, (0*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 9*tileWidth, (1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 11*tileWidth, (1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 13*tileWidth, (1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 15*tileWidth, (1*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 23*tileWidth, (3*tileHeight), 9));
        // A 2 by 2 block of kind-4 pickups covers columns 44 and 45 on rows 0 and 1.
        gameObjects.addElement(new Pickup(gameScene, 44*tileWidth, (0*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 45*tileWidth, (0*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 44*tileWidth, (1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 45*tileWidth, (1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 63*tileWidth, (3*tileHeight), 4));
        // This pickup sits 16 pixels above row 7; with a tileHeight of 16, that gives 112 - 16 =
        // 96.
        gameObjects.addElement(new Pickup(gameScene, 64*tileWidth, (7*tileHeight)-16, 1));
        gameObjects.addElement(new Pickup(gameScene, 64*tileWidth, (3*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 72*tileWidth, (3*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 73*tileWidth, (3*tileHeight), 4));
        // Row -1 puts these pickups at y = -tileHeight, above row 0.
        gameObjects.addElement(new Pickup(gameScene, 83*tileWidth, (-1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 84*tileWidth, (-1*tileHeight), 4));
        gameObjects.addElement(new Pickup(gameScene, 89*tileWidth, (-1*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, 21*tileWidth, (7*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, 48*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Hazard2(gameScene, 83*tileWidth, (6*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, 90*tileWidth, (6*tileHeight), 1));
        // Enemy goes into gameObjects, unlike the classes placed in enemies below.
        gameObjects.addElement(new Enemy(gameScene, 93*tileWidth, (6*tileHeight), 0, 1));
        // Homing enemies go only into the enemies list.
        enemies.addElement(new HomingEnemy(gameScene, 20*tileWidth, (7*tileHeight)));
        enemies.addElement(new HomingEnemy(gameScene, 29*tileWidth, (7*tileHeight)));
        enemies.addElement(new HomingEnemy(gameScene, 36*tileWidth, (7*tileHeight)));
        // This walking enemy sits 16 pixels right of column 12.
        enemies.addElement(new WalkingEnemy(gameScene, (12*tileWidth)+16, (3*tileHeight)));
        // Row -1 gives y = -tileHeight for this walking enemy.
        enemies.addElement(new WalkingEnemy(gameScene, 53*tileWidth, (-1*tileHeight)));
        enemies.addElement(new WalkingEnemy(gameScene, 68*tileWidth, (4*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 23*tileWidth, (2*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 86*tileWidth, (-1*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 64*tileWidth, (0*tileHeight)));
        // The Npc is the last game object, at the largest x in this stage (98*tileWidth).
        gameObjects.addElement(new Npc(gameScene, 98*tileWidth, (6*tileHeight), 1));
        return;
    }
}
