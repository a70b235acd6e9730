/*
 * Base for scene objects: holds the shared sprite, image cache, timer, position and id fields;
 * update does nothing here.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class GameObject
{
    Sprite sprite;
    ResourceCache sheets;
    long timer;
    int type;
    int posX;
    int posY;
    boolean done;
    int spawnOrder;
    
    public void update(final Graphics g, final GameScene cv) {
    }
}
