/*
 * ButterKnife binding for AddProject2Activity: it finds each EditText and TextView by id and
 * assigns them to the activity's fields. Clicks on the suerTv view go through
 * AddProject2ClickListener, which receives both this binding and the activity. unbind reverses
 * this by clearing every field and removing the click listener, then lets the base binding clean
 * up.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.project.ui.AddProject2ClickListener;

public class AddProject2Activity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddProject2Activity target;

  /**
   * Kept apart from target.mSuerTv so unbind can still remove the listener after the target
   * reference is cleared.
   */
  public View suerView;

  @UiThread
  public AddProject2Activity_ViewBinding(final AddProject2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mBuildNameEdt = Utils.findRequiredViewAsType(source, R.id.buildNameEdt, "field 'mBuildNameEdt'", EditText.class);
    target.mPartyNameEdt = Utils.findRequiredViewAsType(source, R.id.partyNameEdt, "field 'mPartyNameEdt'", EditText.class);
    target.mPartyPhoneEdt = Utils.findRequiredViewAsType(source, R.id.partyPhoneEdt, "field 'mPartyPhoneEdt'", EditText.class);
    target.mConstructionNameEdt = Utils.findRequiredViewAsType(source, R.id.constructionNameEdt, "field 'mConstructionNameEdt'", EditText.class);
    target.mManagerNameEdt = Utils.findRequiredViewAsType(source, R.id.managerNameEdt, "field 'mManagerNameEdt'", EditText.class);
    target.mManagerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.managerPhoneEdt, "field 'mManagerPhoneEdt'", EditText.class);
    target.mSupervisoNameEdt = Utils.findRequiredViewAsType(source, R.id.supervisoNameEdt, "field 'mSupervisoNameEdt'", EditText.class);
    target.mZjNameEdt = Utils.findRequiredViewAsType(source, R.id.zjNameEdt, "field 'mZjNameEdt'", EditText.class);
    target.mZjPhoneEdt = Utils.findRequiredViewAsType(source, R.id.zjPhoneEdt, "field 'mZjPhoneEdt'", EditText.class);
    target.mProjectInfoEdt = Utils.findRequiredViewAsType(source, R.id.projectInfoEdt, "field 'mProjectInfoEdt'", EditText.class);
    target.mTxtcontTv = Utils.findRequiredViewAsType(source, R.id.txtcont_tv, "field 'mTxtcontTv'", TextView.class);
    View view;
    // The view is found once and reused: cast into mSuerTv here, then stored in suerView and given
    // the click listener below.
    target.mSuerTv = Utils.castView(view = Utils.findRequiredView(source, R.id.suerTv, "field 'mSuerTv' and method 'onViewClicked'"), R.id.suerTv, "field 'mSuerTv'", TextView.class);
    suerView = view;
    view.setOnClickListener(new AddProject2ClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddProject2Activity target = this.target;
    // target is cleared right after this check, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuildNameEdt = null;
    target.mPartyNameEdt = null;
    target.mPartyPhoneEdt = null;
    target.mConstructionNameEdt = null;
    target.mManagerNameEdt = null;
    target.mManagerPhoneEdt = null;
    target.mSupervisoNameEdt = null;
    target.mZjNameEdt = null;
    target.mZjPhoneEdt = null;
    target.mProjectInfoEdt = null;
    target.mTxtcontTv = null;
    target.mSuerTv = null;

    // Detaches the click listener so the view no longer refers back to this binding or the
    // activity.
    suerView.setOnClickListener(null);
    suerView = null;

    super.unbind();
  }
}
