/*
 * Sends one file to the upload endpoint as a multipart POST and reports progress and the result to
 * a RequestCallback. A single shared instance builds an OkHttpClient with long timeouts and the
 * socket settings from SslUtil. getService wraps that client in a Retrofit UploadApi using Gson
 * and RxJava2 adapters. uploadFile builds the part map around a ProgressRequestBody, then
 * subscribes a BaseObserver through subscribeWithLifecycle, optionally bound to a lifecycle.
 */
package app.net;

import android.content.Context;

import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.UploadBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.callback.RequestCallback;
import app.session.UserSession;
import app.util.SslUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class UploadClient {

    public UploadApi service;
    public OkHttpClient client;
    public OkHttpClient.Builder clientBuilder = null;
    public static volatile UploadClient instance = null;

    public UploadClient() {
        clientBuilder = new OkHttpClient.Builder();
        // Connecting is capped at 60 seconds, while reads and writes may each take up to 600.
        // Connection failures are not retried, so a dropped connection fails the request.
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestInterceptor());
        clientBuilder.sslSocketFactory(SslUtil.getSocketFactory(), SslUtil.getTrustManager());
        clientBuilder.hostnameVerifier(SslUtil.getHostnameVerifier());
        client = clientBuilder.build();
    }

    /**
     * Returns the one shared instance, created on the first call. The method is synchronized, so
     * concurrent first calls create it only once.
     */
    public static synchronized UploadClient getInstance() {
        if (instance == null) {
            synchronized (UploadClient.class) {
                if (instance == null) {
                    instance = new UploadClient();
                }
            }
        }
        return instance;
    }

    /**
     * When the system property site.api is set, its value replaces the base URL exactly as given.
     * Otherwise a slash is appended to baseUrl, because Retrofit rejects a base URL whose path
     * does not end in one.
     */
    public final Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("site.api", baseUrl + "/"))
                .build();
    }

    /**
     * Builds the service on first use and reuses it afterwards.
     */
    public final UploadApi getService() {
        if (service == null) {
            service = createRetrofit("https://www.uploads.example/app/api").create(UploadApi.class);
        }
        return service;
    }

    public RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public final void subscribeWithLifecycle(Observable<?> observable, Observer<?> observer,
                                             LifecycleTransformer lifecycleTransformer) {
        // The raw Observer cast lets one method subscribe observables of any element type. When a
        // lifecycle transformer is given, it is applied after the scheduler transformer.
        if (null == lifecycleTransformer)
            observable.compose(RxTransformers.applySchedulers()).subscribe((Observer) observer);
        else
            observable.compose(RxTransformers.applySchedulers()).compose(lifecycleTransformer)
                    .subscribe((Observer) observer);
    }

    /**
     * 文件上传
     *
     * @param filePath  文件路径
     * @param type      随请求提交的 foledType 字段
     * @param requestId 上传事件id
     * @param listener  上传进度事件监听器
     */
    public void uploadFile(Context mContext, String filePath, String type, int requestId,
                           RequestCallback listener, LifecycleTransformer lifecycleTransformer) {
        uploadFile(mContext, filePath, type, requestId, null, listener, lifecycleTransformer);
    }

    /**
     * 文件上传
     *
     * @param filePath  文件路径
     * @param type      随请求提交的 foledType 字段
     * @param requestId 上传事件id
     * @param extra     额外的参数
     * @param listener  上传进度事件监听器
     */
    public void uploadFile(Context mContext, String filePath, String type,
                           int requestId, Object extra, RequestCallback listener, LifecycleTransformer lifecycleTransformer) {
        File file = new File(filePath);
        Map<String, RequestBody> fileMap = new HashMap<>();
        ProgressRequestBody fileRequestBody = new ProgressRequestBody(file, requestId, listener, extra);
        // Retrofit writes a PartMap key into the part header as form-data; name="key". This key
        // closes the name and appends a filename, so a file named photo.jpg yields name="file";
        // filename="photo.jpg".
        String fileN = "file\"; filename=\"" + file.getName();
        fileMap.put(fileN, fileRequestBody);
        fileMap.put("userId", createTextBody(UserSession.getInstance().getUserId()));
        fileMap.put("foledType", createTextBody(type));
        Observable<BaseBean<List<UploadBean>>> observable = getService().uploadUserFiles(fileMap);
        // BaseObserver receives the same listener, requestId and extra as the progress body, so
        // progress reports and the final result reach the callback under one id.
        subscribeWithLifecycle(observable, new BaseObserver<BaseBean<List<UploadBean>>>
                (mContext, listener, requestId, extra), lifecycleTransformer);
    }

    /**
     * 上传文件Api接口
     */
    public interface UploadApi {
        @Multipart
        @POST("common/uploadUserFile")
        Observable<BaseBean<List<UploadBean>>> uploadUserFiles(@PartMap Map<String, RequestBody> files);

    }


}
