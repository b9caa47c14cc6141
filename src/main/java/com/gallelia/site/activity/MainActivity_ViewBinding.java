/*
 * Wires MainActivity's five bottom-bar radio buttons from an inflated source view and later undoes
 * that wiring. The constructor looks each button up by id and fails if one is missing or has the
 * wrong type. Only the add button gets a click listener. unbind must run once afterwards to null
 * the fields and detach that listener.
 */
package com.gallelia.site.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.callback.MainBindingClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View addClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mHomeBtn = Utils.findRequiredViewAsType(source, R.id.home, "field 'mHomeBtn'", RadioButton.class);
    target.mProjectBtn = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProjectBtn'", RadioButton.class);
    // The add view is found once and used both as the mAddBtn field and as the click source, so
    // the field and the listener point at the same view.
    View view = Utils.findRequiredView(source, R.id.add, "field 'mAddBtn' and method 'onViewClicked'");
    target.mAddBtn = Utils.castView(view, R.id.add, "field 'mAddBtn'", RadioButton.class);
    addClickView = view;
    view.setOnClickListener(new MainBindingClickListener(this,target));
    target.mResBtn = Utils.findRequiredViewAsType(source, R.id.rescue, "field 'mResBtn'", RadioButton.class);
    target.mParsonBtn = Utils.findRequiredViewAsType(source, R.id.person, "field 'mParsonBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBtn = null;
    target.mProjectBtn = null;
    target.mAddBtn = null;
    target.mResBtn = null;
    target.mParsonBtn = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
