/*
 * Binds ResFragment's search field, grid and refresh view, and makes the search field clickable;
 * unbind reverses this once and throws if called again. Lookups fail at construction when a view
 * id is missing from the layout or has the wrong type.
 */
package com.gallelia.site.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.home.views.ResFragmentClickListener;

public class ResFragment_ViewBinding implements Unbinder {
    public ResFragment target;

    /**
     * Held so unbind can detach its click listener.
     */
    public View searchEditView;

    @UiThread
    public ResFragment_ViewBinding(final ResFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.searchEdit, "field 'searchEdit' and method 'onViewClicked'");
        target.searchEdit = Utils.castView(view, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        searchEditView = view;
        // The listener receives both this binding and the fragment.
        view.setOnClickListener(new ResFragmentClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.recyclerView = null;
        target.refshview = null;

        // Detached after the fragment's fields are cleared, so the view no longer holds the
        // listener.
        searchEditView.setOnClickListener(null);
        searchEditView = null;
    }
}
