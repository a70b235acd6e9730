/*
 * Copies the scene's actor vectors, image bank, tile size and screen size into fields; load must
 * run before they are read, and the vectors stay shared with the scene rather than copied.
 */
import java.util.Vector;

class LevelData
{
     Vector frontActors;
     ResourceCache imageBank;
     Vector enemies;
     Vector gameObjects;
     Vector backActors;
     int tileWidth;
     int tileHeight;
     int screenWidth;
     int screenHeight;
     
     protected final void load(GameScene parent)
     {
          frontActors = parent.frontActors;
          imageBank = parent.imageBank;
          gameObjects = parent.gameObjects;
          enemies = parent.enemies;
          backActors = parent.backActors;
          tileWidth = parent.tileWidth;
          tileHeight = parent.tileHeight;
          screenWidth = parent.screenWidth;
          screenHeight = parent.screenHeight;
     }
}
