import javax.microedition.lcdui.game.Sprite;

class Walker extends Hazard
{
     int cooldown;
     
     // Classifies the map tile under the given pixel; 0 means nothing to collide with.
     protected final int tileAt(int gx, int gy)
     {
          // Anything left of x 0 or right of the layer's right edge counts as a wall. Points above
          // or below the layer count as empty.
          if(gx < 0)
               return 1;
          
          if(gx >= tileLayer.getWidth()+tileLayer.getX())
              return 1;
          
          if(gy < 0)
               return 0;
          
          if(gy >= tileLayer.getY()+tileLayer.getHeight())
               return 0;
          
          // Row height is tileHeight and column width is tileWidth. With both at 16, pixel (40, 70)
          // reads row 4, column 2.
          int row = gy/tileHeight;
          int col = gx/tileWidth;
          byte tile = tileMap[row][col];
          
          if(tile>=1 && tile<=12)
               return 1;
          else if((tile>=13 && tile<=27) || tile==53 || tile==54)
               return 2;
          else if(tile>=28 && tile<=33)
               return 3;
          else if(tile<0)
               return 4;
          return 0;
     }
     
     protected final void walkRight(int[] frameSequence)
     {
          // Turning only swaps the sequence and transform; movement starts on the next call.
          if(facing!=1)
          {
               sprite.setFrameSequence(frameSequence);
               sprite.setTransform(Sprite.TRANS_NONE);
               facing = 1;
          }
          else
          {
               sprite.nextFrame();
               int right = tileLayer.getX() + tileLayer.getWidth();
               // Stops once the left edge is within moveStep of the layer's right edge.
               if(sprite.getX()<right-moveStep)
                    sprite.move(moveStep, 0);
          }
     }
     
     protected final void walkLeft(int[] frameSequence)
     {
          if(facing!=3)
          {
               sprite.setFrameSequence(frameSequence);
               sprite.setTransform(Sprite.TRANS_MIRROR);
               facing = 3;
          }
          else
          {
               sprite.nextFrame();
               // One step is still allowed from x 0, so x can end as low as -moveStep.
               if(sprite.getX()>=0)
                    sprite.move(-moveStep, 0);
          }
     }
     
     protected void patrolRight()
     {
          
     }
     
     protected void patrolLeft()
     {
          
     }
     
     protected void updateMovement()
     {
          if(state > 0)
               return;
          if(attacking)
               return;
          if(counter > 0)
               return;
          if(cooldown > 0)
               return;
          if(movingRight)
               patrolRight();
          else
               patrolLeft();
          
          // Fall with increasing speed until the feet rest on a ground tile, then snap to it.
          int belowSolid = tileAt(sprite.getRefPixelX(), sprite.getY()+sprite.getHeight());
          // depthInRow is how far the feet sit into their row; feet at 70 with a row height of 16
          // give 6.
          int depthInRow = sprite.getY()+sprite.getHeight()-((sprite.getY()+sprite.getHeight())/tileHeight)*tileHeight;
          // fallSpeed grows by one per call up to 8, so a fall covers at most 16 px per call, the
          // same depth into a tile that counts as standing.
          if((belowSolid != 1 && belowSolid != 2 && belowSolid != 4) || (depthInRow <= 0 || depthInRow > 16))
          {
               if(fallSpeed < 8)
                    fallSpeed++;
               sprite.move(0, fallSpeed<<1);
          }
          belowSolid = tileAt(sprite.getRefPixelX(), sprite.getY()+sprite.getHeight());
          depthInRow = sprite.getY()+sprite.getHeight()-((sprite.getY()+sprite.getHeight())/tileHeight)*tileHeight;
          if((belowSolid == 1 || belowSolid == 2 || belowSolid == 4) && (depthInRow >= 0 && depthInRow <= 16))
          {
               int overshoot = sprite.getY()+sprite.getHeight()+tileLayer.getHeight();
               // overshoot ends as (feet + layer height) mod row height. When the layer height is a
               // whole number of rows this equals depthInRow, so moving up by it puts the feet on
               // the row boundary: 70 becomes 64.
               overshoot = sprite.getY()+sprite.getHeight()+tileLayer.getHeight()-(overshoot/tileHeight)*tileHeight;
               sprite.move(0, -overshoot);
               fallSpeed = 0;
               spawnY = 0;
          }
     }
}
