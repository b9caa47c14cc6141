/*
 * Binds the recycler view, refresh view and submit button from the root view onto the activity,
 * after the base binding has bound its own views. The button gets a SubmitClick built from this
 * binding and the activity as its click listener. The button is also kept in submitView so unbind
 * can detach that listener.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRefshView;

import app.project.ui.SubmitClick;

public class PFeedbackActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public PFeedbackActivity activity;

  public View submitView;

  @UiThread
  public PFeedbackActivity_ViewBinding(final PFeedbackActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    View view;
    // The required lookup fails if the layout lacks R.id.button, and the description string names
    // both the field and the submit method it serves.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'submit'");
    activity.button = view;
    submitView = view;
    view.setOnClickListener(new SubmitClick(this,  activity));
  }


    @Override
  public void unbind() {
    PFeedbackActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.refshView = null;
    activity.button = null;
    // The listener is removed before the reference is dropped, so the view no longer points back
    // to this binding or the activity. A second unbind throws earlier because activity is already
    // null.
    submitView.setOnClickListener(null);
    submitView = null;
    super.unbind();
  }
}
