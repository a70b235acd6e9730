/*
 * Draws a decorative image or tile layer at a position tied to the camera. The constructor takes y
 * as the bottom edge and stores the top by subtracting the height. render uses direction to choose
 * the anchoring: 0 is fixed and lifted by the bottom margin captured at construction, 1 follows
 * cameraY, 2 follows both axes and 3 follows cameraX only. A negative value drifts left on its
 * own. Type 1 draws the tiles and animates cell (0,0).
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

final class Scenery
{
     private Image image;
     private TiledLayer tiles;
     private int type;
     private int direction;
     private int x;
     private int y;
     private int frame = 0;
     private int maxCell;
     private boolean reversing;
     private int heightOffset;
     
     public Scenery(GameScene parent, Image image, TiledLayer tiles, int x, int y, int type, int speed, int maxCell)
     {
          this.type = type;
          this.direction = speed;
          this.maxCell = maxCell;
          this.heightOffset = parent.bottomMargin;
          // When both image and tiles are given, the tiles' height decides y because it is
          // assigned last. Type 1 needs tiles to be non-null, and any other type leaves x and y at
          // 0.
          if(type == 0)
          {
               this.x = x;
               if(image!=null)
                    this.y = y - image.getHeight();
               if(tiles!=null)
                    this.y = y - tiles.getHeight();
          }
          else if(type == 1)
          {
               this.x = x;
               this.y = y - tiles.getHeight();
          }
          
          if(image!=null)
               this.image = image;
          if(tiles!=null)
          {
               this.tiles = tiles;
               this.tiles.setPosition(this.x, this.y);
          }
     }
     
     private void drawAt(Graphics g, int x, int y)
     {
          if(image!=null)
               g.drawImage(image, x, y, Graphics.TOP|Graphics.LEFT);
          if(tiles!=null)
          {
               tiles.setPosition(x, y);
               tiles.paint(g);
          }
     }
     
     // Draws the tiles and cycles cell (0,0) back and forth between 1 and maxCell every second call.
     private void drawAnimated(Graphics g, int x, int y, int maxCell)
     {
          tiles.setPosition(x, y);
          tiles.paint(g);
          int cel = tiles.getCell(0,0);
          frame++;
          // With maxCell 4 and cell 3 counting down, the cell goes 3, 2, 1, then takes one step
          // that only flips direction, then goes 2, 3, 4; each step comes every second render.
          if(frame==2)
          {
               frame=0;
               if(reversing)
               {
                    if(cel < maxCell)         
                         tiles.setCell(0, 0, cel+1);
                    else
                         reversing = false;
               }
               else
               {
                    if(cel > 1)                                   
                         tiles.setCell(0, 0, cel-1);
                    else
                         reversing = true;
               }
          }
     }
     
     public final void render(Graphics g, GameScene parent)
     {
          switch(type)
          {
               case 0:
                    if(direction==0)
                         drawAt(g, x, y - heightOffset);
                    else if(direction==1)
                         drawAt(g, x, y - parent.cameraY);
                    else if(direction==2)
                         drawAt(g, x - parent.cameraX, y - parent.cameraY);
                    else if(direction==3)
                         drawAt(g, x - parent.cameraX, y);
                    // Negative directions need an image. Direction -3 moves 6 px left per render,
                    // and once x is at or below minus twice the image width it jumps back to the
                    // screen's right edge; it is drawn without camera offset.
                    if(direction<0)
                    {
                         if(x > (-2*image.getWidth()))
                         {
                              x += (direction << 1);
                         }
                         else
                              x = parent.screenWidth;
                         drawAt(g, x, y);
                    }
                    break;
               case 1:
                    if(direction==0)
                         drawAnimated(g, x, y - heightOffset, maxCell);
                    else if(direction==1)
                         drawAnimated(g, x, y - parent.cameraY, maxCell);
                    else if(direction==2)
                         drawAnimated(g, x - parent.cameraX, y - parent.cameraY, maxCell);
                    break;
          }
     }
}
