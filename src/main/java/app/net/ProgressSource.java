/*
 * Counts bytes as they pass through a wrapped okio source and reports the running total on every
 * read. At end of stream the read returns -1, which adds nothing to the count and sets done to
 * true. Example: reads of 8192 and 1808 bytes on a 10000-byte body report 8192 and then 10000. The
 * final -1 read reports 10000 again, with done true.
 */
package app.net;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {


    public long bytesRead = 0;
    public final ProgressResponseBody body;

    public ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        bytesRead += read != -1 ? read : 0;
        if (ProgressResponseBody.getListener(body) != null) {
            ProgressResponseBody.getListener(body)
                    .onProgress(bytesRead, ProgressResponseBody.getResponseBody(body).contentLength(),
                            read == -1,
                            ProgressResponseBody.getFileInfo(body).getTag(),
                            ProgressResponseBody.getFileInfo(body).getId(),
                            ProgressResponseBody.getFileInfo(body).getDcacheType());
        }
        return read;
    }
}
