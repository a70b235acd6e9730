import java.io.IOException;

final class LevelLayoutThree extends LevelData
{

    /**
     * Tile strips and obstacle layout for this stage.
     */
    public LevelLayoutThree(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields such as mapWidth, lives,
        // screenWidth and imageBank.
        load(stage);

        int col;

        // Tile the play floor
        for (col = 0; col < mapWidth;
             col += imageBank.getTrapTileLayer().getWidth())
        {
            // Columns step by the width of the same floorImage they place, from 0 until x reaches
            // mapWidth.
            platforms.addElement(new Scenery(stage, null,
                                             imageBank.getTrapTileLayer(), col,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Traps
        effects.addElement(new Trap(stage, 10 * lives + 16,
                                          7 * screenWidth, 6));
        effects.addElement(new Trap(stage, 39 * lives,
                                          9 * screenWidth, 6));
        effects.addElement(new Trap(stage, 67 * lives,
                                          5 * screenWidth, 6));

        effects.addElement(new Trap(stage, 25 * lives,
                                          8 * screenWidth, 2));
        effects.addElement(new Trap(stage, 31 * lives,
                                          8 * screenWidth, 1));

        effects.addElement(new Trap(stage, 79 * lives,
                                          0 * screenWidth, 2));
        // 87 * lives - 16 lies 16 before step 87.
        effects.addElement(new Trap(stage, 87 * lives - 16,
                                          2 * screenWidth, 3));

        effects.addElement(new Trap(stage, 79 * lives,
                                          3 * screenWidth, 0));

        effects.addElement(new TimedSprite(stage,
                                                 36 * lives, 6 * screenWidth));
        // Steps 93, 96 and 99 pair with rows 4, 2 and 0, so each 3 steps drops 2 rows.
        effects.addElement(new TimedSprite(stage,
                                                 93 * lives, 4 * screenWidth));
        effects.addElement(new TimedSprite(stage,
                                                 96 * lives, 2 * screenWidth));
        effects.addElement(new TimedSprite(stage, 99 * lives, 0));

        // Item sprites
        effects.addElement(new ItemSprite(stage,
                                                62 * lives, 7 * screenWidth, 7));
        effects.addElement(new ItemSprite(stage,
                                                63 * lives, 7 * screenWidth, 3));

        // Step 100 is the farthest x of any placement in this stage.
        effects.addElement(new Trap(stage, 100 * lives, 0, 5));

        // Pickups
        effects.addElement(new Pickup(stage, 26 * lives,
                                             5 * screenWidth, 1));
        effects.addElement(new Pickup(stage, 39 * lives,
                                             2 * screenWidth, 1));
        effects.addElement(new Pickup(stage, 63 * lives - 16,
                                             3 * screenWidth, 1));

        // Turrets
        tiles.addElement(new Turret(stage, 14 * lives,
                                                 4 * screenWidth, 0));
        tiles.addElement(new Turret(stage, 24 * lives,
                                                 6 * screenWidth, 0));
        tiles.addElement(new Turret(stage, 20 * lives,
                                                 7 * screenWidth, 1));
        tiles.addElement(new Turret(stage, 41 * lives,
                                                 7 * screenWidth, 0));
        // Row 0 is written without the screenWidth factor, and 0 * screenWidth would give the
        // same.
        tiles.addElement(new Turret(stage, 69 * lives, 0, 0));
        tiles.addElement(new Turret(stage, 59 * lives,
                                                 7 * screenWidth, 1));
    }
}
