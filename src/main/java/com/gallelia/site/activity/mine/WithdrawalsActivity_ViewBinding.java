/*
 * Connects WithdrawalsActivity's fields to views of the inflated layout and attaches one click
 * listener from app.mine.listener to each of the five clickable views, passing both this binding
 * and the activity to each listener. Views that receive a listener are also kept in fields here,
 * so unbind can detach listeners after the activity fields are cleared. unbind may run once; a
 * second call throws.
 */
package com.gallelia.site.activity.mine;

import app.mine.listener.WithdrawalsClickE;
import app.mine.listener.WithdrawalsClickD;
import app.mine.listener.WithdrawalsClickC;
import app.mine.listener.WithdrawalsClickB;
import app.mine.listener.WithdrawalsClickA;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class WithdrawalsActivity_ViewBinding extends BaseBarActivity_ViewBinding {

    private WithdrawalsActivity target;

    /**
     * Same view as target.tpisView, kept separately because unbind nulls the activity field before
     * detaching this listener.
     */
    private View tpisClickView;

    /**
     * Views that get a click listener but no activity field: the two mode rows, the record link
     * and the submit button.
     */
    private View mobileTypeView;
    private View accountTypeView;
    private View recordView;
    private View submitView;


    @UiThread
    public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target, View view) {
        super(target, view);

        this.target = target;

        // Each findRequired call throws with a message naming the field when the layout lacks the
        // id, so a renamed id fails at creation instead of leaving a null field.
        target.wxIv = Utils.findRequiredViewAsType(view, R.id.wx_iv, "field 'wxIv'", ImageView.class);
        target.zfbIv = Utils.findRequiredViewAsType(view, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);

        // The description names both the field and onClickView because this one view fills a field
        // and also gets a listener.
        View tpisView = Utils.findRequiredView(view, R.id.tpis_view, "field 'tpisView' and method 'onClickView'");
        target.tpisView = tpisView;
        tpisClickView = tpisView;
        tpisView.setOnClickListener(new WithdrawalsClickE(this,target));

        target.numNameTv = Utils.findRequiredViewAsType(view, R.id.num_name_tv, "field 'numNameTv'", TextView.class);
        target.numberEt = Utils.findRequiredViewAsType(view, R.id.number_et, "field 'numberEt'", EditText.class);
        target.nameEt = Utils.findRequiredViewAsType(view, R.id.name_et, "field 'nameEt'", EditText.class);
        target.moneyEt = Utils.findRequiredViewAsType(view, R.id.money_et, "field 'moneyEt'", EditText.class);
        target.moneyTv = Utils.findRequiredViewAsType(view, R.id.money_tv, "field 'moneyTv'", TextView.class);

        mobileTypeView = Utils.findRequiredView(view, R.id.wx_ll, "method 'onClickView'");
        mobileTypeView.setOnClickListener(new WithdrawalsClickB(this, target));

        accountTypeView = Utils.findRequiredView(view, R.id.zfb_ll, "method 'onClickView'");
        accountTypeView.setOnClickListener(new WithdrawalsClickA(this, target));

        recordView = Utils.findRequiredView(view, R.id.right_tv, "method 'onClickView'");
        recordView.setOnClickListener(new WithdrawalsClickC(this, target));

        submitView = Utils.findRequiredView(view, R.id.submit_btn, "method 'onClickView'");
        submitView.setOnClickListener(new WithdrawalsClickD(this, target));

    }

    @Override
    public void unbind() {
        WithdrawalsActivity result = target;
        // target doubles as the bound flag: it is set to null below, so a second unbind throws.
        if (result == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        result.wxIv = null;
        result.zfbIv = null;
        result.tpisView = null;
        result.numNameTv = null;
        result.numberEt = null;
        result.nameEt = null;
        result.moneyEt = null;
        result.moneyTv = null;
        // Listeners are detached so the views stop holding the listener objects, which were built
        // with this binding and the activity.
        tpisClickView.setOnClickListener(null);
        tpisClickView = null;

        mobileTypeView.setOnClickListener(null);
        mobileTypeView = null;
        accountTypeView.setOnClickListener(null);
        accountTypeView = null;
        recordView.setOnClickListener(null);
        recordView=null;
        submitView.setOnClickListener(null);
        submitView=null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
