/*
 * Binds the five settings rows of SettingActivity, giving each row a typed field and its own click
 * listener. Each listener is built with this binding and the activity. The binding keeps a second
 * reference to each row in the *View fields. unbind uses those references to detach the listeners,
 * after first nulling the activity's fields.
 */
package com.gallelia.site.activity.parson;

import app.parson.widget.SettingClickListenerE;
import app.parson.widget.SettingClickListenerD;
import app.parson.widget.SettingClickListenerC;
import app.parson.widget.SettingClickListenerB;
import app.parson.widget.SettingClickListenerA;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public SettingActivity target;

  /**
   * These copies stay valid after the target's fields are nulled, so unbind can still reach the
   * views to remove their listeners.
   */
  public View alterPwView;

  public View aboutView;

  public View visionView;

  public View kefuView;

  public View escView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the row is absent. castView then checks that the view is a
    // RelativeLayout before it is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.layout_user_date_update_save, "field 'alterPwLayout' and method 'onViewClicked'");
    target.alterPwLayout = Utils.castView(view, R.id.layout_user_date_update_save, "field 'alterPwLayout'", RelativeLayout.class);
    alterPwView = view;
    // The listener classes do not follow row order: the password row gets B, about gets A, version
    // gets E, support gets D and exit gets C.
    view.setOnClickListener(new SettingClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.layout_about, "field 'aboutLayout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new SettingClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.layout_version, "field 'visionLayout' and method 'onViewClicked'");
    target.visionLayout = Utils.castView(view, R.id.layout_version, "field 'visionLayout'", RelativeLayout.class);
    visionView = view;
    view.setOnClickListener(new SettingClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.layout_user_kefu, "field 'kefuLayout' and method 'onViewClicked'");
    target.kefuLayout = Utils.castView(view, R.id.layout_user_kefu, "field 'kefuLayout'", RelativeLayout.class);
    kefuView = view;
    view.setOnClickListener(new SettingClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.layout_esc, "field 'escLayout' and method 'onViewClicked'");
    target.escLayout = Utils.castView(view, R.id.layout_esc, "field 'escLayout'", RelativeLayout.class);
    escView = view;
    view.setOnClickListener(new SettingClickListenerC(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind fails here. Without this check the listener views below would already be
    // null and the calls would throw anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alterPwLayout = null;
    target.aboutLayout = null;
    target.visionLayout = null;
    target.kefuLayout = null;
    target.escLayout = null;

    // Detaching each listener drops its reference to this binding and the activity, so the views
    // no longer reach the activity through their listeners.
    alterPwView.setOnClickListener(null);
    alterPwView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    visionView.setOnClickListener(null);
    visionView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    escView.setOnClickListener(null);
    escView = null;

    // The base binding is released last, after all of this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
