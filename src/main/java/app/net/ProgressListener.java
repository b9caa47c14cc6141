/*
 * Callback for download progress: bytes read so far, total length, whether the stream ended, and
 * the file's tag, id and dcacheType.
 */
package app.net;

public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done, String tag, String id,int dcacheType);
}
