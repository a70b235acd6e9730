import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

class MapLayer
{
    TiledLayer tileLayer;
    private Image image;
    
    /**
     * Loads the image on first call and caches it; an IOException leaves the cache empty.
     */
    public final Image getImage() throws IOException {
        if (this.image == null) {
            this.image = Image.createImage("/MapTile/s1Map.png");
        }
        return this.image;
    }
    
    public TiledLayer getTileLayer() {
        return this.tileLayer;
    }
}
