/*
 * Gives WebActivity's Tencent SDK web view a WebViewClient whose one override, onReceivedSslError,
 * defers to the superclass handler, so certificate errors get the library's default handling. The
 * activity is stored when the client is built.
 */
package app.callback;

import com.gallelia.site.activity.WebActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebSslViewClient extends WebViewClient {

    public final WebActivity activity;

    public WebSslViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时按默认处理，取消加载
        super.onReceivedSslError(view, handler, error);
    }
}
