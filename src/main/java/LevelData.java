import java.util.Vector;

class LevelData
{
     Vector objects;
     ResourceCache imageBank;
     Vector tiles;
     Vector effects;
     Vector platforms;
     int tileWidth;
     int tileHeight;
     int screenWidth;
     int screenHeight;
     
     /**
      * Copies references from the scene, so the vectors are shared with it. The fields stay null
      * or 0 until this runs.
      */
     protected final void load(GameScene parent)
     {
          objects = parent.items;
          imageBank = parent.imageBank;
          effects = parent.hudElements;
          tiles = parent.enemies;
          platforms = parent.traps;
          tileWidth = parent.tileWidth;
          tileHeight = parent.tileHeight;
          screenWidth = parent.screenWidth;
          screenHeight = parent.screenHeight;
     }
}
