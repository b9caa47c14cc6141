/*
 * Binds the department page's label, input and confirm button, and wires the confirm button's
 * click handler; unbind clears them and throws if run twice.
 */
package com.gallelia.site.activity.mail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.ui.mail.AddGroupClickListener;

public class AddGroupActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  private AddGroupActivity target;

  private View sureView;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sureTv, "field 'sureTv'", TextView.class);
    sureView = view;
    // The listener object sends clicks on sureTv to the activity.
    view.setOnClickListener(new AddGroupClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddGroupActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;
    target.nameTv = null;
    target.sureTv = null;

    // Removes the click listener so the cleared binding is not called again.
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
