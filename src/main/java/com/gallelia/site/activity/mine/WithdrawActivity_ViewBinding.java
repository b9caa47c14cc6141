/*
 * Binds the withdrawal list's recycler and refresh views onto a WithdrawActivity after the base
 * bindings. unbind throws if called twice, nulls both fields and then calls the base unbind.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class WithdrawActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    // Field names must match the activity's @BindView fields exactly, including refshview's
    // lower-case v.
    target.refshview = null;

    super.unbind();
  }
}
