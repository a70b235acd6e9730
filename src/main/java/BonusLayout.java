import java.io.IOException;

final class BonusLayout extends LevelData {

    public BonusLayout(GameScene background) throws IOException {
        load(background);

        for (int i = 0; i < mapWidth; i += imageBank.getTrapTileLayer().getWidth()) {
            platforms.addElement(new Scenery(background, null, imageBank.getTrapTileLayer(), i, background.screenHeight, 0, 0, 0));
        }

        // The hill starts at mid-map. The cloud starts half its own width left of x 0, so a
        // 100-wide cloud starts at -50.
        platforms.addElement(new Scenery(background, imageBank.getMountain1Image(), null, mapWidth / 2, background.screenHeight - 120, 0, 0, 0));
        platforms.addElement(new Scenery(background, imageBank.getCloud1Image(), null, -imageBank.getCloud1Image().getWidth() / 2, background.screenHeight - 90, 0, 0, 0));

        // Bushes sit past the map's end, a third of mapWidth apart: mapWidth 600 gives x 800, 1000
        // and 1200.
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, mapWidth + mapWidth / 3, tileWidth / 6 - 20, 0, -4, 0));
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, mapWidth + (mapWidth / 3 << 1), tileWidth / 6 - 20, 0, -4, 0));
        platforms.addElement(new Scenery(background, imageBank.getTree1Image(), null, mapWidth + mapWidth, tileWidth / 6 - 20, 0, -4, 0));
    }
}
