/*
 * Checks stage music against the midlet's sound settings. With sound on, stage 4 starts a MIDI
 * player at the menu volume of 50, unmuted. With sound off, the control is muted and the midlet's
 * volume level is reset to 0. Stage 3, the world map, leaves its player in a state other than
 * STARTED.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

public class MusicTest {
    @Test
    public void stageMusicPlaysAtTheMenuVolumeAndIsMutedWhenSoundIsOff() throws Exception {
        GameHarness.start();
        GameHarness.midlet.soundOn = true;
        GameHarness.midlet.volumeLevel = 50;
        GameScreen loud = GameHarness.openStage(4, GameHarness.newStats());
        Player music = (Player) GameHarness.field(loud, "music");
        VolumeControl volume = (VolumeControl) GameHarness.field(loud, "volume");
        assertEquals("audio/midi", music.getContentType());
        assertEquals(Player.STARTED, music.getState());
        assertEquals(50, volume.getLevel());
        assertFalse(volume.isMuted());

        GameHarness.midlet.soundOn = false;
        GameScreen quiet = GameHarness.openStage(4, GameHarness.newStats());
        assertTrue(((VolumeControl) GameHarness.field(quiet, "volume")).isMuted());
        // Opening a stage with sound off also writes 0 back into midlet.volumeLevel, not only
        // muting the control.
        assertEquals(0, GameHarness.midlet.volumeLevel);
    }

    @Test
    public void worldMapStopsTheMusic() throws Exception {
        GameHarness.start();
        GameScreen screen = GameHarness.openStage(3, GameHarness.newStats());
        assertTrue(((Player) GameHarness.field(screen, "music")).getState() != Player.STARTED);
    }
}
