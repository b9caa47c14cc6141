/*
 * Binds ProjectNaviAcitivity's map view and attaches a ProjectNaviClickListener, holding both this
 * binding and the activity, to the right_tv view. That view is kept in navView so unbind can
 * detach the listener again. unbind clears the map field, then the listener, then the base
 * binding.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.project.ui.ProjectNaviClickListener;

public class ProjectNaviAcitivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public ProjectNaviAcitivity target;

    /**
     * Kept only so unbind can clear the click listener on the same view.
     */
    public View navView;

    @UiThread
    public ProjectNaviAcitivity_ViewBinding(ProjectNaviAcitivity target, View source) {
        super(target, source);
        this.target = target;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        // Required lookup: a layout without right_tv fails at bind time, and the description names
        // onClick as the handler.
        View view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
        navView = view;
        view.setOnClickListener(new ProjectNaviClickListener(this,target));
    }

    @Override
    public void unbind() {
        ProjectNaviAcitivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;

        // Removing the listener drops the view's reference to this binding and to the activity.
        this.navView.setOnClickListener(null);
        this.navView = null;
        super.unbind();
    }
}
