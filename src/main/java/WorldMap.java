/*
 * Drives the world map screen, where the player sprite travels between five fixed points and
 * starts stages. The constructor picks a map image by screen width, lays out the points relative
 * to the centred map, and places the sprite on the point matching the stage in statsOf[0]. The
 * points form one chain: 0 right to 1, up to 2, left to 3, up to 4. unlockedIndex limits how far
 * along that chain update lets the sprite go. Each update handles one held direction flag, moving
 * 6 px per call and clearing the flag on arrival, then handles fire, which picks the stage number
 * for the current point.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

final class WorldMap
{
     private final GameScreen canvas;
     int originX;
     int originY;
     Image mapImage;
     TiledLayer levelLayer;
     Sprite player;
     /**
      * True only between points, while a leg is in progress.
      */
     boolean moving;
     /**
      * Index of the point the sprite last arrived at, 0 to 4.
      */
     private int pointIndex;
     /**
      * Set only in the constructor from the stage; update only reads it.
      */
     private int unlockedIndex;
     /**
      * Screen coordinates of the five points, indexed like pointIndex.
      */
     private int[] pointX;
     private int[] pointY;
     
     WorldMap(GameScreen canvas)
     {
          this.canvas = canvas;
          this.pointX = new int[5];
          this.pointY = new int[5];
          try
          {
               // Screens at least 240 px wide get the larger map. Both layouts centre it in the
               // area above hudHeight; a 240x320 screen with a 200x260 map and hudHeight 20
               // gives origin (20, 20).
               if (canvas.getWidth() >= 240)
               {
                    mapImage = Image.createImage("/Scene/map.png");
                    originX = (canvas.screenWidth - mapImage.getWidth()) / 2;
                    originY = (canvas.screenHeight - canvas.hudHeight -
                            mapImage.getHeight()) / 2;
                    // Points 0 and 1 share a row, 1 and 2 a column, 2 and 3 a row, and 3 and 4 a
                    // column, so each leg moves along one axis.
                    pointX[0] = originX + 110;
                    pointY[0] = originY + 185;
                    pointX[1] = originX + 200;
                    pointY[1] = pointY[0];
                    pointX[2] = pointX[1];
                    pointY[2] = originY + 100;
                    pointX[3] = originX + 45;
                    pointY[3] = pointY[2];
                    pointX[4] = pointX[3];
                    pointY[4] = originY + 20;
               }
               else
               {
                    // Same layout, scaled for the smaller map image.
                    mapImage = Image.createImage("/Scene/map160.png");
                    originX = (canvas.screenWidth - mapImage.getWidth()) / 2;
                    originY = (canvas.screenHeight - canvas.hudHeight -
                            mapImage.getHeight()) / 2;
                    pointX[0] = originX + 70;
                    pointY[0] = originY + 120;
                    pointX[1] = originX + 140;
                    pointY[1] = pointY[0];
                    pointX[2] = pointX[1];
                    pointY[2] = originY + 60;
                    pointX[3] = originX + 25;
                    pointY[3] = pointY[2];
                    pointX[4] = pointX[3];
                    pointY[4] = originY + 10;
               }
               this.levelLayer = canvas.imageBank.getGroundLayer();
               this.player = new Sprite(Image.createImage("/Character/doreMoving.png"), 34, 34);
               // An eight-step sequence drawn from four frames, holding most of them for two
               // steps.
               this.player.setFrameSequence(new int[] {0, 0, 1, 1, 2, 0, 3, 3});
          }
          catch (IOException e)
          {
          }
          // Place the player on the map point matching the current stage.
          if (GameScreen.statsOf(canvas)[0] <= 3)
          {
               // Stages up to 3 start at point 0, 4 to 9 at point 1, 10 to 16 at point 2, 17 to 25
               // at point 3 and 26 to 32 at point 4. A value of 33 or more matches no branch,
               // leaving both indexes at 0 and the sprite at its default position.
               this.player.setPosition(this.pointX[0], this.pointY[0]);
               this.pointIndex = 0;
               this.unlockedIndex = 0;
          }
          else if (GameScreen.statsOf(this.canvas)[0] <= 9)
          {
               this.player.setPosition(this.pointX[1], this.pointY[1]);
               this.pointIndex = 1;
               this.unlockedIndex = this.pointIndex;
               // At the last stage of a range (9, 16 or 25), unlockedIndex is one ahead, which
               // unlocks the next leg.
               if (GameScreen.statsOf(this.canvas)[0] == 9)
                    this.unlockedIndex++;
          }
          else if (GameScreen.statsOf(this.canvas)[0] <= 16)
          {
               this.player.setPosition(this.pointX[2], this.pointY[2]);
               this.pointIndex = 2;
               this.unlockedIndex = this.pointIndex;
               if (GameScreen.statsOf(this.canvas)[0] == 16)
                    this.unlockedIndex++;
          }
          else if (GameScreen.statsOf(this.canvas)[0] <= 25)
          {
               this.player.setPosition(this.pointX[3], this.pointY[3]);
               this.pointIndex = 3;
               this.unlockedIndex = this.pointIndex;
               if (GameScreen.statsOf(this.canvas)[0] == 25)
                    this.unlockedIndex++;
          }
          else if (GameScreen.statsOf(this.canvas)[0] < 33)
          {
               // There is no bump here, since point 4 is the end of the chain.
               this.player.setPosition(this.pointX[4], this.pointY[4]);
               this.pointIndex = 4;
               this.unlockedIndex = this.pointIndex;
          }
          // setPosition places the top-left corner regardless of the reference pixel, so setting
          // it last leaves the placement above unchanged.
          this.player.defineReferencePixel(13, 13);
     }
     
     public final void update()
     {
          if (this.canvas.leftHeld)
          {
               // Leftward travel goes from point 2 to 3, only once unlockedIndex is past 2, and
               // back from point 1 to 0.
               if (((this.pointIndex == 2) && (this.unlockedIndex > this.pointIndex)) || (this.pointIndex == 1))
               {
                    this.moving = true;
                    // Point 1 leads back to 0, and point 2 leads on to 3.
                    int to = this.pointIndex == 1 ? 0 : 3;
                    // Steps of 6 px can pass the target, so arrival snaps to it. On the small map,
                    // going from x offset 140 toward 70, the sprite reaches 68 and is reset to 70.
                    if (this.player.getX() > this.pointX[to])
                         this.player.move(-6, 0);
                    else
                    {
                         this.pointIndex = to;
                         this.moving = false;
                         // Clearing the flag ends this leg, so another leg starts only once
                         // leftHeld is set again.
                         this.canvas.leftHeld = false;
                         this.player.setPosition(this.pointX[to], this.pointY[to]);
                    }
               }
               else
                    this.canvas.leftHeld = false;

          }
          else if (this.canvas.upHeld)
          {
               // Going up needs unlockedIndex beyond the current point.
               if (((this.pointIndex == 1) && (this.unlockedIndex > this.pointIndex)) || ((this.pointIndex == 3) && (this.unlockedIndex > this.pointIndex)))
               {
                    this.moving = true;
                    // Point 1 climbs to 2 and point 3 climbs to 4; pointX is equal at both ends of
                    // each leg, so only y changes.
                    if (this.pointIndex == 1)
                    {
                         if (this.player.getY() > this.pointY[2])
                              this.player.move(0, -6);
                         else
                         {
                              this.pointIndex = 2;
                              this.moving = false;
                              this.canvas.upHeld = false;
                              // pointX[1] equals pointX[2], so this is exactly point 2.
                              this.player.setPosition(this.pointX[1], this.pointY[2]);
                         }
                    }
                    else if (this.player.getY() > this.pointY[4])
                         this.player.move(0, -6);
                    else
                    {
                         this.pointIndex = 4;
                         this.moving = false;
                         this.canvas.upHeld = false;
                         this.player.setPosition(this.pointX[3], this.pointY[4]);
                    }
               }
               else
                    this.canvas.upHeld = false;
          }
          else if (this.canvas.downHeld)
          {
               // Down and right need unlockedIndex only at or above the current point, so right from
               // point 0 is always allowed.
               if (((this.pointIndex == 2) && (this.unlockedIndex >= this.pointIndex)) || ((this.pointIndex == 4) && (this.unlockedIndex >= this.pointIndex)))
               {
                    this.moving = true;
                    // Point 2 drops to 1 and point 4 drops to 3.
                    if (this.pointIndex == 2)
                    {
                         if (this.player.getY() < this.pointY[0])
                              this.player.move(0, 6);
                         else
                         {
                              this.pointIndex = 1;
                              this.moving = false;
                              this.canvas.downHeld = false;
                              this.player.setPosition(this.pointX[1], this.pointY[0]);
                         }
                    }
                    else if (this.player.getY() < this.pointY[2])
                         this.player.move(0, 6);
                    else
                    {
                         this.pointIndex = 3;
                         this.moving = false;
                         this.canvas.downHeld = false;
                         this.player.setPosition(this.pointX[3], this.pointY[2]);
                    }
               }
               else
                    this.canvas.downHeld = false;
          }
          else if (this.canvas.rightHeld)
               if (((this.pointIndex == 3) && (this.unlockedIndex >= this.pointIndex)) || ((this.pointIndex == 0) && (this.unlockedIndex >= this.pointIndex)))
               {
                    this.moving = true;
                    // Point 0 goes right to 1 and point 3 goes right to 2; both targets share
                    // pointX[1].
                    if (this.pointIndex == 0)
                    {
                         if (this.player.getX() < this.pointX[1])
                              this.player.move(6, 0);
                         else
                         {
                              this.pointIndex = 1;
                              this.moving = false;
                              this.canvas.rightHeld = false;
                              this.player.setPosition(this.pointX[1], this.pointY[0]);
                         }
                    }
                    else if (this.player.getX() < this.pointX[1])
                         this.player.move(6, 0);
                    else
                    {
                         this.pointIndex = 2;
                         this.moving = false;
                         this.canvas.rightHeld = false;
                         this.player.setPosition(this.pointX[1], this.pointY[2]);
                    }
               } else
                    this.canvas.rightHeld = false;
     // Fire is checked on every update after the direction chain, whatever flag was handled and
     // whether or not a leg is in progress.
     if (this.canvas.fireHeld)
     {
          this.canvas.fireHeld = false;
          // Point 0 has no stage to start.
          if (this.pointIndex == 0)
               return;
          // With statsOf[1] at 0 or below, a message box is shown and no stage changes.
          if (GameScreen.statsOf(this.canvas)[1] <= 0)
          {
               this.canvas.messageBox.configure(
                       "\\ 0000 HELP: S\u1ed1 m\u1ea1ng c\u1ee7a nh\u00e2n v\u1eadt \u0111\u00e3 d\u00f9ng h\u1ebft." +
                       "B\u1ea1n c\u00f3 th\u1ec3 v\u00e0o m\u1ee5c c\u1eeda h\u00e0ng \u0111\u1ec3 mua ti\u1ebfp!",
                       this.canvas.screenWidth / 2 - 64,
                       (this.canvas.screenHeight - this.canvas.hudHeight) / 2,
                       -16776961, -12806913, 3, true, 128, 60);
               return;
          }
          // Reached only when a stage will be entered, after the point-0 and statsOf[1] checks.
          GameScreen.clearThread(this.canvas, null);
          // At the frontier point, stageNumber is kept unless it is the last stage of a range.
          // With stage 9, walking up to point 2 and firing turns it into 10, the first stage of
          // that point.
          if (this.pointIndex == this.unlockedIndex)
          {
               if ((this.canvas.stageNumber == 9) || (this.canvas.stageNumber == 16) || (this.canvas.stageNumber == 25))
                    this.canvas.stageNumber += 1;
               return;
          }
          // At an earlier point, stageNumber restarts from the first stage of that point's range,
          // so firing at point 1 with unlockedIndex 2 sets it to 4.
          if (this.pointIndex == 1)
               this.canvas.stageNumber = 4;
          else if (this.pointIndex == 2)
               this.canvas.stageNumber = 10;
          else if (this.pointIndex == 3)
               this.canvas.stageNumber = 17;
          else if (this.pointIndex == 4)
               this.canvas.stageNumber = 26;
     }
     }

     }
