/*
 * A canvas that ignores its key mapper and paints nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class BlankCanvas extends Canvas {

    BlankCanvas(KeyMapper keyMapper) {
    }

    protected final void paint(Graphics g) {
    }

}
