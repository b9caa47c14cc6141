/*
 * Records microphone PCM with AudioRecord. On each periodic position notification it reads a
 * buffer, passes the raw bytes to an optional DataCallback, encodes them in 320-byte chunks with
 * AudioCodec and sends the result to a VoiceSender. recordState is 0 while recording, 1 when
 * stopped and 2 when closed. startRecord builds the recorder and buffers only from the closed
 * state, stopRecord works only while recording, and closeRecord releases the recorder. A sender
 * must be set with setPreRecordSender, since notifications without one drop what they read.
 */
package sdk.video.audio;

import android.media.AudioRecord;
import android.util.Log;

import com.hikvision.audio.AudioCodec;

public class AudioRecorder implements AudioRecord.OnRecordPositionUpdateListener {
    public final String logTag = "AudioRecoder";
    public final int channelMode = 2;
    public final int encodingFormat = 2;
    /**
     * These mirror the values held in recordState, though the methods compare against the literals
     * 0, 1 and 2.
     */
    public final int stateRecording = 0;
    public final int stateStopped = 1;
    public final int stateClosed = 2;
    public VoiceSender preRecordSender = null;
    public DataCallback dataCallback = null;
    /**
     * Static, so setPreRecordCallback on any instance replaces it for every instance.
     */
    public static RecorderCallback previewCallback = null;
    public byte[] pcmBuffer = null;
    public byte[] encodedBuffer = null;
    public byte[] voiceBuffer = null;
    public int audioSource = 1;
    public int sampleRate = 8000;
    /**
     * At the default 8000 Hz this gives 8000 / 25 = 320 frames per period and 640 bytes for both
     * buffers; configureBuffers replaces all three when the recorder is built.
     */
    public int periodFrames = this.sampleRate / 25 * 1;
    public int bufferSize = this.periodFrames * 2;
    public int encodedBufferSize = this.periodFrames * 2;
    /**
     * Starts at 2, the closed state, so the first startRecord creates the AudioRecord.
     */
    public int recordState = 2;
    public AudioCodec audioCodec = null;
    public AudioRecord audioRecord = null;
    /**
     * When true, each encoded chunk is passed through audioCodec.d into voiceBuffer before
     * sending; it starts false and this class never changes it.
     */
    public boolean useCodec = false;
    public int minBufferSize = 0;

    public AudioRecorder(AudioCodec codecDecoder) {
        this.audioCodec = codecDecoder;
    }

    /**
     * Synchronized like onPeriodicNotification, so swapping the callback never lands midway
     * through a notification.
     */
    public synchronized void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public synchronized void setPreRecordSender(VoiceSender sender) {
        this.preRecordSender = sender;
    }

    /**
     * Returns -2147483646 if already closed. Otherwise it stops and releases the AudioRecord,
     * detaching this listener first, and drops the sender and both encode buffers before returning
     * 0. pcmBuffer and dataCallback are kept.
     */
    public synchronized int closeRecord() {
        if(this.recordState == 2) {
            return -2147483646;
        } else {
            if(this.audioRecord != null) {
                this.audioRecord.stop();
                this.audioRecord.setRecordPositionUpdateListener(null);
                this.audioRecord.release();
                this.audioRecord = null;
            }

            this.preRecordSender = null;
            this.encodedBuffer = null;
            this.voiceBuffer = null;
            Log.i(this.logTag, "close record");
            this.recordState = 2;
            return 0;
        }
    }

    /**
     * Takes effect only when the next AudioRecord is built from the closed state; an open recorder
     * keeps its rate.
     */
    public void setSampleRate(AudioConfig audioConfig) {
        this.sampleRate = audioConfig.sampleRate;
    }

    public synchronized void setPreRecordCallback(RecorderCallback previewCB) {
        previewCallback = previewCB;
    }

    /**
     * Chooses the PCM read size and encoded output size from the encoder format. Formats 6, 5 and
     * 10 use 640 PCM bytes and 2048 encoded bytes, format 9 uses 960 and 1280, and any other
     * format keeps 320 and 320. periodFrames is half the PCM bytes, so 640 bytes means a
     * notification every 320 frames. The method always returns true.
     */
    public boolean configureBuffers(int encodingFormat) {
        this.bufferSize = 320;
        this.periodFrames = this.bufferSize / 2;
        this.encodedBufferSize = 320;
        if(6 != encodingFormat && 5 != encodingFormat && 10 != encodingFormat) {
            if(9 == encodingFormat) {
                this.encodedBufferSize = 1280;
                this.bufferSize = 960;
                this.periodFrames = this.bufferSize / 2;
            }
        } else {
            this.encodedBufferSize = 2048;
            this.bufferSize = 640;
            this.periodFrames = this.bufferSize / 2;
        }

        return true;
    }

    /**
     * Valid only while recording; otherwise returns -2147483628. State 1 keeps the AudioRecord and
     * buffers, so a later startRecord only has to call startRecording again.
     */
    public synchronized int stopRecord() {
        if(this.recordState != 0) {
            return -2147483628;
        } else {
            if(this.audioRecord != null) {
                this.audioRecord.stop();
            }

            Log.i(this.logTag, "stop record");
            this.recordState = 1;
            return 0;
        }
    }

