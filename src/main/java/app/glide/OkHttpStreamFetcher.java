package app.glide;

import e.c.a.d.c.l;
import e.c.a.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements e.c.a.d.a.d_2<InputStream> {
    public final Call.Factory callFactory;
    public final l glideUrl;
    public InputStream inputStream;
    public ResponseBody responseBody;
    /**
     * This is volatile because cancel() may run on another thread than the one that starts the
     * call.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, l glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void a(i_2 priority, final a_2<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.f());
        // Every header on the model is added, and addHeader keeps duplicate names.
        for (Map.Entry<String, String> headerEntry : glideUrl.c().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        call = callFactory.newCall(request);
        call.enqueue(new OkHttpCallback(this, callback));
    }

    @Override
    public void b() {
        // A failure closing the stream is ignored so the body below is still closed.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public e.c.a.d.a_2 c() {
        return e.c.a.d.a_2.REMOTE;
    }

    @Override
    public void cancel() {
        // The field is read once, so a concurrent write cannot null it between the check and the
        // cancel. Cancelling before a call exists does nothing.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
