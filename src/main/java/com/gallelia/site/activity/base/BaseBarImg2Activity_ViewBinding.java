/*
 * Binds BaseBarImg2Activity's title, header and spacer views, including bgView, and sends back_iv
 * clicks through a BaseBarImg2BackClickListener. unbind clears the fields and detaches that
 * listener.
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

import app.callback.base.BaseBarImg2BackClickListener;
import com.gallelia.site.R;

public class BaseBarImg2Activity_ViewBinding implements Unbinder {
  public BaseBarImg2Activity target;

  public View backView;

  @UiThread
  public BaseBarImg2Activity_ViewBinding(final BaseBarImg2Activity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.titleBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleBgLayout'", LinearLayout.class);
    // heightView and bgView are bound as plain View, so no type is checked for them.
    target.heightView = Utils.findRequiredView(source, R.id.bar_height_view, "field 'heightView'");
    target.bgView = Utils.findRequiredView(source, R.id.top_bg, "field 'bgView'");
    // back_iv has no field in this class, so the view is fetched only for its click listener and
    // kept in backView.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new BaseBarImg2BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBarImg2Activity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.layoutTitle = null;
    target.titleBgLayout = null;
    target.heightView = null;
    target.bgView = null;

    // The listener is removed last, after the target fields are cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
