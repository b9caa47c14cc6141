/*
 * Builds one shared OkHttpClient and hands it to Retrofit instances that use Gson conversion and
 * RxJava2 call adapters. The client has 30-second timeouts, a HeaderInterceptor, optional
 * body-level logging and SSL settings from SslUtil. getInstance creates the client once, while
 * getApiService builds a new Retrofit and SiteApi proxy on every call and stores the latest in
 * apiService. subscribe2 applies the shared schedulers and a lifecycle transformer, then
 * subscribes.
 */
package app.net;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.StoragePaths;
import app.util.SslUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

//REQUEST BUILDER TOOL CLASS
public class ApiClient {
    /**
     * volatile so an instance published inside getInstance is seen fully constructed by other
     * threads.
     */
    public static volatile ApiClient instance;
    //okHttpClient init request builder
    public OkHttpClient client;
    public SiteApi apiService;

    public ApiClient() {
        //1.初始化okhttpclient
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor());

        // Logging is added only if StoragePaths.isCacheReady is true when the client is built;
        // since the client is built once, a later change has no effect.
        if (StoragePaths.isCacheReady) {
            HttpLogger logger = new HttpLogger(this);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            // BODY level logs headers and full request and response bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpBuilder.addInterceptor(loggingInterceptor);
        }
        //https
        okhttpBuilder.sslSocketFactory(SslUtil.getSocketFactory(), SslUtil.getTrustManager());
        okhttpBuilder.hostnameVerifier(SslUtil.getHostnameVerifier());
        client = okhttpBuilder.build();
    }

    //单例模式创建:构造代码块只执行一次，因此只初始化了一次Okhttp
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public final Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("site.api", baseUrl + "/"))
                .build();
    }

    public SiteApi getApiService() {

        //2.1 构建retrofit
        Retrofit retrofit = createRetrofit("https://www.site.example/app/api");
        //2.2通过动态代理生成service
        apiService = retrofit.create(SiteApi.class);
        return apiService;
    }

    public void subscribe2(Observable observable, Observer observer, LifecycleTransformer transfomer) {
        observable.compose(RxTransformers.applySchedulers())
                .compose(transfomer)
                .subscribe(observer);
    }

}
