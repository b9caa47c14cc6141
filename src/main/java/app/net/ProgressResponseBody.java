/*
 * ResponseBody wrapper that passes content type and length through and serves content through a
 * ProgressSource, so each read reports progress for one file. The buffered source is made on the
 * first source() call and reused, so all reads share one byte counter. The static accessors let
 * ProgressSource reach the listener, the wrapped body and the file info.
 */
package app.net;

import com.gallelia.site.bean.FileDowningBean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public BufferedSource bufferedSource;
    public ResponseBody responseBody;
    public ProgressListener listener;
    public FileDowningBean fileInfo;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener, FileDowningBean fileInfo) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.fileInfo = fileInfo;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp gives -1 when the length is unknown, and ProgressSource passes that value on as
        // contentLength.
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }

    public static ProgressListener getListener(ProgressResponseBody body) {
        return body.listener;
    }

    public static ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }

    public static FileDowningBean getFileInfo(ProgressResponseBody body) {
        return body.fileInfo;
    }

}
