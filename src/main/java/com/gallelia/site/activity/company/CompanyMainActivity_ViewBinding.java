/*
 * Wires CompanyMainActivity's labels, name field and submit button from the root view, and undoes
 * this in unbind. The submit view is looked up once and stored both in the activity's submitTv and
 * in submitView. It gets a CompanyMainClickListener built from this binding and the activity, and
 * unbind later removes that listener through submitView. A missing or wrongly typed view raises an
 * exception that names the field.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.CompanyMainClickListener;

public class CompanyMainActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CompanyMainActivity target;

  public View submitView;

  @UiThread
  public CompanyMainActivity_ViewBinding(final CompanyMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangye_tv, "field 'hangyeTv'", TextView.class);
    target.guimoTv = Utils.findRequiredViewAsType(source, R.id.guimo_tv, "field 'guimoTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new CompanyMainClickListener(this,target));
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing everything a second
    // time.
    this.target = null;

    target.nameTv = null;
    target.hangyeTv = null;
    target.guimoTv = null;
    target.placeTv = null;
    target.submitTv = null;
    target.fullName = null;

    // submitView is kept because the activity's submitTv was set to null just above, so the
    // listener is detached from the stored view itself.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
