/*
 * Binds BaseBarImgActivity's title texts, title layouts and spacer view to its fields and routes
 * back_iv clicks through a BaseBarImgBackClickListener; unbind undoes both.
 */
package com.gallelia.site.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.callback.base.BaseBarImgBackClickListener;
import com.gallelia.site.R;

public class BaseBarImgActivity_ViewBinding implements Unbinder {
  public BaseBarImgActivity target;

  public View backView;

  @UiThread
  public BaseBarImgActivity_ViewBinding(final BaseBarImgActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.titleBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleBgLayout'", LinearLayout.class);
    // heightView is bound as a plain View, since initLayout only needs its layout params.
    target.heightView = Utils.findRequiredView(source, R.id.bar_height_view, "field 'heightView'");
    // back_iv is fetched only for its click listener, and backView holds it so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new BaseBarImgBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBarImgActivity target = this.target;
    // A second unbind throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.layoutTitle = null;
    target.titleBgLayout = null;
    target.heightView = null;

    // The listener is cleared after the fields, then backView is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
