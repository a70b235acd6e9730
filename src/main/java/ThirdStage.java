/*
 * Builds the third stage by filling the inherited lists. A ground strip, two backdrops and three
 * clouds go into backActors, pickups and hazards into gameObjects, and homing and patrol enemies
 * into enemies, with one final trap added last. Most pickups sit in runs of consecutive columns,
 * several with a single kind-1 pickup in the middle. Positions are tile multiples with a few fixed
 * pixel offsets. Any IOException from a constructor propagates to the caller.
 */
import java.io.IOException;

final class ThirdStage extends LevelData {

    public ThirdStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        // The ground loop works as in the other stages; it ends only if the tile image has a
        // positive width.
        while (i < screenWidth) {
            backActors.addElement(new Scenery(gameScene, null, imageBank.getMorningLowColumnLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getMorningLowColumnLayer().getWidth();
        }
        // The tall backdrop sits near the right end, at screenWidth - 30 and 120 above screenHeight.
        backActors.addElement(new Scenery(gameScene, imageBank.getMountain2Image(), null, screenWidth - 30, gameScene.screenHeight - 120, 0, 0, 0));
        // x is -(w / 2) - 20 for an image w pixels wide; for example, a 100-pixel image gives -70,
        // left of x 0.
        backActors.addElement(new Scenery(gameScene, imageBank.getMountain1Image(), null, -(imageBank.getMountain1Image().getWidth() / 2) - 20, gameScene.screenHeight - 90, 0, 0, 0));
        // The three clouds sit at screenWidth + 90, + 10 and + 170, all at y 20, with -10 in the
        // argument slot where the second stage passes -2.
        backActors.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, gameScene.screenWidth + 90, 20, 0, -10, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, gameScene.screenWidth + 10, 20, 0, -10, 0));
        backActors.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, 170+gameScene.screenWidth, 20, 0, -10, 0));
        // Ten pickups run along row 7, columns 36 to 45; all are kind 3 except the kind-1 pickup
        // at column 41.
        gameObjects.addElement(new Pickup(gameScene, 36*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 37*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 38*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 39*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 40*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 41*tileWidth, (7*tileHeight), 1));
        gameObjects.addElement(new Pickup(gameScene, 42*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 43*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 44*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 45*tileWidth, (7*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 62*tileWidth, (2*tileHeight), 1));
        // Five kind-2 pickups cover columns 49 to 53 on row 6.
        gameObjects.addElement(new Pickup(gameScene, 49*tileWidth, (6*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 50*tileWidth, (6*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 51*tileWidth, (6*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 52*tileWidth, (6*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 53*tileWidth, (6*tileHeight), 2));
        // Row 3, columns 14 to 19, holds kind-3 pickups, except for the kind-1 pickup at column
        // 16.
        gameObjects.addElement(new Pickup(gameScene, 14*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 15*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 16*tileWidth, (3*tileHeight), 1));
        gameObjects.addElement(new Pickup(gameScene, 17*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 18*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 19*tileWidth, (3*tileHeight), 3));
        // Kind-2 pickups sit on columns 72 to 74 of row 2, and kind-3 pickups on columns 71, 73
        // and 75 of row 3.
        gameObjects.addElement(new Pickup(gameScene, 72*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 73*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 74*tileWidth, (2*tileHeight), 2));
        gameObjects.addElement(new Pickup(gameScene, 71*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 73*tileWidth, (3*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 75*tileWidth, (3*tileHeight), 3));
        // Five kind-3 pickups fill row 4, columns 90 to 94.
        gameObjects.addElement(new Pickup(gameScene, 90*tileWidth, (4*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 91*tileWidth, (4*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 92*tileWidth, (4*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 93*tileWidth, (4*tileHeight), 3));
        gameObjects.addElement(new Pickup(gameScene, 94*tileWidth, (4*tileHeight), 3));
        // Row 9 is the lowest row used in this stage.
        gameObjects.addElement(new Hazard2(gameScene, 38*tileWidth, (9*tileHeight), 2));
        gameObjects.addElement(new Hazard2(gameScene, 41*tileWidth, (9*tileHeight), 2));
        // Pushed 8 pixels apart off the grid: (50*tileWidth)-8 and (51*tileWidth)+8.
        gameObjects.addElement(new Hazard2(gameScene, (50*tileWidth)-8, (4*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, (51*tileWidth)+8, (4*tileHeight), 1));
        // This hazard sits 8 pixels right of column 60.
        gameObjects.addElement(new Hazard2(gameScene, (60*tileWidth)+8, (3*tileHeight), 1));
        gameObjects.addElement(new Hazard2(gameScene, 15*tileWidth, (5*tileHeight), 2));
        gameObjects.addElement(new Hazard2(gameScene, 17*tileWidth, (5*tileHeight), 2));
        // The enemies list holds the homing and patrol enemies.
        enemies.addElement(new HomingEnemy(gameScene, 10*tileWidth, (7*tileHeight)));
        enemies.addElement(new HomingEnemy(gameScene, 38*tileWidth, (2*tileHeight)));
        // The homing enemies at columns 100 and 109 lie past every pickup and hazard, which end at
        // column 94.
        enemies.addElement(new HomingEnemy(gameScene, 100*tileWidth, (4*tileHeight)));
        enemies.addElement(new HomingEnemy(gameScene, 109*tileWidth, (3*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 9*tileWidth, (5*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 21*tileWidth, (1*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 30*tileWidth, (3*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 37*tileWidth, (5*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 48*tileWidth, (6*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 68*tileWidth, (2*tileHeight)));
        enemies.addElement(new PatrolEnemy(gameScene, 92*tileWidth, (4*tileHeight)));
        // The final trap is at 118*tileWidth, the largest x in this stage, and is added last.
        gameObjects.addElement(new Trap(gameScene, 118*tileWidth, (8*tileHeight), 5));
        return;
    }
}
