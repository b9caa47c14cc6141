/*
 * Adds a loading dialog, ButterKnife binding and request-callback handling on top of
 * SimpleFragment's view hooks. When SimpleFragment.onCreateView calls initViews(Bundle), this
 * class runs initData, inflates getLayoutId() into rootView, binds views and then calls the
 * overload that takes a View. Request results close the refresh view that subclasses must supply,
 * and successes go on to handleData.
 */
package app.ui.refresh;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.view.MyRefshView;

import app.callback.RequestCallback;
public abstract class BaseRefreshFragment extends SimpleFragment implements RequestCallback {

    public ProgressDialog progressDialog;

    public Unbinder unbinder = null;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData(Bundle bundle);

    public abstract MyRefshView getRefreshView();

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

    /**
     * Order matters here. initData runs before any view exists, so it must not touch bound fields.
     * bindViews needs the root that inflateView has just set.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initData(savedInstanceState);
        inflateView(getLayoutId());
        bindViews();
        initViews(getRootView());
    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, getRootView());
    }

    public void hideLoading() {
        // 隐藏进度框
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void releaseViews() {
        // Called from SimpleFragment.onDestroyView before rootView is cleared.
        super.releaseViews();
        if (unbinder != null) {
            unbinder.unbind();
        }

        KeyboardUtils.fixSoftInputLeaks(getActivity());
    }

    @Override
    public void onProgress(int method, int status, Object object) {

    }

    @Override
    public void onError(int method, String msg, int code, Object object) {
        showToast(msg);
        hideLoading();
        if (getRefreshView() != null) {
            // A failure closes both the refresh and the load-more states as unsuccessful. Success
            // below closes only the refresh state.
            getRefreshView().finishRefresh(false);
            getRefreshView().finishLoadMore(false);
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
