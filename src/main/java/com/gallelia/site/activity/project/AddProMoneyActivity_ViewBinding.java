/*
 * Connects AddProMoneyActivity to its layout by filling editText and attaching an
 * AddProMoneyClickListener, built from this binding and the activity, to button2. unbind detaches
 * that listener and clears both references, and a second unbind throws IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.project.ui.AddProMoneyClickListener;

public class AddProMoneyActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddProMoneyActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View submitButton;

  @UiThread
  public AddProMoneyActivity_ViewBinding(AddProMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    submitButton = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    submitButton.setOnClickListener(new AddProMoneyClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddProMoneyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editText = null;

    submitButton.setOnClickListener(null);
    submitButton = null;

    super.unbind();
  }
}
