import java.io.IOException;

/**
 * Layout for one level: a ground strip, then effects and enemies placed on a grid that uses lives
 * as the x step and screenWidth as the y step.
 */
final class LevelOneLayout extends LevelData {

    public LevelOneLayout(GameScene background) throws IOException {
        // load(background) runs before mapWidth, imageBank, lives, screenWidth or the element lists
        // are read below.
        load(background);

        // Ground tiles are laid edge to edge from x 0 while the start is below mapWidth, so the
        // last tile may overhang. For example, mapWidth 500 with 64-wide tiles gives starts 0 to
        // 448: eight tiles, ending at 512. The tile width must be positive or this loop never
        // ends.
        for (int i = 0; i < mapWidth; i += imageBank.getTrapTileLayer().getWidth()) {
            platforms.addElement(new Scenery(background, null, imageBank.getTrapTileLayer(), i, background.screenHeight, 0, 0, 0));
        }

        // Each Trap inserts its sprite at layers.getSize() - 1, so creation order sets draw order:
        // a later trap is drawn beneath earlier ones but above the last layer.
        effects.addElement(new Trap(background, 32 * lives, 5 * screenWidth, 4));
        effects.addElement(new ItemSprite(background, 59 * lives, 3 * screenWidth, 0));
        effects.addElement(new ItemSprite(background, 61 * lives, 3 * screenWidth, 1));
        effects.addElement(new ItemSprite(background, 63 * lives, 3 * screenWidth, 0));
        effects.addElement(new ItemSprite(background, 59 * lives, 4 * screenWidth, 5));
        effects.addElement(new ItemSprite(background, 61 * lives, 4 * screenWidth, 5));
        effects.addElement(new ItemSprite(background, 63 * lives, 4 * screenWidth, 6));

        effects.addElement(new Pickup(background, 5 * lives, 3 * screenWidth, 1));
        effects.addElement(new Pickup(background, 11 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 12 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 13 * lives, 1 * screenWidth, 2));
        effects.addElement(new Pickup(background, 21 * lives, 0 * screenWidth, 9));
        effects.addElement(new Pickup(background, 30 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(background, 31 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(background, 32 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(background, 33 * lives, 3 * screenWidth, 5));
        effects.addElement(new Pickup(background, 30 * lives, 4 * screenWidth, 5));
        effects.addElement(new Pickup(background, 31 * lives, 4 * screenWidth, 5));
        effects.addElement(new Pickup(background, 32 * lives, 4 * screenWidth, 5));
        effects.addElement(new Pickup(background, 33 * lives, 4 * screenWidth, 5));
        // These three pickups get a negative start y of -screenWidth.
        effects.addElement(new Pickup(background, 45 * lives, -1 * screenWidth, 1));
        effects.addElement(new Pickup(background, 46 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(background, 47 * lives, -1 * screenWidth, 6));
        effects.addElement(new Pickup(background, 51 * lives, 2 * screenWidth, 6));
        effects.addElement(new Pickup(background, 53 * lives, 2 * screenWidth, 6));
        effects.addElement(new Pickup(background, 55 * lives, 2 * screenWidth, 6));
        effects.addElement(new Pickup(background, 57 * lives, 2 * screenWidth, 6));
        effects.addElement(new Pickup(background, 50 * lives, 3 * screenWidth, 6));
        effects.addElement(new Pickup(background, 52 * lives, 3 * screenWidth, 6));
        effects.addElement(new Pickup(background, 54 * lives, 3 * screenWidth, 6));
        effects.addElement(new Pickup(background, 56 * lives, 3 * screenWidth, 6));
        effects.addElement(new Trap(background, 8 * lives, 5 * screenWidth, 1));
        effects.addElement(new Trap(background, 35 * lives, 1 * screenWidth, 0));
        effects.addElement(new TimedSprite(background, 20 * lives, 1 * screenWidth));
        effects.addElement(new Trap(background, 2 * lives, 5 * screenWidth, 2));

        tiles.addElement(new HomingEnemy(background, 16 * lives, 4 * screenWidth));
        tiles.addElement(new HomingEnemy(background, 66 * lives, 0 * screenWidth));
        tiles.addElement(new PatrolEnemy(background, 20 * lives, 0 * screenWidth));
        tiles.addElement(new PatrolEnemy(background, 43 * lives, 1 * screenWidth));

        // The Npc is added after the enemies, so it is the last entry in effects.
        effects.addElement(new Npc(background, 68 * lives, 0 * screenWidth, 2));
    }
}
