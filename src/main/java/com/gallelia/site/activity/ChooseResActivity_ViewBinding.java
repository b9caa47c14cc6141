/*
 * Binds ChooseResActivity's two lists and its right_tv view from the inflated layout and clears
 * them again on unbind; the base binding handles the inherited views.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

import app.callback.ChooseResClickListener;

public class ChooseResActivity_ViewBinding extends BaseBarActivity_ViewBinding{
    public ChooseResActivity target;

    public View rightView;

    @UiThread
    public ChooseResActivity_ViewBinding(ChooseResActivity target,View source){
        super(target,source);

        this.target = target;
        // findRequiredViewAsType throws if a view is missing or of another type, so the layout
        // must contain both list ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyRecyclerView.class);

        // The view is kept in a field so unbind can detach its listener.
        rightView = Utils.findRequiredView(source, R.id.right_tv, "method 'OnRight'");
        rightView.setOnClickListener(new ChooseResClickListener(this,target));
    }

    @Override
    public void unbind(){
        ChooseResActivity target = this.target;
        // The first unbind clears target, so a second call fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.recyclerView2 = null;

        rightView.setOnClickListener(null);
        rightView = null;

        super.unbind();
    }
}
