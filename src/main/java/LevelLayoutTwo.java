import java.io.IOException;

final class LevelLayoutTwo extends LevelData
{

    public LevelLayoutTwo(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields such as mapWidth, lives,
        // screenWidth and imageBank.
        load(stage);
        int x;

        // Fill floor
        for (x = 0; x < mapWidth;
             x += imageBank.getTrapLayer().getWidth())
        {
            // Floor columns run from 0 until x reaches mapWidth, all at y stage.screenHeight.
            platforms.addElement(new Scenery(stage, null,
                                             imageBank.getNightLayer(), x,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Scenery; the last six start beyond the right screen edge
        platforms.addElement(new Scenery(stage,
                                         imageBank.getMountain2Image(), null, 30,
                                         stage.screenHeight, 0, 0, 0));
        // Decor comes in pairs per y: 30 with -14, 80 with -12 and 130 with -10. Within each pair
        // the start x values differ by 80, for example +90 and +10.
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 90, 30, 0, -14, 0));
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 10, 30, 0, -14, 0));
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 170, 80, 0, -12, 0));
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 110, 80, 0, -12, 0));
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 170, 130, 0, -10, 0));
        platforms.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 110, 130, 0, -10, 0));

        // Obstacles
        effects.addElement(new Hazard2(stage, 13 * lives,
                                                 4 * screenWidth, 2));
        effects.addElement(new Hazard2(stage, 16 * lives,
                                                 4 * screenWidth, 2));
        // Step 14 plus 8 places this between the obstacles at steps 13 and 16.
        effects.addElement(new Hazard2(stage, 14 * lives + 8,
                                                 4 * screenWidth, 3));
        effects.addElement(new Hazard2(stage, 20 * lives,
                                                 5 * screenWidth, 1));
        effects.addElement(new Hazard2(stage, 23 * lives,
                                                 5 * screenWidth, 1));
        effects.addElement(new Hazard2(stage, 30 * lives,
                                                 8 * screenWidth, 1));
        effects.addElement(new Hazard2(stage, 33 * lives,
                                                 9 * screenWidth, 2));

        // Pickups
        effects.addElement(new Pickup(stage, 19 * lives + 16,
                                             1 * screenWidth, 4));
        // Together with its neighbours this forms a run of five kind-4 pickups at steps 19 to 23,
        // each +16, on row 1.
        effects.addElement(new Pickup(stage, 20 * lives + 16,
                                             1 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 21 * lives + 16,
                                             1 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 22 * lives + 16,
                                             1 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 23 * lives + 16,
                                             1 * screenWidth, 4));

        // Both coordinates are offset: x sits 16 past step 33 and y sits 8 past row 7.
        effects.addElement(
                new Pickup(stage, 33 * lives + 16, 7 * screenWidth + 8, 1));

        // The kind-7 block uses steps 62, 63, 68 and 69 on rows 3 and 7, plus 65 and 66 on row 5,
        // so keep the rows in line when moving it.
        effects.addElement(new Pickup(stage, 62 * lives,
                                             3 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 63 * lives,
                                             3 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 68 * lives,
                                             3 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 69 * lives,
                                             3 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 62 * lives,
                                             7 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 63 * lives,
                                             7 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 68 * lives,
                                             7 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 69 * lives,
                                             7 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 65 * lives,
                                             5 * screenWidth, 7));
        effects.addElement(new Pickup(stage, 66 * lives,
                                             5 * screenWidth, 7));

        // This starts a kind-2 run on row 0 covering steps 63 to 68.
        effects.addElement(new Pickup(stage, 63 * lives,
                                             0 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 64 * lives,
                                             0 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 65 * lives,
                                             0 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 66 * lives,
                                             0 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 67 * lives,
                                             0 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 68 * lives,
                                             0 * screenWidth, 2));

        // Runs of consecutive steps follow: kind 2 at 83 to 87 on row 7, then kind 3 at 91 to 94
        // on the same row.
        effects.addElement(new Pickup(stage, 83 * lives,
                                             7 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 84 * lives,
                                             7 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 85 * lives,
                                             7 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 86 * lives,
                                             7 * screenWidth, 2));
        effects.addElement(new Pickup(stage, 87 * lives,
                                             7 * screenWidth, 2));

        effects.addElement(new Pickup(stage, 91 * lives,
                                             7 * screenWidth, 3));
        effects.addElement(new Pickup(stage, 92 * lives,
                                             7 * screenWidth, 3));
        effects.addElement(new Pickup(stage, 93 * lives,
                                             7 * screenWidth, 3));
        effects.addElement(new Pickup(stage, 94 * lives,
                                             7 * screenWidth, 3));

        effects.addElement(new Pickup(stage, 87 * lives,
                                             0 * screenWidth, 1));
        // x is a fixed 16 rather than a multiple of lives, so this pickup stays near the start
        // whatever lives holds.
        effects.addElement(new Pickup(stage, 16,
                                             0 * screenWidth, 1));
        // This starts a kind-4 run on row 4, steps 89 to 93.
        effects.addElement(new Pickup(stage, 89 * lives,
                                             4 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 90 * lives,
                                             4 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 91 * lives,
                                             4 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 92 * lives,
                                             4 * screenWidth, 4));
        effects.addElement(new Pickup(stage, 93 * lives,
                                             4 * screenWidth, 4));

        // Enemy patrols
        tiles.addElement(new PatrolEnemy(stage,
                                                41 * lives, 1 * screenWidth));
        // Patrols take only a position, and they are listed out of x order.
        tiles.addElement(new PatrolEnemy(stage,
                                                28 * lives, 2 * screenWidth));
        tiles.addElement(new PatrolEnemy(stage,
                                                48 * lives, 4 * screenWidth));
        tiles.addElement(new PatrolEnemy(stage,
                                                44 * lives, 8 * screenWidth));

        // At step 99 this trap has the farthest x of any placement in the stage.
        effects.addElement(new Trap(stage, 99 * lives,
                                          6 * screenWidth, 5));
    }
}