    /**
     * Returns -2147483628 if already recording. From the closed state it builds the AudioRecord at
     * sampleRate with its minimum buffer size, sizes the buffers and registers this object for
     * periodic notifications. It then initialises the encoder with audioCodec.b and returns any
     * non-zero result from it as is. From the stopped state it skips straight to startRecording.
     */
    public int startRecord(int encodingFormat) {
        if(this.recordState == 0) {
            return -2147483628;
        } else {
            try {
                if(this.recordState == 2) {
                    this.minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, 2, 2);
                    this.audioRecord = new AudioRecord(this.audioSource, this.sampleRate, 2, 2, this.minBufferSize);
                    if(this.audioRecord == null) {
                        return Integer.MIN_VALUE;
                    }

                    if(this.audioRecord.getState() == 0) {
                        Log.i(this.logTag, "AudioRecord STATE_UNINITIALIZED");
                        return Integer.MIN_VALUE;
                    }

                    // Buffer sizes must be set here, before pcmBuffer is allocated and the
                    // notification period is set, since both read bufferSize and periodFrames.
                    this.configureBuffers(encodingFormat);
                    this.pcmBuffer = new byte[this.bufferSize];
                    if(this.pcmBuffer == null) {
                        this.audioRecord = null;
                        return -2147483646;
                    }

                    this.audioRecord.setRecordPositionUpdateListener(this);
                    if(this.audioRecord.setPositionNotificationPeriod(this.periodFrames) < 0) {
                        return Integer.MIN_VALUE;
                    }

                    int encoderEncodeLen = audioCodec.b(encodingFormat);
                    if(encoderEncodeLen != 0) {
                        return encoderEncodeLen;
                    }

                    this.encodedBuffer = new byte[this.encodedBufferSize];
                    if(this.encodedBuffer == null) {
                        this.encodedBuffer = null;
                        return -2147483646;
                    }

                    this.voiceBuffer = new byte[3072];
                    if(this.voiceBuffer == null) {
                        this.voiceBuffer = null;
                        return -2147483646;
                    }
                }

                this.audioRecord.startRecording();
            } catch (Exception e) {
                Log.i(this.logTag, "AudioRecord record exception: " + e.toString());
                this.audioRecord = null;
                return -2147483632;
            }

            // This first read only checks that reading works; its bytes are never sent and the
            // next notification overwrites them.
            int readNum = this.audioRecord.read(this.pcmBuffer, 0, this.pcmBuffer.length);
            if(readNum < 0) {
                return -2147483632;
            } else {
                // State becomes recording before the check below, so the closeRecord call finds a
                // non-closed state and actually releases the recorder.
                this.recordState = 0;
                if(this.audioRecord.getRecordingState() != 3) {
                    this.closeRecord();
                    Log.e(this.logTag, "AudioRecord RECORDSTATE_STOPPED");
                    return -2147483632;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Runs once per periodFrames recorded frames while recording. It reads up to pcmBuffer.length
     * bytes and hands the raw bytes to dataCallback. It then encodes 320 bytes at a time from the
     * front of pcmBuffer, shifting the remainder down after each chunk.
     */
    @Override
    public synchronized void onPeriodicNotification(AudioRecord recorder) {
        if(this.recordState != 0) {
            return;
        }

        if(recorder == null) {
            Log.i(this.logTag, "record obj is null");
            return;
        }

        int readNum = recorder.read(this.pcmBuffer, 0, this.pcmBuffer.length);
        // With no sender, the read data is discarded and dataCallback is not called either.
        if(readNum <= 0 || this.preRecordSender == null) {
            Log.i(this.logTag, "read bytes is 0");
            return;
        }

        if(this.dataCallback != null) {
            this.dataCallback.onData(pcmBuffer, readNum);
        }

        do {
            // With 640 bytes read there are two passes: after the first, 320 bytes remain and are
            // moved to the front; after the second, readNum reaches 0 and the loop ends.
            int encodeLen = audioCodec.c(this.pcmBuffer, 320, this.encodedBuffer);
            // A zero or negative encoder result sends nothing for that chunk, but the loop still
            // moves on by 320 bytes.
            if(encodeLen > 0) {
                if(this.useCodec) {
                    int mulLawlLen = audioCodec.d(this.encodedBuffer, encodeLen, this.voiceBuffer);
                    this.preRecordSender.send(this.voiceBuffer, mulLawlLen);
                } else {
                    this.preRecordSender.send(this.encodedBuffer, encodeLen);
                }
            }

            readNum -= 320;
            if(readNum > 0) {
                // move the unencoded remainder to the start of the buffer
                System.arraycopy(this.pcmBuffer, 320, this.pcmBuffer, 0, readNum);
            }
        } while(readNum > 0);
    }

    /**
     * No marker position is set in this class, so only periodic notifications drive reading.
     */
    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }
}
