/*
 * Turns a row-by-column table of tile numbers into a TiledLayer over one 32 px tile sheet, which
 * is loaded on first use and reused afterwards. getTileLayer returns null until build has run.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

class MapLayer
{
    TiledLayer tileLayer;
    private Image image;
    
    public final Image getImage() throws IOException {
        if (this.image == null) {
            this.image = Image.createImage("/MapTile/s1Map.png");
        }
        return this.image;
    }
    
    public TiledLayer getTileLayer() {
        return this.tileLayer;
    }

    /** Builds tileLayer from a [row][column] table of tile numbers on the 32 by 32 tiles of getImage(). */
    protected final void build(int[][] cells) throws IOException {
        int rows = cells.length;
        int columns = cells[0].length;
        this.tileLayer = new TiledLayer(columns, rows, this.getImage(), 32, 32);
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                // setCell takes the column first, so cells[i][j] goes to column j of row i; every
                // row needs at least as many entries as the first.
                this.tileLayer.setCell(j, i, cells[i][j]);
            }
        }
    }
}
