/*
 * Binds BuyActivity's views and click listeners in ButterKnife's generated style. The constructor
 * finds each view in source and stores it in the activity's public fields. It also keeps the four
 * clickable views and gives each one a listener, and unbind undoes all of this once.
 * findRequiredView throws when an id is missing, so the layout must contain every id listed here.
 */
package com.gallelia.site.activity.mine;

import app.mine.listener.BuyClickC;
import app.mine.listener.BuyClickB;
import app.mine.listener.BuyClickA;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.mine.listener.BuySubmitClick;

public class BuyActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, and unbind uses null to detect a second call.
     */
    public BuyActivity target;

    /**
     * Kept so unbind can remove the listeners; submitView is needed because submit_tv has no
     * activity field.
     */
    public View surplusLayoutView;
    public View wxLayoutView;
    public View zfbLayoutView;
    public View submitView;

    @UiThread
    public BuyActivity_ViewBinding(final BuyActivity target, View source) {
        // The base binding runs first so the inherited views are bound before these.
        super(target, source);

        this.target = target;

        View view;
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.moneyIconTv = Utils.findRequiredViewAsType(source, R.id.money_icon_tv, "field 'moneyIconTv'", TextView.class);
        target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'moneyEdt'", EditText.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.surplusImg = Utils.findRequiredViewAsType(source, R.id.surplus_img, "field 'surplusImg'", ImageView.class);
        target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplusTv'", TextView.class);
        target.surplusCheck = Utils.findRequiredViewAsType(source, R.id.surplus_check, "field 'surplusCheck'", CheckBox.class);
        // Each clickable layout is found once as a plain View, kept for listener removal, and then
        // cast to RelativeLayout for the activity field.
        view = Utils.findRequiredView(source, R.id.surplus_layout, "field 'surplusLayout' and method 'onClick'");
        target.surplusLayout = Utils.castView(view, R.id.surplus_layout, "field 'surplusLayout'", RelativeLayout.class);
        surplusLayoutView = view;
        view.setOnClickListener(new BuyClickA(this, target));
        target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
        target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
        target.wxCheck = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'wxCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wxLayout' and method 'onClick'");
        target.wxLayout = Utils.castView(view, R.id.wx_layout, "field 'wxLayout'", RelativeLayout.class);
        wxLayoutView = view;
        view.setOnClickListener(new BuyClickB(this, target));
        target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
        target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
        target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfbCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.zfb_layout, "field 'zfbLayout' and method 'onClick'");
        target.zfbLayout = Utils.castView(view, R.id.zfb_layout, "field 'zfbLayout'", RelativeLayout.class);
        zfbLayoutView = view;
        view.setOnClickListener(new BuyClickC(this, target));
        target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.type_tv1, "field 'typeTv1'", TextView.class);
        target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        // submit_tv only gets a listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new BuySubmitClick(this, target));
    }

    @Override
    public void unbind() {
        BuyActivity target = this.target;
        if (target == null) {
            // A second call throws because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call is detected as a repeat.
        this.target = null;

        target.typeTv = null;
        target.moneyIconTv = null;
        target.moneyEdt = null;
        target.contentTv = null;
        target.surplusImg = null;
        target.surplusTv = null;
        target.surplusCheck = null;
        target.surplusLayout = null;
        target.wxImg = null;
        target.wxTv = null;
        target.wxCheck = null;
        target.wxLayout = null;
        target.zfbImg = null;
        target.zfbTv = null;
        target.zfbCheck = null;
        target.zfbLayout = null;
        target.typeTv1 = null;
        target.payMoneyTv = null;
        target.layout = null;

        // Detaching the listeners removes the views' references to the listeners, which hold the
        // binding and the activity.
        surplusLayoutView.setOnClickListener(null);
        surplusLayoutView = null;
        wxLayoutView.setOnClickListener(null);
        wxLayoutView = null;
        zfbLayoutView.setOnClickListener(null);
        zfbLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding's views are released last, mirroring the constructor order.
        super.unbind();
    }
}
