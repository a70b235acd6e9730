/*
 * Runs an enemy that paces left and right around its spawn point. The constructor pulls the map,
 * tile table, tile size and bullets from the scene, builds a 60x60 sprite facing left plus a
 * hidden 25x15 effect sprite, and inserts both at index size-2 of the scene's layers. Each tick
 * runs updateState, then update, then updateMovement. Movement is skipped while state or counter
 * is positive; otherwise movingRight picks which patrol method steps the sprite. A patrol side
 * flips movingRight when the centre strays more than 128 px from startX, or when the tile at the
 * leading edge classifies as 1 or 3.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class PatrolEnemy extends Walker
{
     /**
      * Runs when movingRight is true. startX holds the left edge but is compared with the centre,
      * so with 60 px frames it turns once the left edge is more than 98 px right of its start.
      */
     protected final void patrolRight()
     {
          if((sprite.getRefPixelX() - startX) > 128)
          {
               movingRight = false;
               return;
          }
          // Probes the first column past the right edge at mid height; tileAt also returns 1
          // beyond the map's right edge, so the map border turns the enemy too.
          int blocked = tileAt(sprite.getX() + sprite.getWidth(), sprite.getRefPixelY());
          if(blocked==1 || blocked==3)
               movingRight = false;
          else
               walkRight(normalFrames);
     }
     
     protected final void patrolLeft()
     {
          // The centre sits 30 px right of the left edge, so this side turns once the left edge is
          // more than 158 px left of startX.
          if((startX - sprite.getRefPixelX()) > 128)
          {
               movingRight = true;
               return;
          }
          int blocked = tileAt(sprite.getX(),sprite.getRefPixelY());
          if(blocked==1 || blocked==3)
               movingRight = true;
          else
          {
               walkLeft(normalFrames);
          }
     }
     
     /**
      * Unlike Walker's version, this skips the attacking and cooldown checks and applies no falling.
      */
     protected final void updateMovement()
     {
          if(state > 0)
               return;
          if(counter > 0)
               return;
          if(movingRight)
               patrolRight();
          else
               patrolLeft();
     }
     
     public final void tick(GameScene parent)
     {
          updateState(parent);
          update(parent);
          updateMovement();
     }
     
     public PatrolEnemy(GameScene parent, int x, int y) throws IOException
     {
          spriteSource = parent.imageBank;
          tileLayer = parent.map;
          tileMap = parent.tiles;
          tileWidth = parent.tileWidth;
          tileHeight = parent.tileHeight;
          bullets = parent.bullets;
          normalFrames = spriteSource.walkFrames;
          alertFrames = spriteSource.walkFrames;
          hurtFrames = spriteSource.hurtFrames;
          stompFrames = spriteSource.stompFrames;
          sprite = new Sprite(spriteSource.getSaurus3Image(), 60, 60);
          moveStep = 5;
          maxHits = 1;
          sprite.setPosition(x, y - sprite.getHeight());
          hitsLeft = maxHits;
          sprite.setFrameSequence(normalFrames);
          sprite.setTransform(Sprite.TRANS_MIRROR);
          parent.layers.insert(sprite, parent.layers.getSize()-2);
          facing = 3;
          movingRight = false;
          sprite.defineReferencePixel(sprite.getWidth()/2, sprite.getHeight()/2);
          startY = sprite.getY();
          startX = sprite.getX();
          
          effectSprite = new Sprite(spriteSource.getSleepImage(), 25, 15);
          effectSprite.defineReferencePixel(effectSprite.getWidth()/2, effectSprite.getHeight()/2);
          parent.layers.insert(effectSprite, parent.layers.getSize()-2);
          effectSprite.setVisible(false);
     }
}
