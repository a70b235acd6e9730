/*
 * Checks GameScene's tile and movement rules on real stages. It covers how tileTypeAt classes tile
 * values and positions off the map, and that a falling hero lands flush on a platform. It also
 * checks that setting off a block or an orb leaves the game thread running, and that patrolling
 * enemies turn at walls. The tests edit scene.tiles in place and move the hero with
 * GameHarness.placeHero, then wait on scene fields that change as the stage runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class SceneRulesTest {
    @Test
    public void tileTypeAtClassifiesTilesAndTheMapEdges() throws Exception {
        GameHarness.start();
        GameScreen screen = GameHarness.openStage(4, GameHarness.newStats());
        GameScene scene = screen.stage;
        // With newStats, stage 4 opens with its message box active.
        assertTrue(screen.messageBox.active);

        // Each pair is a tile value and the class tileTypeAt should report for it. The values
        // sample the ends of each range: 1 and 12 give 1, 13 and 27 give 2, 28 and 33 give 3, and
        // 34 and 55 give 0. 53 and 54 also give 2 while 52 gives 0, and any negative value gives
        // 4.
        int[][] classes = {
            {0, 0}, {1, 1}, {12, 1}, {13, 2}, {27, 2}, {53, 2}, {54, 2}, {28, 3}, {33, 3},
            {34, 0}, {52, 0}, {55, 0}, {-1, 4}, {-56, 4}
        };
        // Only tile [0][0] is rewritten, and it is read at pixel (5,5) inside it. The finally
        // block restores it so the later checks see the real map.
        byte saved = scene.tiles[0][0];
        try {
            for (int[] c : classes) {
                scene.tiles[0][0] = (byte) c[0];
                assertEquals("tile " + c[0], c[1], scene.tileTypeAt(5, 5));
            }
        } finally {
            scene.tiles[0][0] = saved;
        }

        int width = scene.map.getWidth();
        int height = scene.map.getHeight();
        // Off the map, a column left of 0 or at the width reads as class 1, while a row above 0 or
        // at the height reads as class 0. The last row inside the map at x 100 reads as class 1.
        assertEquals(1, scene.tileTypeAt(-1, 100));
        assertEquals(1, scene.tileTypeAt(width, 100));
        assertEquals(0, scene.tileTypeAt(100, -1));
        assertEquals(0, scene.tileTypeAt(100, height));
        assertEquals(1, scene.tileTypeAt(100, height - 1));
    }

    @Test
    public void aHeroAboveAPlatformFallsAndLandsOnItsTop() throws Exception {
        GameHarness.start();
        int[] stats = GameHarness.statsWithHintsShown();
        GameScreen screen = GameHarness.openStage(4, stats);
        GameScene scene = screen.stage;
        // The asserts confirm that row 5 at x 2081 is class 2 with empty space above it, so top is
        // that platform's upper pixel edge.
        int top = 5 * scene.tileHeight;
        assertEquals(2, scene.tileTypeAt(2081, top));
        assertEquals(0, scene.tileTypeAt(2081, top - 1));

        // The first wait shows the hero has started falling from y 60. Landing must put its bottom
        // edge exactly at top and keep it there 500 ms later, so it neither sinks into nor bounces
        // off the tile.
        GameHarness.placeHero(screen, 2064, 60);
        GameHarness.waitFor(() -> scene.hero.getY() > 60, 2000);
        GameHarness.waitFor(() -> scene.grounded, 3000);
        assertEquals(top, scene.hero.getY() + scene.hero.getHeight());
        Thread.sleep(500);
        assertEquals(top, scene.hero.getY() + scene.hero.getHeight());
    }

    @Test
    public void landingOnABlockAndShootingAnOrbKeepTheStageRunning() throws Exception {
        GameHarness.start();
        // Stage 5's first block hangs over the start; a hero dropped above it falls onto it.
        GameScreen screen = GameHarness.openStage(5, GameHarness.statsWithHintsShown());
        GameHarness.placeHero(screen, 32, 40);
        GameHarness.waitFor(() -> touched(screen.stage, 0), 3000);
        walkOn(screen);

        // Stage 11's first orb stands just right of the start, so a shot reaches it at once.
        GameScreen screen11 = GameHarness.openStage(11, GameHarness.statsWithHintsShown());
        // FIRE is held until the orb reports being set off, for up to 3 s.
        GameHarness.hold(GameHarness.FIRE, () -> touched(screen11.stage, 2), 3000);
        walkOn(screen11);
    }

    @Test
    public void patrollingEnemiesTurnAtAWallBesideTheirBody() throws Exception {
        GameHarness.start();
        // Stage 18 holds all three kinds of patrolling enemy.
        GameScreen screen = GameHarness.openStage(18, GameHarness.statsWithHintsShown());
        GameScene scene = screen.stage;
        // One enemy of each kind, in this order, is taken from scene.enemies. The inner loop has
        // no bound, so if a kind is absent, Vector.elementAt throws once it runs past the end.
        Class<?>[] kinds = {WalkingEnemy.class, HomingEnemy.class, PatrolEnemy.class};
        Hazard[] enemies = new Hazard[kinds.length];
        int[] walls = new int[kinds.length];
        GameHarness.betweenFrames(screen, () -> {
            for (int k = 0; k < kinds.length; k++) {
                for (int i = 0; enemies[k] == null; i++) {
                    if (kinds[k].isInstance(scene.enemies.elementAt(i))) {
                        enemies[k] = (Hazard) scene.enemies.elementAt(i);
                    }
                }
                // Each enemy is put at its start in a room of its own: a floor row under its
                // feet and a wall one column beyond each side.
                Sprite s = enemies[k].sprite;
                // floor is the second-to-last tile row, and the sprite is stood on it with its
                // bottom at that row's top edge.
                int floor = scene.tiles.length - 2;
                s.setPosition(enemies[k].startX, floor * scene.tileHeight - s.getHeight());
                // left and right are the columns just outside the sprite's span. With 16-pixel
                // tiles, x 100 and width 20 give left 5 and right 8, so walls[k] is 128, the left
                // edge of the right wall.
                int left = s.getX() / scene.tileWidth - 1;
                int right = (s.getX() + s.getWidth()) / scene.tileWidth + 1;
                for (int row = 0; row <= floor; row++) {
                    for (int col = left; col <= right; col++) {
                        // Every row from 0 down to floor is cleared between the walls. Only the
                        // floor row and the two wall columns are set to tile 1, so the sprite has
                        // room for its whole height.
                        scene.tiles[row][col] = (byte) (row == floor || col == left || col == right ? 1 : 0);
                    }
                }
                walls[k] = right * scene.tileWidth;
            }
        });

        // Watches each right edge until all have come to their wall, then 1.5 s more.
        int[] reach = new int[kinds.length];
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms and keeps each enemy's furthest right edge, so a later turn cannot
        // hide that it reached the wall.
        for (boolean arrived = false; System.currentTimeMillis() < end; Thread.sleep(20)) {
            boolean all = true;
            for (int k = 0; k < kinds.length; k++) {
                reach[k] = Math.max(reach[k], enemies[k].sprite.getX() + enemies[k].sprite.getWidth());
                all &= reach[k] >= walls[k];
            }
            // The first time all enemies have reached their walls, the deadline is reset to 1.5 s
            // ahead, giving an enemy that would walk into the wall time to show it.
            if (all && !arrived) {
                arrived = true;
                end = System.currentTimeMillis() + 1500;
            }
        }
        for (int k = 0; k < kinds.length; k++) {
            assertTrue(kinds[k].getName() + " walks up to the wall", reach[k] >= walls[k]);
            // Reaching walls[k] means touching the wall, while getting a full tile further would
            // mean walking into it.
            assertTrue(kinds[k].getName() + " stops at the wall", reach[k] < walls[k] + scene.tileWidth);
        }
    }

    /** Whether an object of the given type, a block (0) or an orb (2), has been set off. */
    private static boolean touched(GameScene scene, int type) {
        // Scans the current gameObjects and takes a nonzero timer as the sign of being set off.
        // Only ItemSprite and Trap objects count, so other classes with the same type value are
        // ignored.
        for (int i = 0; i < scene.gameObjects.size(); i++) {
            GameObject o = (GameObject) scene.gameObjects.elementAt(i);
            if (o.type == type && o.timer != 0 && (o instanceof ItemSprite || o instanceof Trap)) {
                return true;
            }
        }
        return false;
    }

    private static void walkOn(GameScreen screen) throws Exception {
        // Holding RIGHT until the hero is more than 100 pixels right of its start shows that the
        // stage still takes input. The game thread must then still be alive.
        int x = screen.stage.hero.getX();
        GameHarness.hold(GameHarness.RIGHT, () -> screen.stage.hero.getX() > x + 100, 5000);
        assertTrue(((Thread) GameHarness.field(screen, "gameThread")).isAlive());
    }
}
