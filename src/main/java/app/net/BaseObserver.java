/*
 * Observer for API calls whose responses are BaseBean envelopes. onNext stores the response token
 * in UserSession, then passes code 200 to the callback's onSuccess and any other code to
 * onFailure. onError maps the throwable to a code and message and also ends in onFailure.
 * onFailure reports to the callback and, for code 505, clears the session and starts LoginActivity
 * from the stored context.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;

import com.google.gson.JsonSyntaxException;
import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.bean.BaseBean;

import app.callback.RequestCallback;
import app.session.UserSession;
import app.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

@SuppressWarnings("WeakerAccess")
public class BaseObserver<T> implements Observer<BaseBean> {
    /**
     * Defaults kept when onError meets a throwable that matches none of its cases: -3 with a
     * generic message.
     */
    public int code = -3;
    public String message = "未知的错误！";
    public RequestCallback callback;
    public int requestCode;
    public Object tag;
    public Context context;

    public BaseObserver(Context context, RequestCallback callback) {
        this(context, callback, 0);
    }

    public BaseObserver(Context context, RequestCallback callback, int requestCode) {
        this(context, callback, requestCode, null);
    }

    public BaseObserver(Context context, RequestCallback callback, Object tag) {
        this(context, callback, 0, tag);
    }

    /**
     * The other constructors delegate here with requestCode 0 and tag null by default. Both values
     * are passed back unchanged, so one callback can tell its requests apart.
     */
    public BaseObserver(Context context, RequestCallback callback, int requestCode, Object tag) {
        this.context = context;
        this.callback = callback;
        this.requestCode = requestCode;
        this.tag = tag;
    }

    @CallSuper
    public void onFailure(int code, String message) {
        if (callback != null) callback.onError(code, message, requestCode, tag);

        if (code == 505) {
            UserSession.getInstance().clear();
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(BaseBean response) {
        // The token is stored before the code check, so it is updated on failure codes as well.
        UserSession.getInstance().setToken(response.getToken());
        if (response.getCode() == 200) {
            callback.onSuccess(response, requestCode, tag);
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.error("------Throwable-----", e.getMessage());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP statuses such as 404 or 500 pass through as the failure code. The local cases
            // use -1, -2 and -4, which keeps them apart from those statuses.
            code = httpException.code();
            message = httpException.getMessage();
        } else if (e instanceof TimeoutException) {
            code = -1;
            message = "服务器响应超时";
        } else if (e instanceof IOException) {
            code = -2;
            message = "网络异常";
            e.printStackTrace();
        } else if (e instanceof JsonSyntaxException) {
            code = -4;
            message = "数据格式异常";
        }
        onFailure(code, message);
    }

    @Override
    public final void onComplete() {

    }
}
