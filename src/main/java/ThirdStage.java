import java.io.IOException;

final class ThirdStage extends LevelData {

    public ThirdStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        while (i < mapWidth) {
            platforms.addElement(new Scenery(gameScene, null, imageBank.getTrapTileLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getTrapTileLayer().getWidth();
        }
        // The tall backdrop sits near the right end, at mapWidth - 30 and 120 above screenHeight.
        platforms.addElement(new Scenery(gameScene, imageBank.getMountain2Image(), null, mapWidth - 30, gameScene.screenHeight - 120, 0, 0, 0));
        // Starts left of 0; for example, a 100-pixel-wide backdrop gives x = -50 - 20 = -70.
        platforms.addElement(new Scenery(gameScene, imageBank.getMountain1Image(), null, -(imageBank.getMountain1Image().getWidth() / 2) - 20, gameScene.screenHeight - 90, 0, 0, 0));
        // Three fast sky images start at screenWidth + 10, + 90 and + 170, 80 apart. Their sixth
        // argument is -10, where the second stage's sky uses -2.
        platforms.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, gameScene.screenWidth + 90, 20, 0, -10, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, gameScene.screenWidth + 10, 20, 0, -10, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getCloud2Image(), null, 170+gameScene.screenWidth, 20, 0, -10, 0));
        // A run along row 7 from column 36 to 45; column 41 uses type 1 instead of 3.
        effects.addElement(new Pickup(gameScene, 36*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 37*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 38*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 39*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 40*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 41*lives, (7*screenWidth), 1));
        effects.addElement(new Pickup(gameScene, 42*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 43*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 44*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 45*lives, (7*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 62*lives, (2*screenWidth), 1));
        effects.addElement(new Pickup(gameScene, 49*lives, (6*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 50*lives, (6*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 51*lives, (6*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 52*lives, (6*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 53*lives, (6*screenWidth), 2));
        // Columns 14 to 19 on row 3, with column 16 using type 1.
        effects.addElement(new Pickup(gameScene, 14*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 15*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 16*lives, (3*screenWidth), 1));
        effects.addElement(new Pickup(gameScene, 17*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 18*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 19*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 72*lives, (2*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 73*lives, (2*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 74*lives, (2*screenWidth), 2));
        // Every other column (71, 73, 75) on row 3, next to the 72 to 74 run on row 2.
        effects.addElement(new Pickup(gameScene, 71*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 73*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 75*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 90*lives, (4*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 91*lives, (4*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 92*lives, (4*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 93*lives, (4*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 94*lives, (4*screenWidth), 3));
        effects.addElement(new Hazard2(gameScene, 38*lives, (9*screenWidth), 2));
        effects.addElement(new Hazard2(gameScene, 41*lives, (9*screenWidth), 2));
        // Pushed 8 pixels apart off the grid: (50*lives)-8 and (51*lives)+8.
        effects.addElement(new Hazard2(gameScene, (50*lives)-8, (4*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, (51*lives)+8, (4*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, (60*lives)+8, (3*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, 15*lives, (5*screenWidth), 2));
        effects.addElement(new Hazard2(gameScene, 17*lives, (5*screenWidth), 2));
        // The tiles list holds the homing and patrol enemies.
        tiles.addElement(new HomingEnemy(gameScene, 10*lives, (7*screenWidth)));
        tiles.addElement(new HomingEnemy(gameScene, 38*lives, (2*screenWidth)));
        tiles.addElement(new HomingEnemy(gameScene, 100*lives, (4*screenWidth)));
        tiles.addElement(new HomingEnemy(gameScene, 109*lives, (3*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 9*lives, (5*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 21*lives, (1*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 30*lives, (3*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 37*lives, (5*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 48*lives, (6*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 68*lives, (2*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 92*lives, (4*screenWidth)));
        // The final trap is at 118*lives, the largest x in this stage, and is added last.
        effects.addElement(new Trap(gameScene, 118*lives, (8*screenWidth), 5));
        return;
    }
}
