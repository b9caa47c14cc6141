/*
 * Receives each line from OkHttp's logging interceptor and writes it to LogUtils at debug level
 * under a fixed tag.
 */
package app.net;

import app.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public final ApiClient apiClient;

    public HttpLogger(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void log(String message) {
        LogUtils.debug("request......data", message);
    }
}
