/*
 * Binds MyDataActivity's recycler and refresh views and attaches click listeners to the back and
 * save views, both of which lead to onClickVie; unbind undoes all of it.
 */
package com.gallelia.site.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.mine.listener.MyDataClickA;
import app.mine.listener.MyDataClickB;

public class MyDataActivity_ViewBinding implements Unbinder {
    public MyDataActivity target;

    /**
     * These are kept so unbind can remove the listeners it attached.
     */
    public View view2131230949;
    public View view2131231394;

    @UiThread
    public MyDataActivity_ViewBinding(MyDataActivity t, View source) {
        target = t;

        t.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", MyRecyclerView.class);
        t.refshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refshView'", MyRefshView.class);

        view2131230949 = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClickVie'");
        view2131230949.setOnClickListener(new MyDataClickA(this, t));

        view2131231394 = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickVie'");
        view2131231394.setOnClickListener(new MyDataClickB(this, t));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDataActivity t = this.target;
        // A second unbind throws because target is set to null on the first call. The click
        // listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        t.recyclerView = null;
        t.refshView = null;

        view2131230949.setOnClickListener(null);
        view2131230949 = null;
        view2131231394.setOnClickListener(null);
        view2131231394 = null;

    }
}
