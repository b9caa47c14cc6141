/*
 * Binds AboutActivity's single container view after the base bar bindings and clears it on unbind.
 * A second unbind throws because the target reference is already null.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if m_layout is missing or is not a LinearLayout.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.m_layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;

        super.unbind();
    }
}
