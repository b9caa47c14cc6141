package sdk.video.audio;

/**
 * Preview callback kept by AudioRecorder.
 */
public interface RecorderCallback {
}
