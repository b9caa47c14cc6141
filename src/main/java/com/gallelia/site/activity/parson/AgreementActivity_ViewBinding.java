/*
 * Binds AgreementActivity's one TextView on top of the base bar bindings and nulls it in unbind. A
 * second unbind throws because the target was already cleared.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class AgreementActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when textView is missing or is not a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        super.unbind();
    }
}
