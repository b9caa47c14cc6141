/*
 * Wires InviteActivity's views after the base bar bindings: four RelativeLayouts and the bar's
 * right text each get a click listener built from this binding and the activity, and a
 * LinearLayout is bound as a plain field. Each clicked view is also kept in a viewN field so that
 * unbind can detach its listener later. unbind clears the activity's fields, removes those
 * listeners and then lets the base class release the bar views.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.InviteFirstClickListener;
import app.company.listener.InviteSecondClickListener;
import app.company.listener.InviteFirstClickListener2;
import app.company.listener.InviteSecondClickListener2;
import app.company.listener.InviteThirdClickListener;

public class InviteActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public InviteActivity target;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  /**
   * Each findRequiredView call throws if the layout lacks the id, and the quoted description
   * naming the field and method goes into that error, so a renamed id fails here at bind time
   * rather than later.
   */
  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    // The super constructor runs first so the bar views shared by every BaseBarActivity screen are
    // bound before this screen's own views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wxLayout' and method 'onViewClicked'");
    target.wxLayout = Utils.castView(view, R.id.wx_layout, "field 'wxLayout'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new InviteFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.code_layout, "field 'codeLayout' and method 'onViewClicked'");
    target.codeLayout = Utils.castView(view, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new InviteSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tx_layout, "field 'txLayout' and method 'onViewClicked'");
    target.txLayout = Utils.castView(view, R.id.tx_layout, "field 'txLayout'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new InviteFirstClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    view5 = view;
    view.setOnClickListener(new InviteSecondClickListener2(this, target));
    // m_layout is looked up and cast in one step because it needs no listener, so no viewN field
    // keeps it.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.m_layout, "field 'mLayout'", LinearLayout.class);
    // The bar's right text (skip) takes only a click listener and no target field, so its view is
    // reachable only through view6.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new InviteThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLayout = null;
    target.codeLayout = null;
    target.txLayout = null;
    target.addLayout = null;
    target.mLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at this binding and the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;

    super.unbind();
  }
}
