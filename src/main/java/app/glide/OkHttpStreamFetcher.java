/*
 * Fetches an image URL as an InputStream for Glide through OkHttp. loadData builds a request from
 * the URL and its headers and enqueues it. OkHttpCallback later fills in responseBody and
 * inputStream and signals Glide. Glide calls cleanup when it is done with the data, and may call
 * cancel from another thread while the call is pending.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    public InputStream inputStream;
    public ResponseBody responseBody;
    /**
     * Volatile because cancel may read it on a different thread from the one that set it in
     * loadData.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        call = callFactory.newCall(request);
        // Enqueueing runs the call off this thread, so loadData returns before any result arrives.
        call.enqueue(new OkHttpCallback(this, callback));
    }

    @Override
    public void cleanup() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        // The body is still closed when closing the stream threw, because that exception is
        // swallowed above.
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        // Reads the field once, so the null check and the cancel act on the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
