/*
 * Common base for the app's activities. onCreate runs a fixed order: store the context, pass the
 * launch intent to handleIntent, load the session user and the API client, emit CREATE, style the
 * status bar if a subclass asks for it, then inflate the layout, bind views and call initData2.
 * Every later lifecycle callback pushes its event into one BehaviorSubject, which backs the
 * RxLifecycle transformers. Request results arrive through RequestCallback: both success and error
 * close the progress dialog and the refresh view, and a success is then passed to handleData.
 */
package app.callback.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.session.UserSession;
import app.util.DateFormatUtil;
import app.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.BehaviorSubject;

public abstract  class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, RequestCallback {
    /**
     * Set in onCreate from toString(), so it is null before onCreate runs.
     */
    public String TAG;
    public Unbinder unbinder = null;
    public UserBean user = null;
    public ApiClient config;
    public Context context;
    /**
     * Holds the latest lifecycle event and replays it to new subscribers; bindToLifecycle,
     * bindUntilEvent and lifecycle all read from it.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject =
            BehaviorSubject.create();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // A getLayoutId of 0 skips inflation, yet initLayout still runs ButterKnife.bind and
        // initData2 afterwards.
        if(layoutResID==0)return;
        super.setContentView(layoutResID);
    }

    /**
     * When a subclass returns true here or from isImmersiveStatus, onCreate calls initStatusBar;
     * since both return false by default, the status bar is left untouched.
     */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    public boolean isImmersiveStatus(){return false;}

    public abstract void handleIntent(Intent intent);

    public abstract int getLayoutId();

    public abstract void initData2();

    public MyRefshView getRefreshView(){
        return null;
    }

    /**
     * When true, startActivity drops any launch that DateFormatUtil reports as a fast click; set
     * it to false to let every launch through.
     */
    public boolean interceptStart=true;
    /**
     * Runs last in onCreate, after handleIntent, so fields set from the intent are ready for
     * getLayoutId and initData2; views are bound before initData2 runs.
     */
    public void initLayout(Bundle savedInstanceState){
        setContentView(getLayoutId());

        unbinder = ButterKnife.bind(this);

        initData2();
    }

    public  void showToast(String str){
        ToastUtils.showShort(str);
    }

    @Override
    @CheckResult
    @NonNull
    public final LifecycleTransformer bindToLifecycle() {
        // Ends a stream at the event paired with the one current when it subscribed: for example,
        // a stream subscribed after CREATE completes at DESTROY, and one subscribed after RESUME
        // completes at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CheckResult
    @NonNull
    public final LifecycleTransformer bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }


    @Override
    @CallSuper public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        handleIntent(getIntent());
        TAG = this.toString();
        user = UserSession.getInstance().getUser();
        // CREATE is emitted before initLayout, so streams bound inside initData2 end at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        config=ApiClient.getInstance();
        if (isTranslucentStatusBar() || isImmersiveStatus()) {
            initStatusBar();
        }

        initLayout(savedInstanceState);

    }

    public void updateProgress(String msg){
        // This only replaces the text of a dialog that is already showing; before showProgress or
        // after dismissal it does nothing.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.setMessage(msg);
    }

    public int getStatusBarHeight(){
        Resources resources=getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height","dimen","android"));
    }

    public void initStatusBar() {
        Window window = getWindow();
        // Immersive mode lays content under a transparent bar on Lollipop and later, and uses a
        // translucent bar on KitKat; below KitKat nothing changes.
        if(isImmersiveStatus()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        }
        // Non-immersive mode paints the bar with getStatusBarColor: directly on Lollipop and
        // later, or through a StatusBarUtil tint over a translucent bar on KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//后俩个状态栏沉浸属性
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getStatusBarColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //为状态栏填充颜色
            StatusBarUtil tintManager = new StatusBarUtil(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getStatusBarColor());
        }
    }

    public int getStatusBarColor(){
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    @CallSuper public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);

    }

    @Override
    @CallSuper public void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, so bound streams end while
        // the activity is still in its earlier state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();

        // Releases the view bindings, unregisters from EventBus only if this activity was
        // registered, then clears references the soft-input manager keeps to this activity.
        if(unbinder != null){
            unbinder.unbind();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        KeyboardUtils.fixSoftInputLeaks(this);
    }

    // ignores the start when it follows another click too quickly
    @Override
    public void startActivity(Intent intent) {
        // A launch goes ahead when interception is off or the call is not a fast click; otherwise
        // it is dropped with no message.
        if(!interceptStart||!DateFormatUtil.isFastClick())
        super.startActivity(intent);
    }

    public Context getContext2(){
        return context;
    }

    public ProgressDialog progressDialog;
    /**
     * The dialog is created once and reused. An empty or null message becomes a "please wait"
     * prompt, and a touch outside the dialog does not close it.
     */
    public void showProgress(String msg){
        if(progressDialog == null)
            progressDialog = new ProgressDialog(this);

        if(TextUtils.isEmpty(msg))msg = "请稍后...";
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgress(){
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onError(int status, String err, int requestCode, Object data) {
        showToast(err);
        dismissProgress();
        if(getRefreshView() != null){
            getRefreshView().closeHeaderOrFooter();
        }
    }

    @Override
    public void onSuccess(BaseBean data, int requestCode, Object other) {
        // Loading UI is closed before handleData, so a subclass that starts a new request there
        // can show a fresh dialog.
        dismissProgress();
        if(getRefreshView() != null)
            getRefreshView().closeHeaderOrFooter();

        handleData(data,requestCode,other);
    }

    @Override
    public void onProgress(int status, int requestCode, Object other) {

    }


    public abstract void handleData(BaseBean data, int requestCode, Object other);
}
