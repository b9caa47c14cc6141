/*
 * Binds AttendDetailsActivity's list, refresh view and two filter buttons from the layout, and
 * gives each button its own listener from app.attendance.ui built with this binding and the
 * activity. The button views are also kept here so unbind can detach their listeners after the
 * activity fields are nulled.
 */
package com.gallelia.site.activity.office;

import app.attendance.ui.AttendDetailsSecondClickListener;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.attendance.ui.AttendDetailsClickListener;
public class AttendDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {


    private AttendDetailsActivity target;

    /**
     * The two filter buttons as plain views, held only so unbind can detach their listeners.
     */
    private View  departmentClickView, typeClickView;

    @UiThread
    public AttendDetailsActivity_ViewBinding(AttendDetailsActivity target, View view) {
        super(target, view);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
        target.refshView = Utils.findRequiredViewAsType(view, R.id.refsh_view, "field 'refshView'", MyRefshView.class);

        View departmentView = Utils.findRequiredView(view, R.id.department_rb, "field 'departmentRB' and method 'onClickView'");
        // castView checks that the found view is a RadioButton and throws with the field
        // description if it is not.
        target.departmentRB = Utils.castView(departmentView, R.id.department_rb, "field 'departmentRB'", RadioButton.class);
        departmentClickView = departmentView;
        departmentView.setOnClickListener(new AttendDetailsClickListener(this,target));

        View typeView = Utils.findRequiredView(view, R.id.type_rb, "field 'typeRB' and method 'onClickView'");
        target.typeRB = Utils.castView(typeView, R.id.type_rb, "field 'typeRB'", RadioButton.class);
        typeClickView = typeView;
        typeView.setOnClickListener(new AttendDetailsSecondClickListener(this,target));

    }

    @Override
    public void unbind() {
        AttendDetailsActivity result = target;
        // A null target means unbind already ran; calling it again throws.
        if (result == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        result.recyclerView = null;
        result.refshView = null;
        result.departmentRB = null;
        result.typeRB = null;

        // Listeners are cleared after the fields, through the views kept in this binding.
        departmentClickView.setOnClickListener(null);
        departmentClickView = null;
        typeClickView.setOnClickListener(null);
        typeClickView = null;
        super.unbind();
    }
}
