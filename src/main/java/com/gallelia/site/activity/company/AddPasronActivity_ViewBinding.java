/*
 * Connects an AddPasronActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's public fields, and attaches a click listener to the
 * three clickable views; unbind undoes all of this. The View fields here exist only so unbind can
 * detach those listeners later. Construction is marked for the UI thread, and unbind may run only
 * once per binding.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.AddPasronFirstClickListener;
import app.company.listener.AddPasronSecondClickListener;
import app.company.listener.AddPasronThirdClickListener;

public class AddPasronActivity_ViewBinding extends BaseBarActivity_ViewBinding {
	public AddPasronActivity target;
	public View groupView;
	public View positionView;
	public View createView;

	@UiThread
	public AddPasronActivity_ViewBinding(AddPasronActivity target, View source) {
		super(target, source);
		this.target = target;
		target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
		target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
		// One lookup serves both the field and the click listener, so its description string names
		// both uses and a missing id reports which binding failed.
		View view = Utils.findRequiredView(source, R.id.group_tv, "field 'groupTv' and method 'onViewClicked'");
		target.groupTv = Utils.castView(view, R.id.group_tv, "field 'groupTv'", TextView.class);
		groupView = view;
		view.setOnClickListener(new AddPasronFirstClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.position_tv, "field 'positionTv' and method 'onViewClicked'");
		target.positionTv = Utils.castView(view, R.id.position_tv, "field 'positionTv'", TextView.class);
		positionView = view;
		view.setOnClickListener(new AddPasronSecondClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.create_tv, "field 'createTv' and method 'onViewClicked'");
		target.createTv = Utils.castView(view, R.id.create_tv, "field 'createTv'", TextView.class);
		createView = view;
		view.setOnClickListener(new AddPasronThirdClickListener(this, target));
	}

	@Override
	public void unbind() {
		AddPasronActivity target = this.target;
		// A second unbind finds target already null and throws instead of touching views that were
		// already cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.nameEdt = null;
		target.phoneEdt = null;
		target.groupTv = null;
		target.positionTv = null;
		target.createTv = null;
		// Each listener is removed before its reference is dropped, since after nulling there is
		// no handle left to detach it.
		groupView.setOnClickListener(null);
		groupView = null;
		positionView.setOnClickListener(null);
		positionView = null;
		createView.setOnClickListener(null);
		createView = null;
		super.unbind();
	}
}
