/*
 * Binds LedgerActivity's recycler and refresh views from the inflated layout after the base class
 * has bound its own views, and clears them again on unbind.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImg2Activity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class LedgerActivity_ViewBinding extends BaseBarImg2Activity_ViewBinding {
    public LedgerActivity ledgerActivity;

    @UiThread
    public LedgerActivity_ViewBinding(LedgerActivity target, View source) {
        super(target, source);
        ledgerActivity = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
        target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
    }

    @Override
    public void unbind() {
        LedgerActivity target = ledgerActivity;
        // A second unbind throws because ledgerActivity is set to null on the first call; this
        // class clears its own fields before super.unbind clears the base bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ledgerActivity = null;

        target.recyclerView = null;
        target.refshView = null;

        super.unbind();
    }
}
