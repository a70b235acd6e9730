/*
 * Base layer with an empty render hook and a done flag.
 */
import javax.microedition.lcdui.Graphics;

class Layer
{
     boolean done;
     
     protected void render(Graphics g, GameScene parent)
     {
     }
}
