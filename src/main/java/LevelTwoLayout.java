import java.io.IOException;

/**
 * Same ground loop, hill and cloud as BonusLayout, plus effects and enemies on the
 * lives/screenWidth grid.
 */
final class LevelTwoLayout extends LevelData {

    public LevelTwoLayout(GameScene background) throws IOException {
        load(background);

        // The ground tile width must be positive for this loop to end.
        for (int i = 0; i < mapWidth; i += imageBank.getTrapTileLayer().getWidth()) {
            platforms.addElement(new Scenery(background, null, imageBank.getTrapTileLayer(), i, background.screenHeight, 0, 0, 0));
        }
        platforms.addElement(new Scenery(background, imageBank.getMountain1Image(), null, mapWidth / 2, background.screenHeight - 120, 0, 0, 0));
        platforms.addElement(new Scenery(background, imageBank.getCloud1Image(), null, -imageBank.getCloud1Image().getWidth() / 2, background.screenHeight - 90, 0, 0, 0));
        // These bushes are placed at fixed offsets past screenWidth (10, 90 and 170, each 80
        // apart) at y 20, unlike BonusLayout's, which depend on mapWidth.
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, background.screenWidth + 90, 20, 0, -4, 0));
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, background.screenWidth + 10, 20, 0, -4, 0));
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, background.screenWidth + 170, 20, 0, -4, 0));

        // Both type 4 traps can show the help dialog, but the first one touched while
        // scene.reserved is set clears it for both.
        effects.addElement(new Trap(background, 24 * lives, 4 * screenWidth, 4));
        effects.addElement(new Trap(background, 68 * lives, 7 * screenWidth, 4));

        // Pickups come in small blocks: neighbouring x columns repeated on two y rows.
        effects.addElement(new Pickup(background, 6 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 7 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 8 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 6 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 7 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 8 * lives, 2 * screenWidth, 2));

        effects.addElement(new Pickup(background, 34 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(background, 35 * lives, 4 * screenWidth, 3));
        effects.addElement(new Pickup(background, 34 * lives, 5 * screenWidth, 3));
        effects.addElement(new Pickup(background, 35 * lives, 5 * screenWidth, 9));

        effects.addElement(new Pickup(background, 12 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 13 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 14 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 12 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 13 * lives, 2 * screenWidth, 1));
        effects.addElement(new Pickup(background, 14 * lives, 2 * screenWidth, 2));

        // The +16 moves these two columns off the plain lives grid.
        effects.addElement(new Pickup(background, 18 * lives + 16, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 19 * lives + 16, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 24 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 25 * lives, 1 * screenWidth, 2));

        effects.addElement(new Pickup(background, 18 * lives + 16, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 19 * lives + 16, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 24 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 25 * lives, 2 * screenWidth, 2));
        effects.addElement(new Pickup(background, 46 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 47 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 46 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(background, 47 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(background, 48 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 48 * lives, 3 * screenWidth, 3));
        effects.addElement(new Pickup(background, 52 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 53 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 62 * lives, 2 * screenWidth, 3));
        effects.addElement(new Pickup(background, 63 * lives, 2 * screenWidth, 3));

        effects.addElement(new Pickup(background, 67 * lives, 0 * screenWidth, 9));
        effects.addElement(new Pickup(background, 68 * lives, 0 * screenWidth, 1));
        effects.addElement(new Pickup(background, 69 * lives, 0 * screenWidth, 3));
        effects.addElement(new ItemSprite(background, 82 * lives, 4 * screenWidth, 1));
        // These Hazard2 x values are also shifted off the grid, by +16 and -3.
        effects.addElement(new Hazard2(background, 71 * lives + 16, 4 * screenWidth, 3));
        effects.addElement(new Hazard2(background, 84 * lives - 3, 7 * screenWidth, 1));
        effects.addElement(new Hazard2(background, 89 * lives - 3, 7 * screenWidth, 1));

        // Enemies go into tiles, not effects.
        tiles.addElement(new HomingEnemy(background, 25 * lives, 7 * screenWidth));
        tiles.addElement(new HomingEnemy(background, 58 * lives, 3 * screenWidth));
        tiles.addElement(new HomingEnemy(background, 31 * lives, 0 * screenWidth));
        tiles.addElement(new HomingEnemy(background, 77 * lives, 5 * screenWidth));
        tiles.addElement(new HomingEnemy(background, 96 * lives, 7 * screenWidth));
        tiles.addElement(new PatrolEnemy(background, 45 * lives, 3 * screenWidth));
        tiles.addElement(new PatrolEnemy(background, 87 * lives, 2 * screenWidth));

        // The type 5 gate is created last, so its sprite is drawn beneath every earlier Trap
        // sprite. Touching it while extraCounter is 3 sets scene.counter to 2.
        effects.addElement(new Trap(background, 98 * lives, 7 * screenWidth, 5));
    }
}
