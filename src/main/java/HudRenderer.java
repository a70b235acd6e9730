import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class HudRenderer
{

    private Sprite portrait, weaponIcon, hudPanel;
    private final GameScreen game;


    public HudRenderer(GameScreen game) throws IOException
    {
        this.game = game;

        hudPanel = new Sprite(game.imageBank.getFormatImage());

        portrait = new Sprite(game.imageBank.getFaceImage());
        weaponIcon = new Sprite(game.imageBank.getWeaponIconImage(), 25, 25);


        // The HUD height is shared through game as the panel height less 7, so a 40-pixel panel
        // gives 33.
        game.hudHeight = (hudPanel.getHeight() - 7);

        // The panel is centred horizontally, with its bottom on the screen's bottom edge.
        hudPanel.setPosition((game.screenWidth - hudPanel.getWidth()) / 2,
                game.screenHeight - hudPanel.getHeight());

        // Offsets are written for a 240-pixel-wide layout and scaled by screenWidth, so 5 becomes
        // 10 on a 480-wide screen.
        portrait.setPosition(5 * game.screenWidth / 240,
                hudPanel.getY() + 10 * game.screenWidth / 240);
        weaponIcon.setPosition(210 * game.screenWidth / 240,
                hudPanel.getY() + 25 * game.screenWidth / 240);


    }

    /**
     * hud must reach index 2, and also index selectedWeapon + 4 when a weapon count is drawn.
     */
    private void drawHud(Graphics graphics, int keyCount, int[] hud) throws IOException
    {
        // Draw the value next to the portrait
        TextRenderer.draw(graphics, "" + hud[1], 0, 100, 1,
                       portrait.getX() + portrait.getWidth(),
                       portrait.getY() + portrait.getHeight() / 2);

        // Weapon 1 shows no count, and weapon 2 reads hud[6].
        if (game.stage != null && game.stage.selectedWeapon > 1)
        {
            TextRenderer.draw(graphics, "" + hud[game.stage.selectedWeapon + 4], 0,
                    100, 1,
                    weaponIcon.getX() + 10 * game.screenWidth / 240,
                    weaponIcon.getY() + 15 * game.screenHeight / 320);
        }

        Sprite icon;
        int index;

        // Icons from index "keyCount" onwards show their second frame
        for (index = 0; index < 3; index++)
        {
            icon = new Sprite(game.imageBank.getKeyImage(), 17, 17);
            // At width 240 the three icons sit at x 110, 127 and 144, one 17-pixel frame apart.
            icon.setPosition((110 + index * icon.getWidth()) * game.screenWidth
                                 / 240, hudPanel.getY() + 20 * game.screenWidth / 240);

            if (index >= keyCount)
                icon.nextFrame();

            icon.paint(graphics);
        }

        // Each icon stands for two points of hud[2]: full, half or empty frame
        for (index = 0; index < 3; index++)
        {
            icon = new Sprite(game.imageBank.getHeartImage(), 11, 11);
            icon.setPosition((50 + index % 3 * 15) * game.screenWidth / 240,
                    hudPanel.getY() + 20 * game.screenWidth / 240);

            // Icons before hud[2] / 2 keep frame 0. With hud[2] = 3 the frames are 0, 1, 2, and
            // with 4 they are 0, 0, 2.
            if (index >= hud[2] / 2)
            {
                if (index > hud[2] / 2)
                {
                    icon.setFrame(2);
                }
                else
                {
                    icon.nextFrame();
                    if (hud[2] % 2 == 0)
                        icon.nextFrame();
                }
            }

            icon.paint(graphics);
        }
    }


    public final void paint(Graphics g) throws IOException
    {
        // With neither world map nor stage, a 20-pixel menu strip is drawn along the bottom and
        // neither branch below runs.
        if (game.worldMap == null && game.stage == null)
        {
            // Menu button background
            TextRenderer.drawBox(g, TextRenderer.argb(0, 255, 255, 255),
                        TextRenderer.argb(0, 0x11, 0x77, 0xdd), 0,
                        game.getHeight() - 20, game.getWidth(), 20, 0, 0);


            // Soft key label
            TextRenderer.draw(g, "MENU", 0, 100,
                        3, 10, game.getHeight() - 15);
        }

        if (game.worldMap != null)
        {
            WorldMap worldMap = game.worldMap;
            worldMap.levelLayer.paint(g);
            // The animation advances one frame per paint call, before it is painted.
            worldMap.player.nextFrame();
            g.drawImage(worldMap.mapImage, worldMap.originX, worldMap.originY, Graphics.TOP | Graphics.LEFT);
            worldMap.player.paint(g);

            weaponIcon.setFrame(1);

            // Paint panel and sections
            hudPanel.paint(g);
            // Portrait and badge are painted after the panel so they appear over it, and the HUD
            // text is drawn last.
            portrait.paint(g);
            weaponIcon.paint(g);

            // Passing -1 as keyCount puts every key icon on its second frame.
            drawHud(g, -1, GameScreen.statsOf(game));
        }
        else if (game.stage != null)
        {
            // Badge frame follows the selected weapon
            weaponIcon.setFrame(game.stage.selectedWeapon - 1);

            // Paint panel and sections
            hudPanel.paint(g);
            portrait.paint(g);
            weaponIcon.paint(g);

            // extraCounter is how many key icons stay on frame 0. selectedWeapon must be at least
            // 1 or the weapon icon's setFrame above throws.
            drawHud(g, game.stage.extraCounter, GameScreen.statsOf(game));
        }
    }
}
