/*
 * Binds FileLookActivity's container layout and loading text from the inflated view, and clears
 * them on unbind before the base binding does its own work.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class FileLookActivity_ViewBinding extends BaseBarActivity_ViewBinding{
    public FileLookActivity target;

    @UiThread
    public FileLookActivity_ViewBinding(FileLookActivity target,View source){
        super(target,source);

        this.target = target;

        // The reader view is added to this container at runtime, so only the container comes from
        // the layout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.aimg, "field 'layout'", LinearLayout.class);
        target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    }

    @Override
    public void unbind(){
        FileLookActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
        target.loadingTv = null;

        super.unbind();
    }
}
