/*
 * Gives fragments a shared base. onCreateView fills the shared fields from the API client
 * singleton, the user session and the host activity, then inflates getLayoutId(), binds
 * ButterKnife views and passes the root to initViews. Network results arrive through the
 * RequestCallback methods. They dismiss the loading dialog, close the optional refresh view and
 * pass successes on to handleData. onDestroyView undoes the binding and any EventBus registration.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.session.UserSession;
import app.util.DateFormatUtil;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment implements RequestCallback {

    public Context context;
    public UserBean user = null;
    public String tag;
    public Unbinder unbinder = null;
    public View rootView = null;
    public ApiClient appManager;
    public ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    /**
     * Creates the dialog once from context and reuses it afterwards, so onCreateView must already
     * have set context. A null or empty msg falls back to the default text. Touches outside the
     * dialog do not dismiss it.
     */
    public void showLoading(String msg) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "请稍后...";
        }
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);

    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void hideLoading() {
        // 隐藏进度框
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returning null here makes onError and onSuccess skip all refresh-view handling. Subclasses
     * that show a MyRefshView override this.
     */
    public MyRefshView getRefreshView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        appManager = ApiClient.getInstance();
        user = UserSession.getInstance().getUser();
        context = getActivity();
        tag = this.toString();
        // The layout is inflated with no parent. bindViews below needs rootView to be set first.
        rootView = inflater.inflate(getLayoutId(), null);
        bindViews();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // The check means subclasses that never register with EventBus pass through untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        KeyboardUtils.fixSoftInputLeaks(getActivity());
    }

    @Override
    public void startActivity(Intent intent) {
        // Drops the launch when DateFormatUtil.isFastClick() reports true, so a quick double tap
        // starts one screen. Only this overload is throttled, not startActivityForResult.
        if (DateFormatUtil.isFastClick()) {
            return;
        }
        super.startActivity(intent);
    }

    @Override
    public void onProgress(int method, int status, Object object) {
        
    }

    @Override
    public void onError(int method, String msg, int code, Object object) {
        // On failure the message is toasted and the refresh view's header or footer is closed, so
        // a pull or load gesture does not stay spinning.
        showToast(msg);
        hideLoading();
        if (getRefreshView() != null) {
            getRefreshView().closeHeaderOrFooter();
        }
    }

    @Override
    public void onSuccess(BaseBean bean, int method, Object object) {

        hideLoading();
        if (getRefreshView() != null) {
            getRefreshView().finishRefresh(true);
        }
        handleData(bean, method, object);
    }

    public abstract void handleData(BaseBean bean, int method, Object object);
}
