import java.io.IOException;

/**
 * Stage layout.
 */
final class LevelLayoutOne extends LevelData
{

    public LevelLayoutOne(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields of this object such as
        // mapWidth, lives, screenWidth and imageBank.
        load(stage);
        int rowY;

        // Tile the base row of ground blocks
        for (int col = 0; col < mapWidth;
             col += imageBank.getTrapLayer().getWidth())
        {
            // Columns sit at 0, w, 2w and so on for the floor tile width w until x reaches
            // mapWidth, all at y stage.screenHeight.
            platforms.addElement(new Scenery(stage, null,
                                             imageBank.getTrapTileLayer(), col,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Row of scenery across the screen width
        rowY = 8 * screenWidth;
        // Pieces are 32 units apart across stage.screenWidth, so a 240-wide screen gives 8 pieces
        // at x 0 to 224.
        for (int x = 0; x < stage.screenWidth; x += 32)
        {
            objects.addElement(new Scenery(stage, null,
                                           imageBank.getFireFlowLayer(), x, rowY,
                                           1, 1, 3));
        }

        // Traps
        effects.addElement(new Trap(stage, 22 * lives,
                                          6 * screenWidth, 6));
        // Placements use x = step * lives and y = row * screenWidth. Entries need not be in x
        // order, and the traps below come after obstacles with smaller steps.
        effects.addElement(new Trap(stage, 35 * lives,
                                          6 * screenWidth, 6));

        // Obstacles
        effects.addElement(new Hazard2(stage, 12 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 13 * lives,
                                                 9 * screenWidth, 4));
        // The +16 and -16 terms shift by a fixed amount without changing the step, so 17 * lives +
        // 16 sits 16 past step 17.
        effects.addElement(new Hazard2(stage, 17 * lives + 16,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 21 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 23 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 27 * lives - 16,
                                                 9 * screenWidth, 4));

        effects.addElement(new Hazard2(stage, 45 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 46 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 53 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 54 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 63 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 65 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 67 * lives,
                                                 9 * screenWidth, 4));
        effects.addElement(new Hazard2(stage, 69 * lives,
                                                 9 * screenWidth, 4));

        // Traps and timed sprites
        effects.addElement(new Trap(stage, 25 * lives,
                                          1 * screenWidth, 0));
        effects.addElement(new Trap(stage, 48 * lives,
                                          7 * screenWidth, 1));
        effects.addElement(new Trap(stage, 61 * lives,
                                          6 * screenWidth, 0));
        effects.addElement(new Trap(stage, 62 * lives,
                                          2 * screenWidth, 2));
        effects.addElement(new Trap(stage, 71 * lives,
                                          5 * screenWidth, 1));
        effects.addElement(new TimedSprite(stage, 53 * lives,
                                                  6 * screenWidth));
        // At step 74 this trap shares the farthest x in the stage with the last turret.
        effects.addElement(new Trap(stage, 74 * lives,
                                          4 * screenWidth, 5));

        // Pickups
        effects.addElement(new Pickup(stage, 24 * lives,
                                             -2 * screenWidth, 1));
        // The pickup above uses row -2, the only row on the other side of 0 from the rest.
        effects.addElement(new Pickup(stage, 41 * lives,
                                             6 * screenWidth, 1));
        effects.addElement(new Pickup(stage, 68 * lives,
                                             4 * screenWidth, 1));

        // Turrets
        tiles.addElement(new Turret(stage, 21 * lives + 16,
                                                 1 * screenWidth, 1));
        // Turrets go into tiles rather than effects, and they are listed out of x order.
        tiles.addElement(new Turret(stage, 37 * lives,
                                                  2 * screenWidth, 0));
        tiles.addElement(new Turret(stage, 59 * lives,
                                                  6 * screenWidth, 0));
        tiles.addElement(new Turret(stage, 43 * lives,
                                                  7 * screenWidth, 1));
        tiles.addElement(new Turret(stage, 74 * lives,
                                                  4 * screenWidth, 0));
    }
}
