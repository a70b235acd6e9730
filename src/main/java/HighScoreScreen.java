/*
 * Paints the high-score table from the arrays read from the midlet's high-score store when the
 * screen is built. The top entry gets a header whose colour steps through a seven-colour cycle on
 * each paint. Later rows use fixed colours and shift down by row * 20 px, and a red Back label
 * ends the frame.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class HighScoreScreen {
    private String[] names;
    private long[] scores;
    private int centerX;
    private int baseY;
    private int colorIndex;
    private final GameScreen2 canvas;

    public HighScoreScreen(GameScreen2 screen) {
        this.canvas          = screen;
        this.names      = new String[2];
        this.scores = new long[2];
        this.colorIndex = 0;
        this.names      = screen.midlet.getHighScores().getNames();
        this.scores = screen.midlet.getHighScores().scores;
        // centerX is fixed at construction, so it won't follow a later change in canvas width.
        this.centerX    = screen.getWidth() / 2;
        this.baseY = 15;
    }

    public final void paint(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

        // The row count comes from names, so scores needs at least as many entries.
        for(int row = 0; row < this.names.length; ++row) {
            StringBuffer text;
            if (row == 0) {
                // the top entry cycles through colours on each repaint
                switch(this.colorIndex++) {
                    case 0:
                        g.setColor(255, 0, 0);
                        break;
                    case 1:
                        g.setColor(255, 128, 0);
                        break;
                    case 2:
                        g.setColor(255, 255, 0);
                        break;
                    case 3:
                        g.setColor(0, 0, 255);
                        break;
                    case 4:
                        g.setColor(0, 255, 255);
                        break;
                    case 5:
                        g.setColor(128, 128, 0);
                        break;
                    case 6:
                        g.setColor(64, 0, 64);
                }

                if (this.colorIndex == 7) {
                    this.colorIndex = 0;
                }

                // Anchor 17 is HCENTER | TOP, which centres the header on centerX.
                g.drawString("ĐIỂM CAO NHẤT", this.centerX, this.baseY, 17);
                TextRenderer.draw(g, "Player ", 0, 100, (byte)0, false, true, 1, 10, this.baseY + 15, this.canvas.getWidth(), this.canvas.getHeight());
                TextRenderer.draw(g, "Score ", 0, 100, (byte)0, false, true, 1, 10, this.baseY + 30, this.canvas.getWidth(), this.canvas.getHeight());
                // Anchor 20 is TOP | LEFT, so names and scores start at mid-screen while the
                // labels sit at x = 10.
                g.drawString(this.names[0], this.centerX, this.baseY + 18, 20);
                text = (new StringBuffer()).append(" ").append(this.scores[0]);
                g.drawString(text.toString(), this.centerX, this.baseY + 32, 20);
            } else {
                g.setColor(60, 157, 255);
                // Row 1 gets offsetY 55, so its header is drawn at y = 70 and its score at y =
                // 102.
                int offsetY = 35 + row * 20;
                text = (new StringBuffer()).append("ĐIỂM CAO THỨ ");
                g.drawString(text.append(row + 1).toString(), this.centerX, this.baseY + offsetY, 17);
                TextRenderer.draw(g, "Player ", 0, 100, (byte)0, false, true, 1, 10, this.baseY + 15 + offsetY, this.canvas.getWidth(), this.canvas.getHeight());
                TextRenderer.draw(g, "Score ", 0, 100, (byte)0, false, true, 1, 10, this.baseY + 30 + offsetY, this.canvas.getWidth(), this.canvas.getHeight());
                // -16711936 is 0xFF00FF00; setColor(int) uses the low 24 bits, which gives green.
                g.setColor(-16711936);
                g.drawString(this.names[row], this.centerX, this.baseY + 18 + offsetY, 20);
                text = (new StringBuffer()).append(" ").append(this.scores[row]);
                g.drawString(text.toString(), this.centerX, this.baseY + 32 + offsetY, 20);
            }
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // -65536 is 0xFFFF0000, which is red.
        g.setColor(-65536);
        g.drawString("Back", 10, this.canvas.getHeight() - 20, 20);
    }
}
