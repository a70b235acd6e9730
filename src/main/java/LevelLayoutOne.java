import java.io.IOException;

/**
 * Stage layout.
 */
final class LevelLayoutOne extends LevelData
{

    public LevelLayoutOne(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields of this object such as
        // screenWidth, tileWidth, tileHeight and imageBank.
        load(stage);
        int rowY;

        // Tile the base row of ground blocks
        for (int col = 0; col < screenWidth;
             col += imageBank.getMorningHighColumnLayer().getWidth())
        {
            // Columns sit at 0, w, 2w and so on for the floor tile width w until x reaches
            // screenWidth, all at y stage.screenHeight.
            backActors.addElement(new Scenery(stage, null,
                                             imageBank.getMorningLowColumnLayer(), col,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Row of scenery across the screen width
        rowY = 8 * tileHeight;
        // Pieces are 32 units apart across stage.screenWidth, so a 240-wide screen gives 8 pieces
        // at x 0 to 224.
        for (int x = 0; x < stage.screenWidth; x += 32)
        {
            frontActors.addElement(new Scenery(stage, null,
                                           imageBank.getFireFlowLayer(), x, rowY,
                                           1, 1, 3));
        }

        // Traps
        gameObjects.addElement(new Trap(stage, 22 * tileWidth,
                                          6 * tileHeight, 6));
        // Placements use x = step * tileWidth and y = row * tileHeight. Entries need not be in x
        // order, and the traps below come after obstacles with smaller steps.
        gameObjects.addElement(new Trap(stage, 35 * tileWidth,
                                          6 * tileHeight, 6));

        // Obstacles
        gameObjects.addElement(new Hazard2(stage, 12 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 13 * tileWidth,
                                                 9 * tileHeight, 4));
        // The +16 and -16 terms shift by a fixed amount without changing the step, so 17 * tileWidth +
        // 16 sits 16 past step 17.
        gameObjects.addElement(new Hazard2(stage, 17 * tileWidth + 16,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 21 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 23 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 27 * tileWidth - 16,
                                                 9 * tileHeight, 4));

        gameObjects.addElement(new Hazard2(stage, 45 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 46 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 53 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 54 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 63 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 65 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 67 * tileWidth,
                                                 9 * tileHeight, 4));
        gameObjects.addElement(new Hazard2(stage, 69 * tileWidth,
                                                 9 * tileHeight, 4));

        // Traps and timed sprites
        gameObjects.addElement(new Trap(stage, 25 * tileWidth,
                                          1 * tileHeight, 0));
        gameObjects.addElement(new Trap(stage, 48 * tileWidth,
                                          7 * tileHeight, 1));
        gameObjects.addElement(new Trap(stage, 61 * tileWidth,
                                          6 * tileHeight, 0));
        gameObjects.addElement(new Trap(stage, 62 * tileWidth,
                                          2 * tileHeight, 2));
        gameObjects.addElement(new Trap(stage, 71 * tileWidth,
                                          5 * tileHeight, 1));
        gameObjects.addElement(new TimedSprite(stage, 53 * tileWidth,
                                                  6 * tileHeight));
        // At step 74 this trap shares the farthest x in the stage with the last turret.
        gameObjects.addElement(new Trap(stage, 74 * tileWidth,
                                          4 * tileHeight, 5));

        // Pickups
        gameObjects.addElement(new Pickup(stage, 24 * tileWidth,
                                             -2 * tileHeight, 1));
        // The pickup above uses row -2, the only row on the other side of 0 from the rest.
        gameObjects.addElement(new Pickup(stage, 41 * tileWidth,
                                             6 * tileHeight, 1));
        gameObjects.addElement(new Pickup(stage, 68 * tileWidth,
                                             4 * tileHeight, 1));

        // Turrets
        enemies.addElement(new Turret(stage, 21 * tileWidth + 16,
                                                 1 * tileHeight, 1));
        // Turrets go into enemies rather than gameObjects, and they are listed out of x order.
        enemies.addElement(new Turret(stage, 37 * tileWidth,
                                                  2 * tileHeight, 0));
        enemies.addElement(new Turret(stage, 59 * tileWidth,
                                                  6 * tileHeight, 0));
        enemies.addElement(new Turret(stage, 43 * tileWidth,
                                                  7 * tileHeight, 1));
        enemies.addElement(new Turret(stage, 74 * tileWidth,
                                                  4 * tileHeight, 0));
    }
}
