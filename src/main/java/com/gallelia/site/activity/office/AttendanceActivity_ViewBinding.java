/*
 * Binds AttendanceActivity's recycler and refresh views from the layout, throwing at creation if
 * either id is missing; unbind nulls both, throws on a second call, and then lets the base class
 * unbind.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AttendanceActivity_ViewBinding extends BaseBarActivity_ViewBinding {

    private AttendanceActivity target;


    @UiThread
    public AttendanceActivity_ViewBinding(AttendanceActivity target, View view) {
        super(target, view);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
        target.refshView = Utils.findRequiredViewAsType(view, R.id.refsh_view, "field 'refshView'", MyRefshView.class);

    }

    @Override
    public void unbind() {
        AttendanceActivity result = target;
        // target is nulled below, which is what makes a repeat call throw.
        if (result == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        result.recyclerView = null;
        result.refshView = null;

        super.unbind();
    }
}
