// Stand-in for the Hikvision audio engine (a device; not served): opens, plays and records nothing and
// answers success (0), except that a closed engine cannot start.
package hik.player.audio;

import sdk.video.audio.AudioConfig;
import sdk.video.audio.VoiceSender;

public class AudioEngine {
    private final int mode;
    private boolean open;
    private AudioConfig playConfig;
    private AudioConfig recordConfig;
    private VoiceSender sender;

    public AudioEngine(int mode) {
        this.mode = mode;
    }

    public int open() {
        open = true;
        return 0;
    }

    public int setAudioParam(AudioConfig config, int paramMode) {
        if (paramMode == 2) {
            playConfig = config;
        } else {
            recordConfig = config;
        }
        return open ? 0 : -1;
    }

    /**
     * The sender is only stored and never called, so no recorded audio reaches it, as it would
     * from the real engine.
     */
    public int setAudioCallBack(VoiceSender sender, int callbackType) {
        this.sender = sender;
        return open ? 0 : -1;
    }

    public int startPlay() {
        return open ? 0 : -1;
    }

    public int startRecord() {
        return open ? 0 : -1;
    }

    public int stopPlay() {
        return 0;
    }

    public int stopRecord() {
        return 0;
    }

    public int send(byte[] data, int length) {
        return open ? 0 : -1;
    }

    public int close() {
        open = false;
        return 0;
    }
}
