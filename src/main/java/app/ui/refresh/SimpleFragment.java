/*
 * A base fragment that splits view creation into overridable hooks. onCreate fills the shared
 * fields and passes the arguments to handleArguments. The final onCreateView stores the inflater
 * and container, runs initViews, and returns whatever rootView that hook set. onDestroyView calls
 * releaseViews, drops the view references and unregisters from EventBus. startActivity ignores
 * launches flagged by DateFormatUtil.isFastClick.
 */
package app.ui.refresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallelia.site.bean.UserBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import app.net.ApiClient;
import app.session.UserSession;
import app.util.DateFormatUtil;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public class SimpleFragment extends RxFragment {
    public Context context;
    public ViewGroup container;
    public LayoutInflater inflater;
    public View rootView;
    public UserBean user = null;
    public String tag;
    public ApiClient appManager;

    public void inflateView(int layoutRes) {
        // Inflates against the saved container without attaching to it. The cast means the
        // layout's root must be a ViewGroup. The method works only from the initViews call in
        // onCreateView until onDestroyView clears the inflater.
        setRootView((ViewGroup) inflater.inflate(layoutRes, container, false));
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = this.toString();
        user = UserSession.getInstance().getUser();
        // getActivity() is read in onCreate, so context is set before any view hook runs.
        context = getActivity();
        appManager = ApiClient.getInstance();
        handleArguments(getArguments());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initViews(savedInstanceState);

        // When initViews set no root, the superclass's view is returned instead.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
        rootView = null;
        container = null;
        inflater = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void handleArguments(Bundle bundle) {

    }

    public void initViews(Bundle savedInstanceState) {

    }

    /** Called when the view is destroyed, before the view fields are cleared. */
    public void releaseViews() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to clear the support Fragment's private child fragment manager field
            // after detaching. If the field is missing or inaccessible, the error is rethrown as a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (DateFormatUtil.isFastClick()) {
            return;
        }
        super.startActivity(intent);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
