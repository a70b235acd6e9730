// Stand-in for the host runtime's MIDI player, javax.microedition.media.MidiAudioPlayer in
// microemu-midp, whose getControls() returns null. Manager.createPlayer(InputStream, "audio/midi")
// creates it with the no-argument constructor and then calls open(InputStream, String); this class
// has the same name and comes first on the class path, so it replaces the host's. It plays through
// javax.sound.midi and returns its VolumeControl from getControls(). Where no sequencer,
// synthesizer or audio line can open (headless and CI runs) it stays a silent player that still
// answers every call.
package javax.microedition.media;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.sound.midi.SysexMessage;

import org.microemu.MIDletBridge;

class MidiAudioPlayer implements Player, MetaEventListener {

    private static final int END_OF_TRACK = 0x2F;

    private final Vector<PlayerListener> listeners = new Vector<PlayerListener>();
    private final Volume volume = new Volume();
    private volatile int state = UNREALIZED;
    private int loopCount = 1;
    private Sequence sequence;
    private Sequencer sequencer;
    private Synthesizer synthesizer;
    private Receiver receiver;

    MidiAudioPlayer() {
    }

    // Called by Manager. Returns false when the music cannot be heard; the player then stays silent.
    public boolean open(InputStream stream, String type) {
        try {
            sequence = MidiSystem.getSequence(stream);
            sequencer = MidiSystem.getSequencer(false);
            sequencer.open();
            sequencer.setSequence(sequence);
            sequencer.addMetaEventListener(this);
            synthesizer = MidiSystem.getSynthesizer();
            synthesizer.open();
            receiver = synthesizer.getReceiver();
            sequencer.getTransmitter().setReceiver(new Output());
            volume.apply();
            return true;
        } catch (Exception | LinkageError e) {
            release();
            return false;
        }
    }

    public void realize() throws MediaException {
        checkOpen();
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public void start() throws MediaException {
        prefetch();
        if (state == STARTED) {
            return;
        }
        if (sequencer != null) {
            try {
                if (sequencer.getTickPosition() >= sequencer.getTickLength()) {
                    sequencer.setTickPosition(0);
                }
                sequencer.setLoopCount(loopCount < 0 ? Sequencer.LOOP_CONTINUOUSLY : loopCount - 1);
                sequencer.start();
                volume.apply();
            } catch (RuntimeException e) {
                release();
            }
        }
        state = STARTED;
        fire(PlayerListener.STARTED, Long.valueOf(getMediaTime()));
    }

    public void stop() throws MediaException {
        checkOpen();
        halt();
    }

    public void deallocate() {
        checkOpen();
        halt();
        if (state == PREFETCHED) {
            state = REALIZED;
        }
    }

    public void close() {
        if (state == CLOSED) {
            return;
        }
        halt();
        release();
        state = CLOSED;
        MIDletBridge.removeMediaPlayer(this);
        fire(PlayerListener.CLOSED, null);
    }

    public long setMediaTime(long now) throws MediaException {
        checkOpen();
        if (state == UNREALIZED) {
            throw new IllegalStateException("player is not realized");
        }
        if (sequencer == null) {
            throw new MediaException("no sequencer: the media time cannot be set");
        }
        long time = Math.max(0, Math.min(now, getDuration()));
        try {
            sequencer.setMicrosecondPosition(time);
        } catch (RuntimeException e) {
            release();
        }
        return time;
    }

    public long getMediaTime() {
        checkOpen();
        return sequencer != null ? sequencer.getMicrosecondPosition() : TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        checkOpen();
        return sequence != null ? sequence.getMicrosecondLength() : TIME_UNKNOWN;
    }

    public String getContentType() {
        checkOpen();
        return "audio/midi";
    }

    public void setLoopCount(int count) {
        checkOpen();
        if (state == STARTED) {
            throw new IllegalStateException("player is started");
        }
        if (count == 0) {
            throw new IllegalArgumentException("loop count 0");
        }
        loopCount = count;
    }

    public void addPlayerListener(PlayerListener listener) {
        checkOpen();
        if (listener != null) {
            listeners.addElement(listener);
        }
    }

    public void removePlayerListener(PlayerListener listener) {
        checkOpen();
        listeners.removeElement(listener);
    }

    public Control[] getControls() {
        checkOpen();
        return new Control[] {volume};
    }

    public Control getControl(String type) {
        checkOpen();
        if (type == null) {
            throw new IllegalArgumentException("control type is null");
        }
        if (type.equals("VolumeControl") || type.equals("javax.microedition.media.control.VolumeControl")) {
            return volume;
        }
        return null;
    }

    // The sequencer ends a track it does not loop: the player goes back to PREFETCHED.
    public void meta(MetaMessage message) {
        if (message.getType() == END_OF_TRACK && state == STARTED) {
            state = PREFETCHED;
            fire(PlayerListener.END_OF_MEDIA, Long.valueOf(getMediaTime()));
        }
    }

    private void checkOpen() {
        if (state == CLOSED) {
            throw new IllegalStateException("player is closed");
        }
    }

    private void halt() {
        if (state != STARTED) {
            return;
        }
        if (sequencer != null) {
            try {
                sequencer.stop();
            } catch (RuntimeException e) {
                release();
            }
        }
        state = PREFETCHED;
        fire(PlayerListener.STOPPED, Long.valueOf(getMediaTime()));
    }

    // Closes whatever javax.sound.midi opened; from then on the player is silent.
    private void release() {
        try {
            if (sequencer != null) {
                sequencer.close();
            }
            if (synthesizer != null) {
                synthesizer.close();
            }
        } catch (RuntimeException e) {
        }
        sequencer = null;
        synthesizer = null;
        receiver = null;
    }

    private void fire(String event, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.elementAt(i).playerUpdate(this, event, data);
        }
    }

    // Passes what the sequencer plays on to the synthesizer. A system exclusive message in the
    // file (a GM reset, say) may reset the master volume, so the level is sent again after it.
    final class Output implements Receiver {

        public void send(MidiMessage message, long time) {
            Receiver target = receiver;
            if (target == null) {
                return;
            }
            try {
                target.send(message, time);
            } catch (RuntimeException e) {
            }
            if (message instanceof SysexMessage) {
                volume.apply();
            }
        }

        public void close() {
        }
    }

    // Level 0..100 and mute, kept here and sent to the synthesizer as the MIDI master volume,
    // which scales everything it plays.
    final class Volume implements VolumeControl {

        private int level = 100;
        private boolean muted;

        public int setLevel(int value) {
            int old = level;
            level = Math.max(0, Math.min(100, value));
            apply();
            if (level != old) {
                fire(PlayerListener.VOLUME_CHANGED, this);
            }
            return level;
        }

        public int getLevel() {
            return level;
        }

        public void setMute(boolean mute) {
            if (mute != muted) {
                muted = mute;
                apply();
                fire(PlayerListener.VOLUME_CHANGED, this);
            }
        }

        public boolean isMuted() {
            return muted;
        }

        void apply() {
            Receiver target = receiver;
            if (target == null) {
                return;
            }
            int value = muted ? 0 : level * 0x3FFF / 100;
            byte[] data = {(byte) 0xF0, 0x7F, 0x7F, 0x04, 0x01, (byte) (value & 0x7F), (byte) (value >> 7), (byte) 0xF7};
            try {
                target.send(new SysexMessage(data, data.length), -1);
            } catch (Exception e) {
            }
        }
    }
}
