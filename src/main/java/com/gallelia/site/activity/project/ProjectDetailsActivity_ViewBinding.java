/*
 * Binds ProjectDetailsActivity's recycler and refresh views and attaches a
 * ProjectDetailsClickListener, holding both this binding and the activity, to the right_tv view.
 * That view is kept in editView so unbind can detach the listener. unbind clears the activity's
 * fields, then the listener, then the base binding.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.project.ui.ProjectDetailsClickListener;

public class ProjectDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public ProjectDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    public View editView;

    @UiThread
    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
        target.mRefshview = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'mRefshview'", MyRefshView.class);
        // A required lookup: the layout must contain right_tv or binding throws, and the
        // description names onClickView as the handler.
        View view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClickView'");
        editView = view;
        view.setOnClickListener(new ProjectDetailsClickListener(this,target));
    }

    @Override
    public void unbind() {
        ProjectDetailsActivity target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefshview = null;
        // Detaching the listener drops the view's reference to this binding and to the activity.
        this.editView.setOnClickListener(null);
        this.editView = null;

        super.unbind();
    }
}
