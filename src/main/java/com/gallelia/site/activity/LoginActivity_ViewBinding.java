/*
 * Connects LoginActivity's view fields to the views in the inflated layout and puts a click
 * listener on each of the seven clickable views. Each of those views is kept so the listener can
 * be removed later. The constructor must run on the UI thread with the layout root as source, and
 * unbind undoes all of it and may be called only once.
 */
package com.gallelia.site.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.gallelia.site.R;

import app.callback.LoginClickListener1;
import app.callback.LoginClickListener2;
import app.callback.LoginClickListener3;
import app.callback.LoginClickListener4;
import app.callback.LoginClickListener5;
import app.callback.LoginClickListener6;
import app.callback.LoginClickListener7;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public LoginActivity target;
    /**
     * Each stored view is one that gets a click listener below, and it is kept only so that unbind
     * can detach that listener.
     */
    public View view2131230906;
    public View view2131230828;
    public View view2131231055;
    public View view2131230771;
    public View view2131230897;
    public View view2131231497;
    public View view2131231132;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, quoting the description string, when the id is missing
        // from the layout or has the wrong type, so a layout change shows up here instead of as a
        // later null field.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        target.pwEdt = Utils.findRequiredViewAsType(source, R.id.pw_edt, "field 'pwEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
        
        // A view that is both a field and a click target is looked up once, cast into the field,
        // stored, and given its own listener object built from this binding and the target.
        view = Utils.findRequiredView(source, R.id.get_code_tv,
                "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv,
                "field 'getCodeTv'", TextView.class);
        view2131230906 = view;
        view.setOnClickListener(new LoginClickListener1(this,target));
        
        view = Utils.findRequiredView(source, R.id.code_layout,
                "field 'codeLayout' and method 'onViewClicked'");
        target.codeLayout = Utils.castView(view, R.id.code_layout,
                "field 'codeLayout'", RelativeLayout.class);
        view2131230828 = view;
        view.setOnClickListener(new LoginClickListener2(this,target));

        
        view = Utils.findRequiredView(source, R.id.login_tv,
                "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv,
                "field 'loginTv'", TextView.class);
        view2131231055 = view;
        view.setOnClickListener(new LoginClickListener3(this,target));
        
        view = Utils.findRequiredView(source, R.id.agree_tv,
                "field 'agreeTv' and method 'onViewClicked'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv,
                "field 'agreeTv'", TextView.class);
        view2131230771 = view;
        view.setOnClickListener(new LoginClickListener4(this,target));

        view = Utils.findRequiredView(source, R.id.forget_tv,
                "field 'forgetTv' and method 'onViewClicked'");
        target.forgetTv = Utils.castView(view, R.id.forget_tv,
                "field 'forgetTv'", TextView.class);
        view2131230897 = view;
        view.setOnClickListener(new LoginClickListener5(this,target));

        
        view = Utils.findRequiredView(source, R.id.wx_tv,
                "field 'wxTv' and method 'onViewClicked'");
        target.wxTv = Utils.castView(view, R.id.wx_tv,
                "field 'wxTv'", TextView.class);
        view2131231497 = view;
        view.setOnClickListener(new LoginClickListener6(this,target));

        // The checkbox gets no listener here; LoginActivity.initData2 attaches its change
        // listener.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box,
                "field 'checkBox'", CheckBox.class);

        // The privacy view has no field in the activity, so it is only stored for unbind and given
        // a listener.
        view = Utils.findRequiredView(source,R.id.privacy_tv,
                "method 'onViewClicked'");
        view2131231132 = view;
        view.setOnClickListener(new LoginClickListener7(this,target));


    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second call then finds it null
        // and throws.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Clearing the view fields drops the activity's references to the view tree.
        target.tablayout = null;
        target.phoneEdt = null;
        target.pwEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.codeLayout = null;
        target.loginTv = null;
        target.agreeTv = null;
        target.forgetTv = null;
        target.wxTv = null;
        target.checkBox = null;


        // Removing the listeners breaks the link from the views back to this binding and the
        // activity.
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131231055.setOnClickListener(null);
        view2131231055 = null;
        view2131230771.setOnClickListener(null);
        view2131230771 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;

    }
}
