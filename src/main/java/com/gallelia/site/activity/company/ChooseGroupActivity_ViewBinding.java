/*
 * Binds a ChooseGroupActivity to its layout. The constructor finds the create and join layouts,
 * stores them in the activity's fields and gives each a click listener built from this binding and
 * the activity; unbind reverses those steps. The two View fields are kept only so unbind can
 * remove the listeners. Binding is marked for the UI thread and unbind may run once.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.company.listener.ChooseGroupFirstClickListener;
import app.company.listener.ChooseGroupSecondClickListener;

public class ChooseGroupActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    public ChooseGroupActivity target;
    public View createLayoutView;
    public View joinLayoutView;

    @UiThread
    public ChooseGroupActivity_ViewBinding(final ChooseGroupActivity target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.create_layout, "field 'createLayout' and method 'onViewClicked'");
        target.createLayout = Utils.castView(view, R.id.create_layout, "field 'createLayout'", RelativeLayout.class);
        createLayoutView = view;
        view.setOnClickListener(new ChooseGroupFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.join_layout, "field 'joinLayout' and method 'onViewClicked'");
        target.joinLayout = Utils.castView(view, R.id.join_layout, "field 'joinLayout'", RelativeLayout.class);
        joinLayoutView = view;
        view.setOnClickListener(new ChooseGroupSecondClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChooseGroupActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.createLayout = null;
        target.joinLayout = null;
        createLayoutView.setOnClickListener(null);
        createLayoutView = null;
        joinLayoutView.setOnClickListener(null);
        joinLayoutView = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
