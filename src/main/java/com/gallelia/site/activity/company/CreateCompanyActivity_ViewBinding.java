/*
 * Binds CreateCompanyActivity's three selector labels, create button and name field from the root
 * view, and releases them in unbind. Each clickable view is cast into the activity field, kept in
 * its own binding field and given its own listener object, built from this binding and the
 * activity. unbind throws if it was already called. Otherwise it sets the activity fields to null,
 * detaches each listener through the kept views and last calls the base unbind.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.CreateCompanyFirstClickListener;
import app.company.listener.CreateCompanySecondClickListener;
import app.company.listener.CreateCompanyThirdClickListener;
import app.company.listener.CreateCompanyFourthClickListener;

public class CreateCompanyActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CreateCompanyActivity target;

  /**
   * These are kept apart from the activity fields, which unbind sets to null, so the click
   * listeners can still be removed from these views.
   */
  public View industryView;
  public View parsonsView;
  public View addressView;
  public View createView;

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local view variable is reused for all four lookups. Each result is cast and stored
    // before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.industry_tv, "field 'industryTv' and method 'onViewClicked'");
    target.industryTv = Utils.castView(view, R.id.industry_tv, "field 'industryTv'", TextView.class);
    industryView = view;
    view.setOnClickListener(new CreateCompanyFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.parsons_tv, "field 'parsonsTv' and method 'onViewClicked'");
    target.parsonsTv = Utils.castView(view, R.id.parsons_tv, "field 'parsonsTv'", TextView.class);
    parsonsView = view;
    view.setOnClickListener(new CreateCompanySecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressView = view;
    view.setOnClickListener(new CreateCompanyThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.create_tv, "field 'createTv' and method 'onViewClicked'");
    target.createTv = Utils.castView(view, R.id.create_tv, "field 'createTv'", TextView.class);
    createView = view;
    view.setOnClickListener(new CreateCompanyFourthClickListener(this,target));
    // The name field gets no click listener, so there is no kept view for it and nothing to detach
    // in unbind.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryTv = null;
    target.parsonsTv = null;
    target.addressTv = null;
    target.createTv = null;
    target.nameEt = null;

    industryView.setOnClickListener(null);
    industryView = null;
    parsonsView.setOnClickListener(null);
    parsonsView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    createView.setOnClickListener(null);
    createView = null;

    super.unbind();
  }
}
