import java.io.IOException;

/**
 * Same ground strip as the first stage, plus a backdrop, sky and low scenery added before the
 * gameplay objects.
 */
final class SecondStage extends LevelData {

    public SecondStage(GameScene gameScene) throws IOException {
        super();
        load(gameScene);
        int i = 0;
        while (i < mapWidth) {
            // Ground tiles run from x 0 until mapWidth is covered; this needs a positive tile
            // width.
            platforms.addElement(new Scenery(gameScene, null, imageBank.getTrapTileLayer(), i, gameScene.screenHeight, 0, 0, 0));
            i += imageBank.getTrapTileLayer().getWidth();
        }
        // The backdrop is centred horizontally on the map, 90 pixels above screenHeight.
        platforms.addElement(new Scenery(gameScene, imageBank.getMountain1Image(), null, mapWidth / 2, gameScene.screenHeight - 90, 0, 0, 0));
        // Both sky images start to the right of screenWidth, 90 pixels apart, and both pass -2 as
        // the sixth argument.
        platforms.addElement(new Scenery(gameScene, imageBank.getCloud1Image(), null, gameScene.screenWidth + 10, 20, 0, -2, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getCloud1Image(), null, gameScene.screenWidth + 100, 20, 0, -2, 0));
        // Low scenery sits at fixed pixel x positions, not grid multiples, all at y 229.
        platforms.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 64, 229, 0, 2, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 832, 229, 0, 2, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 896, 229, 0, 2, 0));
        platforms.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1184, 229, 0, 2, 0));
        // The last two go into objects instead of platforms, so they are handled with that list.
        objects.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1632, 229, 0, 2, 0));
        objects.addElement(new Scenery(gameScene, imageBank.getTree1Image(), null, 1728, 229, 0, 2, 0));
        effects.addElement(new Trap(gameScene, 43*lives, (7*screenWidth), 4));
        effects.addElement(new Trap(gameScene, (86*lives)-8, (6*screenWidth), 4));
        effects.addElement(new ItemSprite(gameScene, 5*lives, (4*screenWidth), 1));
        effects.addElement(new ItemSprite(gameScene, 15*lives, (4*screenWidth), 6));
        effects.addElement(new ItemSprite(gameScene, 62*lives, (4*screenWidth), 2));
        effects.addElement(new ItemSprite(gameScene, 86*lives, (4*screenWidth), 2));
        effects.addElement(new ItemSprite(gameScene, 1*lives, (4*screenWidth), 0));
        effects.addElement(new ItemSprite(gameScene, 2*lives, (4*screenWidth), 0));
        // A 3x2 block: columns 1 to 3 on rows 2 and 3.
        effects.addElement(new Pickup(gameScene, 1*lives, (2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 2*lives, (2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 3*lives, (2*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 1*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 2*lives, (3*screenWidth), 3));
        effects.addElement(new Pickup(gameScene, 3*lives, (3*screenWidth), 3));
        // Staggered rows: even columns 10 to 14 on row 0 and odd columns 9 to 15 on row 1.
        effects.addElement(new Pickup(gameScene, 10*lives, (0*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 12*lives, (0*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 14*lives, (0*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 9*lives, (1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 11*lives, (1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 13*lives, (1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 15*lives, (1*screenWidth), 2));
        effects.addElement(new Pickup(gameScene, 23*lives, (3*screenWidth), 9));
        effects.addElement(new Pickup(gameScene, 44*lives, (0*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 45*lives, (0*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 44*lives, (1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 45*lives, (1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 63*lives, (3*screenWidth), 4));
        // Its y is 16 less than row 7, off the grid.
        effects.addElement(new Pickup(gameScene, 64*lives, (7*screenWidth)-16, 1));
        effects.addElement(new Pickup(gameScene, 64*lives, (3*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 72*lives, (3*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 73*lives, (3*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 83*lives, (-1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 84*lives, (-1*screenWidth), 4));
        effects.addElement(new Pickup(gameScene, 89*lives, (-1*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, 21*lives, (7*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, 48*lives, (2*screenWidth), 2));
        effects.addElement(new Hazard2(gameScene, 83*lives, (6*screenWidth), 1));
        effects.addElement(new Hazard2(gameScene, 90*lives, (6*screenWidth), 1));
        effects.addElement(new Enemy(gameScene, 93*lives, (6*screenWidth), 0, 1));
        // Homing enemies go only into the tiles list.
        tiles.addElement(new HomingEnemy(gameScene, 20*lives, (7*screenWidth)));
        tiles.addElement(new HomingEnemy(gameScene, 29*lives, (7*screenWidth)));
        tiles.addElement(new HomingEnemy(gameScene, 36*lives, (7*screenWidth)));
        // Offset 16 pixels from column 12.
        tiles.addElement(new WalkingEnemy(gameScene, (12*lives)+16, (3*screenWidth)));
        tiles.addElement(new WalkingEnemy(gameScene, 53*lives, (-1*screenWidth)));
        tiles.addElement(new WalkingEnemy(gameScene, 68*lives, (4*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 23*lives, (2*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 86*lives, (-1*screenWidth)));
        tiles.addElement(new PatrolEnemy(gameScene, 64*lives, (0*screenWidth)));
        // The Npc is the last effect, at the largest x in this stage (98*lives).
        effects.addElement(new Npc(gameScene, 98*lives, (6*screenWidth), 1));
        return;
    }
}
