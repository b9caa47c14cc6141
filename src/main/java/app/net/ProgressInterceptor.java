/*
 * OkHttp interceptor for file downloads. It passes the request on unchanged and swaps the response
 * body for a ProgressResponseBody bound to one listener and one file, so progress is reported as
 * the caller reads the bytes.
 */
package app.net;

import com.gallelia.site.bean.FileDowningBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so that reading it reports the download progress of one file.
 */
public class ProgressInterceptor implements Interceptor {

    public final ProgressListener listener;
    public final FileDowningBean fileInfo;

    public ProgressInterceptor(ProgressListener listener, FileDowningBean fileInfo) {
        this.listener = listener;
        this.fileInfo = fileInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is not altered; only the response is wrapped.
        Response response = chain.proceed(chain.request());
        // Status and headers are kept; progress advances only as the body is actually consumed, so
        // a response left unread reports nothing.
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener, fileInfo))
                .build();
    }
}
