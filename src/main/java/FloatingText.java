/*
 * Draws a text label at a world position, shifted into screen space by the scene camera, so the
 * owner can discard it once done is set.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Text that rises 7 px per frame and sets done after 7 frames.
 */
final class FloatingText extends Layer {
    private int age;
    private String text;
    private int posX;
    private int posY;

    public FloatingText(int x, int y, String text, int unused) {
        this.text = text;
        this.posX = x;
        this.posY = y;
    }

    public final void render(Graphics g, GameScene scene) {
        ++this.age;
        // Age is incremented first, so the first draw is already 17 px above posY and the seventh
        // is 59 px above it.
        TextRenderer.draw(g, this.text, 0, 100, 1, this.posX - scene.cameraX, this.posY - 10 - this.age * 7 - scene.cameraY);
        if (this.age >= 7) {
            this.done = true;
        }

    }
}
