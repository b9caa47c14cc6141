/*
 * Receives the outcome of the asynchronous HTTP call that OkHttpStreamFetcher starts and reports
 * it to Glide's data callback. It stores the response body and stream on the fetcher so the
 * fetcher's cleanup can close them.
 */
package app.glide;

import android.util.Log;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttpCallback implements Callback {

    public final OkHttpStreamFetcher fetcher;
    public final DataFetcher.DataCallback callback;

    public OkHttpCallback(OkHttpStreamFetcher fetcher, DataFetcher.DataCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Stored before the success check so that cleanup also closes the body of error responses.
        fetcher.responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = fetcher.responseBody.contentLength();
            // The wrapper compares the bytes read with the declared length; a length of -1,
            // meaning unknown, leaves that check out.
            fetcher.inputStream = ContentLengthInputStream.obtain(fetcher.responseBody.byteStream(), contentLength);
            callback.onDataReady(fetcher.inputStream);
        } else {
            // A status outside the 2xx range, e.g. 404, fails the load with the response message
            // and that code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
