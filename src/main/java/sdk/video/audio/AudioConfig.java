/*
 * Mutable holder of audio format numbers, with no checks on their values or units.
 */
package sdk.video.audio;

/**
 * Audio format of a talk or playback stream.
 */
public class AudioConfig {
    public int volume;
    public int channel;
    public int bits;
    public int encodeType;
    public int sampleRate;
    public int bitRate;
}
