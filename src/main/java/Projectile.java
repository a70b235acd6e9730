/*
 * Moves a shot fired from the player along an arc across the level. Each update tests the owner's
 * enemies whose counter is 0. The first overlap spawns a Projectile2 effect at that enemy's centre
 * and raises its counter, so that enemy is skipped while its counter stays above 0. After a hit,
 * the sprite plays its frames to the last one, then leaves the owner's layers and sets finished.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

final class Projectile
{
     private Sprite sprite;
     private int velocityX;
     private int age;
     boolean finished;
     private boolean hit;
     private final PlayerShip owner;
     
     public Projectile(PlayerShip player, GameScene parent, int velocityX) throws IOException
     {
          this.owner = player;
          this.velocityX = velocityX;
          sprite = new Sprite(player.sheets.getBulletSpecial2Image(), 40, 40);
          sprite.defineReferencePixel(20, 20);
          sprite.setRefPixelPosition(player.posX+48, player.posY+10);
          parent.layers.insert(sprite, 1);
     }
     
     public final void update(GameScene parent)
     {
          for(int i=0;i<owner.enemies.size();i++)
          {
               Hazard hazard = (Hazard)owner.enemies.elementAt(i);
               if(hazard.counter==0 && hazard.sprite.collidesWith(sprite, true))
               {
                    hit = true;
                    try
                    {
                         parent.effects.addElement(new Projectile2(parent, hazard.sprite.getRefPixelX(), hazard.sprite.getRefPixelY(), 2));
                    }
                    catch (IOException e) {}
                    hazard.counter++;
                    break;
               }
          }
               
          if(hit)
          {
               // Play the impact animation once, then remove the sprite.
               if(sprite.getFrame()==sprite.getFrameSequenceLength()-1)
               {
                    finished = true;
                    owner.layers.remove(sprite);
                    sprite.setVisible(false);
               }
               else
                    sprite.nextFrame();
          }
          else
          {
               age++;
               // The vertical step is 2*(age-7): 12 px up at age 1, level at age 7 and 6 px down
               // at age 10, so the path curves downward.
               sprite.move(velocityX, (age-7)<<1);
               int tileType = parent.tileTypeAt(sprite.getRefPixelX(), sprite.getY()+sprite.getHeight());
               if(tileType==2)
                    hit = true;
          }
     }
}
