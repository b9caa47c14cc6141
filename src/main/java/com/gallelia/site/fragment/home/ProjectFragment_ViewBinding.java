/*
 * Connects ProjectFragment's layout views to its fields and attaches click listeners to the four
 * clickable views, then undoes all of it in unbind. The constructor looks up each view by id and
 * fails if a required view is absent or of the wrong type. unbind clears the fragment's fields and
 * detaches the listeners, and it can run only once per binding.
 */
package com.gallelia.site.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.home.views.ProjectFragmentClickListener;
import app.home.views.ProjectFragmentSecondClickListener;
import app.home.views.ProjectFragmentThirdClickListener;
import app.home.views.ProjectFragmentViewClickListener;

public class ProjectFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    public ProjectFragment target;

    /**
     * Kept so unbind can remove their click listeners after the fragment's fields are nulled.
     */
    public View buildingRBView;
    public View regionRBView;
    public View typeRBView;
    public View projectTvView;

    @UiThread
    public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
        this.target = target;

        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", ClearEditText.class);
        View view;
        // The description string goes into the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.buildingRB, "field 'buildingRB' and method 'onClick'");
        target.buildingRB = Utils.castView(view, R.id.buildingRB, "field 'buildingRB'", TextView.class);
        buildingRBView = view;
        // Each click listener holds both this binding and the fragment.
        view.setOnClickListener(new ProjectFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.regionRB, "field 'regionRB' and method 'onClick'");
        target.regionRB = Utils.castView(view, R.id.regionRB, "field 'regionRB'", TextView.class);
        regionRBView = view;
        view.setOnClickListener(new ProjectFragmentSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.typeRB, "field 'typeRB' and method 'onClick'");
        target.typeRB = Utils.castView(view, R.id.typeRB, "field 'typeRB'", TextView.class);
        typeRBView = view;
        view.setOnClickListener(new ProjectFragmentThirdClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
        view = Utils.findRequiredView(source, R.id.projectTv, "field 'projectTv' and method 'onClickView'");
        target.projectTv = Utils.castView(view, R.id.projectTv, "field 'projectTv'", TextView.class);
        projectTvView = view;
        view.setOnClickListener(new ProjectFragmentViewClickListener(this, target));
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectFragment target = this.target;
        // A second unbind call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintTv = null;
        target.searchEdit = null;
        target.buildingRB = null;
        target.regionRB = null;
        target.typeRB = null;
        target.recyclerView = null;
        target.refshView = null;
        target.projectTv = null;
        target.lineView = null;

        // Listeners are detached so these views stop referencing the binding and the fragment.
        buildingRBView.setOnClickListener(null);
        buildingRBView = null;
        regionRBView.setOnClickListener(null);
        regionRBView = null;
        typeRBView.setOnClickListener(null);
        typeRBView = null;
        projectTvView.setOnClickListener(null);
        projectTvView = null;
    }
}
