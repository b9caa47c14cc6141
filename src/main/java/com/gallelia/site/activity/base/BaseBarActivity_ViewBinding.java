/*
 * Connects BaseBarActivity's bar views to its fields and routes clicks on the back icon through a
 * BaseBarBackClickListener; unbind reverses all of it.
 */
package com.gallelia.site.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.callback.base.BaseBarBackClickListener;
import com.gallelia.site.R;

public class BaseBarActivity_ViewBinding implements Unbinder {
  public BaseBarActivity target;

  public View backView;

  @UiThread
  public BaseBarActivity_ViewBinding(final BaseBarActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // back_iv is looked up once as a plain View because it serves both the backIv field and the
    // click listener. The description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'backClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // backView keeps the clicked view so unbind can remove its listener after the target fields
    // are nulled.
    backView = view;
    view.setOnClickListener(new BaseBarBackClickListener(this, target));
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadowView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBarActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.backIv = null;
    target.shadowView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
