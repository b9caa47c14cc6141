/*
 * Single-method callback; only the first length bytes of data are meaningful.
 */
package sdk.video.audio;

/**
 * Raw PCM read by AudioRecorder: the buffer and the number of bytes read.
 */
public interface DataCallback {
    void onData(byte[] data, int length);
}
