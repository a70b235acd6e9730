/*
 * Builds another stage layout in its constructor. After load(stage) fills the inherited fields, a
 * loop tiles floor layers along the bottom edge, backActors receives a mountain and six clouds,
 * gameObjects receives Hazard2 obstacles, rows and blocks of pickups and a final trap, and
 * PatrolEnemy instances go into enemies. Positions are tile steps times tileWidth and rows times
 * tileHeight, with small fixed pixel offsets in a few places, and every vector keeps call order.
 */
import java.io.IOException;

final class LevelLayoutTwo extends LevelData
{

    public LevelLayoutTwo(GameScene stage) throws IOException
    {
        // This runs first, since every placement below reads fields such as screenWidth, tileWidth,
        // tileHeight and imageBank.
        load(stage);
        // Spacing is the width returned by getMorningHighColumnLayer, while the layer placed at
        // each x is getNightLayer.
        int x;

        // Fill floor
        for (x = 0; x < screenWidth;
             x += imageBank.getMorningHighColumnLayer().getWidth())
        {
            // Floor columns run from 0 until x reaches screenWidth, all at y stage.screenHeight.
            backActors.addElement(new Scenery(stage, null,
                                             imageBank.getNightLayer(), x,
                                             stage.screenHeight, 0, 0, 0));
        }

        // Scenery; the last six start beyond the right screen edge
        backActors.addElement(new Scenery(stage,
                                         imageBank.getMountain2Image(), null, 30,
                                         stage.screenHeight, 0, 0, 0));
        // Unlike the floor columns, the mountain above and these clouds pass an image as the
        // second argument and null for the layer; the six clouds come in pairs at y 30, 80 and
        // 130, each pair sharing one sixth argument, -14, -12 and -10.
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 90, 30, 0, -14, 0));
        // Offset 10 puts this cloud 80 pixels left of its partner at screenWidth + 90, both still
        // off screen.
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 10, 30, 0, -14, 0));
        // The y-80 pair starts 170 and 110 past the right edge, 60 apart.
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 170, 80, 0, -12, 0));
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 110, 80, 0, -12, 0));
        // The y-130 pair repeats the 170 and 110 offsets of the pair above with a smaller sixth
        // argument.
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 170, 130, 0, -10, 0));
        backActors.addElement(new Scenery(stage,
                                         imageBank.getCloud2Image(), null,
                                         stage.screenWidth + 110, 130, 0, -10, 0));

        // Obstacles
        gameObjects.addElement(new Hazard2(stage, 13 * tileWidth,
                                                 4 * tileHeight, 2));
        gameObjects.addElement(new Hazard2(stage, 16 * tileWidth,
                                                 4 * tileHeight, 2));
        // This obstacle sits 8 pixels past step 14, between those at steps 13 and 16 on row 4, and
        // is the only one with last argument 3.
        gameObjects.addElement(new Hazard2(stage, 14 * tileWidth + 8,
                                                 4 * tileHeight, 3));
        // Steps 20 and 23 share row 5 and last argument 1.
        gameObjects.addElement(new Hazard2(stage, 20 * tileWidth,
                                                 5 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(stage, 23 * tileWidth,
                                                 5 * tileHeight, 1));
        gameObjects.addElement(new Hazard2(stage, 30 * tileWidth,
                                                 8 * tileHeight, 1));
        // Row 9 is the lowest row used in this layout.
        gameObjects.addElement(new Hazard2(stage, 33 * tileWidth,
                                                 9 * tileHeight, 2));

        // Pickups
        gameObjects.addElement(new Pickup(stage, 19 * tileWidth + 16,
                                             1 * tileHeight, 4));
        // These five pickups run from step 19 to 23, each 16 past its step, along row 1 with last
        // argument 4.
        gameObjects.addElement(new Pickup(stage, 20 * tileWidth + 16,
                                             1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 21 * tileWidth + 16,
                                             1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 22 * tileWidth + 16,
                                             1 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 23 * tileWidth + 16,
                                             1 * tileHeight, 4));

        // Adding 8 to both x and y puts this pickup off both grid lines, at the same step 33 as
        // the row-9 obstacle.
        gameObjects.addElement(
                new Pickup(stage, 33 * tileWidth + 16, 7 * tileHeight + 8, 1));

        // Ten pickups with last argument 7 form a block: steps 62, 63, 68 and 69 on rows 3 and 7,
        // plus steps 65 and 66 on row 5 between them.
        gameObjects.addElement(new Pickup(stage, 62 * tileWidth,
                                             3 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 63 * tileWidth,
                                             3 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 68 * tileWidth,
                                             3 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 69 * tileWidth,
                                             3 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 62 * tileWidth,
                                             7 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 63 * tileWidth,
                                             7 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 68 * tileWidth,
                                             7 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 69 * tileWidth,
                                             7 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 65 * tileWidth,
                                             5 * tileHeight, 7));
        gameObjects.addElement(new Pickup(stage, 66 * tileWidth,
                                             5 * tileHeight, 7));

        // Six pickups with last argument 2 fill row 0 from step 63 to 68, above that block.
        gameObjects.addElement(new Pickup(stage, 63 * tileWidth,
                                             0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 64 * tileWidth,
                                             0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 65 * tileWidth,
                                             0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 66 * tileWidth,
                                             0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 67 * tileWidth,
                                             0 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 68 * tileWidth,
                                             0 * tileHeight, 2));

        // Steps 83 to 87 on row 7 form a five-pickup run with last argument 2.
        gameObjects.addElement(new Pickup(stage, 83 * tileWidth,
                                             7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 84 * tileWidth,
                                             7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 85 * tileWidth,
                                             7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 86 * tileWidth,
                                             7 * tileHeight, 2));
        gameObjects.addElement(new Pickup(stage, 87 * tileWidth,
                                             7 * tileHeight, 2));

        // Steps 91 to 94 on row 7 use last argument 3; steps 91 to 93 reappear on row 4 in the run
        // below.
        gameObjects.addElement(new Pickup(stage, 91 * tileWidth,
                                             7 * tileHeight, 3));
        gameObjects.addElement(new Pickup(stage, 92 * tileWidth,
                                             7 * tileHeight, 3));
        gameObjects.addElement(new Pickup(stage, 93 * tileWidth,
                                             7 * tileHeight, 3));
        gameObjects.addElement(new Pickup(stage, 94 * tileWidth,
                                             7 * tileHeight, 3));

        gameObjects.addElement(new Pickup(stage, 87 * tileWidth,
                                             0 * tileHeight, 1));
        // x is a fixed 16 rather than a multiple of tileWidth, so this pickup stays near the start
        // whatever tileWidth holds.
        gameObjects.addElement(new Pickup(stage, 16,
                                             0 * tileHeight, 1));
        // Five pickups with last argument 4 run along row 4 from step 89 to 93.
        gameObjects.addElement(new Pickup(stage, 89 * tileWidth,
                                             4 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 90 * tileWidth,
                                             4 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 91 * tileWidth,
                                             4 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 92 * tileWidth,
                                             4 * tileHeight, 4));
        gameObjects.addElement(new Pickup(stage, 93 * tileWidth,
                                             4 * tileHeight, 4));

        // Enemy patrols
        enemies.addElement(new PatrolEnemy(stage,
                                                41 * tileWidth, 1 * tileHeight));
        // Patrol enemies take only a position and are listed out of x order: 41, 28, 48, 44.
        enemies.addElement(new PatrolEnemy(stage,
                                                28 * tileWidth, 2 * tileHeight));
        enemies.addElement(new PatrolEnemy(stage,
                                                48 * tileWidth, 4 * tileHeight));
        enemies.addElement(new PatrolEnemy(stage,
                                                44 * tileWidth, 8 * tileHeight));

        // Step 99 is the farthest x in this layout, beyond every pickup.
        gameObjects.addElement(new Trap(stage, 99 * tileWidth,
                                          6 * tileHeight, 5));
    }
}
