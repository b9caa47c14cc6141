/*
 * Binds TaskListActivity's views from a source view. It fills the activity's pager, tab strip and
 * three label fields, and attaches a click listener to each of four clickable views. It keeps
 * those four views so unbind can detach their listeners and clear every activity field it set. A
 * binding can be unbound once; a second call throws.
 */
package com.gallelia.site.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.task.adapter.TaskListClickListener;
import app.task.adapter.TaskListClickListener2;
import app.task.adapter.TaskListClickListener3;
import app.task.adapter.TaskListClickListener4;

public class TaskListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    public TaskListActivity target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    public View view2131231317;
    public View view2131231318;
    public View view2131231319;
    public View view2131231393;

    @UiThread
    public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing, and the quoted text names the field or
        // method in the error.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.priorityTv, "field 'b1Tv' and method 'onClick'");
        target.b1Tv = Utils.castView(view, R.id.priorityTv, "field 'b1Tv'", TextView.class);
        view2131231317 = view;
        view.setOnClickListener(new TaskListClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.statusTv, "field 'b2Tv' and method 'onClick'");
        target.b2Tv = Utils.castView(view, R.id.statusTv, "field 'b2Tv'", TextView.class);
        view2131231318 = view;
        view.setOnClickListener(new TaskListClickListener2(this,target));
        view = Utils.findRequiredView(source, R.id.projectTv, "field 'b3Tv' and method 'onClick'");
        target.b3Tv = Utils.castView(view, R.id.projectTv, "field 'b3Tv'", TextView.class);
        view2131231319 = view;
        view.setOnClickListener(new TaskListClickListener3(this,target));
        // actionLayout gets a listener but is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.actionLayout, "method 'onClick'");
        view2131231393 = view;
        view.setOnClickListener(new TaskListClickListener4(this,target));
    }

    @Override
    public void unbind() {
        TaskListActivity target = this.target;
        // Because target is cleared before anything else, a second unbind stops at this check
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mTablayout = null;
        target.b1Tv = null;
        target.b2Tv = null;
        target.b3Tv = null;

        // Removing the listeners drops their references to this binding and the activity, since
        // each listener was built with both.
        view2131231317.setOnClickListener(null);
        view2131231317 = null;
        view2131231318.setOnClickListener(null);
        view2131231318 = null;
        view2131231319.setOnClickListener(null);
        view2131231319 = null;
        view2131231393.setOnClickListener(null);
        view2131231393 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
