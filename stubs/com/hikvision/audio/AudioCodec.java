// Stand-in for Hikvision's audio codec (part of a device SDK; not served), under the method names its one
// caller (sdk.video.audio.AudioRecorder) uses: b(format) opens the encoder (0 = ok), c encodes a PCM
// block and d converts an encoded block; both hand the bytes on unchanged and return their length.
package com.hikvision.audio;

public class AudioCodec {
    public int b(int encodingFormat) {
        return 0;
    }

    public int c(byte[] pcm, int length, byte[] out) {
        System.arraycopy(pcm, 0, out, 0, length);
        return length;
    }

    public int d(byte[] in, int length, byte[] out) {
        System.arraycopy(in, 0, out, 0, length);
        return length;
    }
}
