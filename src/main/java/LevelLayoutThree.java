/*
 * Builds one stage layout in its constructor. load(stage) fills the inherited fields, a loop tiles
 * floor columns along the bottom edge, and the rest places traps, timed sprites, item sprites and
 * pickups into gameObjects and turrets into enemies on a tile grid. Each vector keeps the order of
 * the addElement calls, which is not x order.
 */
import java.io.IOException;

final class LevelLayoutThree extends LevelData
{

    /**
     * Tile strips and obstacle layout for this stage.
     */
    public LevelLayoutThree(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields such as screenWidth, tileWidth,
        // tileHeight and imageBank.
        load(stage);

        // col is used only by the floor loop, which stops once col is no longer below screenWidth,
        // so the last column can start just short of the edge and extend past it.
        int col;

        // Tile the play floor
        for (col = 0; col < screenWidth;
             col += imageBank.getMorningLowColumnLayer().getWidth())
        {
            // Columns step by the width of the same floorImage they place, from 0 until x reaches
            // screenWidth.
            backActors.addElement(new Scenery(stage, null,
                                             imageBank.getMorningLowColumnLayer(), col,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Traps
        gameObjects.addElement(new Trap(stage, 10 * tileWidth + 16,
                                          7 * tileHeight, 6));
        // This trap and the next share the last argument 6 with the one above, at steps 39 and 67
        // and rows 9 and 5.
        gameObjects.addElement(new Trap(stage, 39 * tileWidth,
                                          9 * tileHeight, 6));
        gameObjects.addElement(new Trap(stage, 67 * tileWidth,
                                          5 * tileHeight, 6));

        gameObjects.addElement(new Trap(stage, 25 * tileWidth,
                                          8 * tileHeight, 2));
        gameObjects.addElement(new Trap(stage, 31 * tileWidth,
                                          8 * tileHeight, 1));

        // Step 79 holds two traps, this one at row 0 and another at row 3 further down, so one x
        // appears twice with different y.
        gameObjects.addElement(new Trap(stage, 79 * tileWidth,
                                          0 * tileHeight, 2));
        // 87 * tileWidth - 16 lies 16 before step 87.
        gameObjects.addElement(new Trap(stage, 87 * tileWidth - 16,
                                          2 * tileHeight, 3));

        gameObjects.addElement(new Trap(stage, 79 * tileWidth,
                                          3 * tileHeight, 0));

        gameObjects.addElement(new TimedSprite(stage,
                                                 36 * tileWidth, 6 * tileHeight));
        gameObjects.addElement(new TimedSprite(stage,
                                                 93 * tileWidth, 4 * tileHeight));
        gameObjects.addElement(new TimedSprite(stage,
                                                 96 * tileWidth, 2 * tileHeight));
        // y is a bare 0, the top row, as with the trap and turret below that also pass 0 directly.
        gameObjects.addElement(new TimedSprite(stage, 99 * tileWidth, 0));

        // Item sprites
        gameObjects.addElement(new ItemSprite(stage,
                                                62 * tileWidth, 7 * tileHeight, 7));
        // This item sprite sits at step 63 beside the one at step 62 on row 7, with last argument
        // 3 rather than 7.
        gameObjects.addElement(new ItemSprite(stage,
                                                63 * tileWidth, 7 * tileHeight, 3));

        // Step 100 is the largest x in this layout.
        gameObjects.addElement(new Trap(stage, 100 * tileWidth, 0, 5));

        // Pickups
        gameObjects.addElement(new Pickup(stage, 26 * tileWidth,
                                             5 * tileHeight, 1));
        gameObjects.addElement(new Pickup(stage, 39 * tileWidth,
                                             2 * tileHeight, 1));
        // At 63 * tileWidth - 16 this pickup lies 16 left of step 63, four rows above the item
        // sprite at that step.
        gameObjects.addElement(new Pickup(stage, 63 * tileWidth - 16,
                                             3 * tileHeight, 1));

        // Turrets
        enemies.addElement(new Turret(stage, 14 * tileWidth,
                                                 4 * tileHeight, 0));
        enemies.addElement(new Turret(stage, 24 * tileWidth,
                                                 6 * tileHeight, 0));
        // The step-20 turret follows the step-24 one, so enemies holds turrets in listing order,
        // not by x.
        enemies.addElement(new Turret(stage, 20 * tileWidth,
                                                 7 * tileHeight, 1));
        enemies.addElement(new Turret(stage, 41 * tileWidth,
                                                 7 * tileHeight, 0));
        // Row 0 is written without the tileHeight factor, and 0 * tileHeight would give the
        // same.
        enemies.addElement(new Turret(stage, 69 * tileWidth, 0, 0));
        enemies.addElement(new Turret(stage, 59 * tileWidth,
                                                 7 * tileHeight, 1));
    }
}
