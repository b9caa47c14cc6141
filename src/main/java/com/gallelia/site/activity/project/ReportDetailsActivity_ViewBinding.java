/*
 * Fills ReportDetailsActivity's three @BindView fields from the layout and connects the send view
 * to a ReportDetailsClickListener, which serves the @OnClick method onClickView. unbind clears the
 * fields and the listener, then lets the base binding clear its own views. A missing view id makes
 * the lookup throw, with the field or method description in the message.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.project.ui.ReportDetailsClickListener;

public class ReportDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ReportDetailsActivity target;

  /**
   * The activity has no field for the send view, so it is kept here only so that unbind can remove
   * its listener.
   */
  public View sendView;

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
    super(target, source);
    this.target = target;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    View view = Utils.findRequiredView(source, R.id.sendView, "method 'onClickView'");
    sendView = view;
    view.setOnClickListener(new ReportDetailsClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReportDetailsActivity target = this.target;
    // Calling unbind twice is rejected here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.editText = null;
    target.recyclerView = null;
    target.refshView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    super.unbind();
  }
}
