/*
 * Builds a Retrofit instance for file downloads on its own OkHttpClient, separate from
 * ApiClient's, with 600-second timeouts. When both a ProgressListener and file info are given, a
 * ProgressInterceptor is added so body reads report progress for that file. download fetches a URL
 * through SiteApi.fetchUrl on the shared schedulers and passes the body to the given observer.
 */
package app.net;

import com.gallelia.site.bean.FileDowningBean;

import app.util.SslUtil;

import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadClient {

    public Retrofit retrofit;

    public DownloadClient(ProgressListener listener, FileDowningBean fileInfo) {
        OkHttpClient client = createClient(listener, fileInfo);

        this.retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("site.api", "https://www.site.example/app/api/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public final OkHttpClient createClient(ProgressListener listener, FileDowningBean fileInfo) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If either argument is null, the client downloads without progress reporting.
        if (listener != null && fileInfo != null) {
            builder = builder.addInterceptor(new ProgressInterceptor(listener, fileInfo));
        }

        return builder.retryOnConnectionFailure(true)
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtil.getSocketFactory(), SslUtil.getTrustManager())
                .hostnameVerifier(SslUtil.getHostnameVerifier())
                .build();
    }

    public void download(Observer observer, String url) {
        // A new service proxy is created on every download call.
        SiteApi service = retrofit.create(SiteApi.class);
        service.fetchUrl(url)
                .compose(RxTransformers.applySchedulers())
                .subscribe(observer);
    }
}
