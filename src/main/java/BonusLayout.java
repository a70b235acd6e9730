import java.io.IOException;

final class BonusLayout extends LevelData {

    public BonusLayout(GameScene scene) throws IOException {
        load(scene);

        for (int i = 0; i < screenWidth; i += imageBank.getMorningLowColumnLayer().getWidth()) {
            backActors.addElement(new Scenery(scene, null, imageBank.getMorningLowColumnLayer(), i, scene.screenHeight, 0, 0, 0));
        }

        // The hill starts at mid-screen. The cloud starts half its own width left of x 0, so a
        // 100-wide cloud starts at -50.
        backActors.addElement(new Scenery(scene, imageBank.getMountain1Image(), null, screenWidth / 2, scene.screenHeight - 120, 0, 0, 0));
        backActors.addElement(new Scenery(scene, imageBank.getCloud1Image(), null, -imageBank.getCloud1Image().getWidth() / 2, scene.screenHeight - 90, 0, 0, 0));

        // Bushes sit past the screen's right edge, a third of screenWidth apart: screenWidth 600 gives x 800, 1000
        // and 1200.
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, screenWidth + screenWidth / 3, screenHeight / 6 - 20, 0, -4, 0));
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, screenWidth + (screenWidth / 3 << 1), screenHeight / 6 - 20, 0, -4, 0));
        backActors.addElement(new Scenery(scene, imageBank.getTree1Image(), null, screenWidth + screenWidth, screenHeight / 6 - 20, 0, -4, 0));
    }
}
