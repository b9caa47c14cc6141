/*
 * Binds the withdrawal result screen's four text views onto WithdrawComptyActivity, and routes
 * clicks on the back button to it through WithdrawCompleteClickListener. The back button view is
 * kept so unbind can remove its listener before clearing the fields and calling the base unbind.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.mine.listener.WithdrawCompleteClickListener;

public class WithdrawComptyActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public WithdrawComptyActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View onClickView;

  @UiThread
  public WithdrawComptyActivity_ViewBinding(final WithdrawComptyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    // Found without a type cast because only its click listener is used; the lookup fails if the
    // layout lacks backBtn.
    onClickView = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    onClickView.setOnClickListener(new WithdrawCompleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    WithdrawComptyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.timeTv = null;
    target.moneyTv = null;
    target.numberTv = null;
    target.costTv = null;

    // Removing the listener drops its reference to this binding and the activity, so a stray click
    // after unbind does nothing.
    onClickView.setOnClickListener(null);
    onClickView = null;

    super.unbind();
  }
}
