/*
 * Single-method sink; length tells how many bytes of data to send.
 */
package sdk.video.audio;

/**
 * Receives encoded voice chunks from AudioRecorder.
 */
public interface VoiceSender {
    void send(byte[] data, int length);
}
