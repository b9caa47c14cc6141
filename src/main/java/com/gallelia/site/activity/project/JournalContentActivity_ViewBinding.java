/*
 * Connects JournalContentActivity's editText and routes clicks on right_iv to a
 * JournalContentClickListener. It keeps that view so unbind can remove the listener and set the
 * field back to null. A second unbind throws IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MaxLengEditText;

import app.project.ui.JournalContentClickListener;

public class JournalContentActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public JournalContentActivity target32;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  public View rightButton;

  @UiThread
  public JournalContentActivity_ViewBinding(JournalContentActivity target, View source) {
    super(target, source);

    this.target32 = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", MaxLengEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onRightClick'");
    rightButton = view;
    // Clicks go to JournalContentClickListener, which is built with this binding and the activity.
    view.setOnClickListener(new JournalContentClickListener(this, target));
  }

  @Override
  public void unbind() {
    JournalContentActivity target = this.target32;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target32 = null;

    target.editText = null;

    // The listener is removed before the reference is dropped, so the view no longer points to the
    // binding or the activity after unbind.
    rightButton.setOnClickListener(null);
    rightButton = null;

    super.unbind();
  }
}
