/*
 * Binds JoinActivity's two picker TextViews as fields and attaches click listeners to them and to
 * the submit button. Each clicked view is kept in view2 to view4 so that unbind can detach the
 * listeners before clearing the activity's fields.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.JoinFirstClickListener;
import app.company.listener.JoinSecondClickListener;
import app.company.listener.JoinThirdClickListener;

public class JoinActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public JoinActivity target;

  public View view2;

  public View view3;

  public View view4;

  @UiThread
  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.industryTv, "field 'industryTv' and method 'onClickView'");
    target.industryTv = Utils.castView(view, R.id.industryTv, "field 'industryTv'", TextView.class);
    view2 = view;
    view.setOnClickListener(new JoinFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.parsonsTv, "field 'parsonsTv' and method 'onClickView'");
    target.parsonsTv = Utils.castView(view, R.id.parsonsTv, "field 'parsonsTv'", TextView.class);
    view3 = view;
    view.setOnClickListener(new JoinSecondClickListener(this, target));
    // The submit button only takes a listener; no activity field refers to it, so view4 is the one
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClickView'");
    view4 = view;
    view.setOnClickListener(new JoinThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    JoinActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryTv = null;
    target.parsonsTv = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    // The base class releases the bar bindings last, after this screen's own fields and listeners.
    super.unbind();
  }
}
