/*
 * Binds CommentListActivity's views from an inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and then attaches a click listener to
 * the send view. unbind reverses this and may run only once per binding.
 */
package com.gallelia.site.activity.resources;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.resources.CommentSendClickListener;

public class CommentListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CommentListActivity target;

  public View sendView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted
    // description goes into the error message.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sendView, "method 'onSend'");
    sendView = view;
    view.setOnClickListener(new CommentSendClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.editText = null;
    target.recyclerView = null;
    target.refshView = null;

    // Removing the listener means the send view no longer refers to this binding or to the
    // activity.
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
