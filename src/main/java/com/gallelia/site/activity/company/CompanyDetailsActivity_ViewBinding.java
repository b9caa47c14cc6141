/*
 * Binds a CompanyDetailsActivity to its layout. The list and refresh views go into the activity's
 * fields, and the right_tv view gets a click listener built from this binding and the activity.
 * unbind clears those fields, detaches the listener and then releases the base binding, throwing
 * if called twice.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.company.listener.CompanyDetailsClickListener;

public class CompanyDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
	public CompanyDetailsActivity target;
	public View editView;

	@UiThread
	public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target, View source) {
		super(target, source);
		this.target = target;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", MyRecyclerView.class);
		target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
		// right_tv is not stored in any field of the target, so editView is the only reference
		// unbind has for detaching its listener.
		View view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
		editView = view;
		view.setOnClickListener(new CompanyDetailsClickListener(this, target));
	}

	@Override
	public void unbind() {
		CompanyDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.recyclerView = null;
		target.refshView = null;
		editView.setOnClickListener(null);
		editView = null;
		super.unbind();
	}
}
