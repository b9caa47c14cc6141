package app.glide;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttpCallback implements Callback {

    public final OkHttpStreamFetcher fetcher;
    public final e.c.a.d.a.d_2.a_2 callback;

    public OkHttpCallback(OkHttpStreamFetcher fetcher, e.c.a.d.a.d_2.a_2 callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only the debug log is gated on the "OkHttpFetcher" tag. The failure is always forwarded
        // to the callback.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.a(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is stored before the status check so the fetcher's cleanup can close it on both
        // paths.
        fetcher.responseBody = response.body();
        if (response.isSuccessful()) {
            // OkHttp reports -1 here when the length is unknown.
            long contentLength = fetcher.responseBody.contentLength();
            fetcher.inputStream = e.c.a.j.c_2.a(fetcher.responseBody.byteStream(), contentLength);
            callback.a(fetcher.inputStream);
        } else {
            // Any status outside 200–299 is reported with its message and code.
            callback.a(new e.c.a.d.e_2(response.message(), response.code()));
        }
    }
}
