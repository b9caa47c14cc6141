/*
 * Binds ResListActivity's views from an inflated layout. The constructor looks up each required
 * view by id and casts the two radio buttons from views it also keeps for click handling. It then
 * attaches its own listener object to each of those two buttons. unbind clears every field and
 * both listeners, and may run only once per binding.
 */
package com.gallelia.site.activity.resources;

import app.resources.ResListClickListener2;
import app.resources.ResListClickListener1;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class ResListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ResListActivity target;

  /**
   * Kept apart from target.typeButton so that unbind can still detach the listener after the
   * activity's fields are cleared.
   */
  public View typeView;

  public View industryView;

  @UiThread
  public ResListActivity_ViewBinding(ResListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", ClearEditText.class);
    View view;
    // One lookup serves both the field and the click handler, and castView throws if the view is
    // not a RadioButton.
    view = Utils.findRequiredView(source, R.id.type_button, "field 'typeButton' and method 'onClickView'");
    target.typeButton = Utils.castView(view, R.id.type_button, "field 'typeButton'", RadioButton.class);
    typeView = view;
    view.setOnClickListener(new ResListClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.industry_button, "field 'industryButton' and method 'onClickView'");
    target.industryButton = Utils.castView(view, R.id.industry_button, "field 'industryButton'", RadioButton.class);
    industryView = view;
    view.setOnClickListener(new ResListClickListener1(this, target));
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // lineView is bound as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ResListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;
    target.editText = null;
    target.typeButton = null;
    target.industryButton = null;
    target.radioGroup = null;
    target.lineView = null;

    // Detaching both listeners leaves the buttons with no references back to this binding or to
    // the activity.
    typeView.setOnClickListener(null);
    typeView = null;
    industryView.setOnClickListener(null);
    industryView = null;

    super.unbind();
  }
}
