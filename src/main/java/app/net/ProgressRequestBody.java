/*
 * Wraps a file upload body so that every chunk OkHttp writes is counted and reported to a
 * RequestCallback as a percentage. Each report is tagged with the request id and a caller-supplied
 * extra object. writeTo routes the file bytes through CountingSink, which forwards them to the
 * real sink before reporting progress.
 */
package app.net;

import app.callback.RequestCallback;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    public RequestBody fileBody;
    /**
     * 进度回调接口
     */
    public RequestCallback listener;
    /**
     * 标记当前请求的requestId
     */
    public int requestId;
    /**
     * 其它参数object
     */
    public Object extra;

    public ProgressRequestBody(File file, int requestId, RequestCallback listener, Object extra) {
        this.fileBody = create(MediaType.parse("multipart/form-data"), file);
        this.requestId = requestId;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public long contentLength() throws IOException {
        return fileBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return fileBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        fileBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through CountingSink. Without it they could stay
        // in the Okio buffer, and the final progress report would stay below 100.
        bufferedSink.flush();

    }

    //实现Okio的ForwardingSink，统计已写入的字节数并回调进度
    protected final class CountingSink extends ForwardingSink {

        //当前写入字节数
        public long bytesWritten = 0L;
        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            //每次写入byteCount个字节
            super.write(source, byteCount); //记录目前已写入字节数
            this.bytesWritten += byteCount;
            if (listener != null) {
                // Computes the total bytes written times 100, divided by the file length in double
                // and then truncated; for example, 512 of 2048 bytes gives 25.
                listener.onProgress((int) (bytesWritten * 100.0 / contentLength()), requestId, extra);
            }
        }
    }
}
