/*
 * Binds the detail screen's tab bar, three filter labels, list and refresh view onto the activity,
 * and attaches a click listener to each label. The label views are also kept in this binding so
 * unbind can detach their listeners. Construction runs the superclass binding first, and unbind
 * clears the activity's fields, detaches the three listeners, then calls the superclass last.
 */
package com.gallelia.site.activity.cost;

import app.cost.ui.StatisticsDetailedClickListener3;
import app.cost.ui.StatisticsDetailedClickListener2;
import app.cost.ui.StatisticsDetailedClickListener;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class StatisticsDetailedActivity_ViewBinding  extends BaseBarActivity_ViewBinding {
    public StatisticsDetailedActivity target;

    /**
     * These hold the clickable label views so their listeners can be removed in unbind after the
     * target's fields are nulled.
     */
    public View b1View;
    public View b2View;
    public View b3View;

    @UiThread
    public StatisticsDetailedActivity_ViewBinding(StatisticsDetailedActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
        View view;
        // Each label is looked up once, then cast to TextView for the field and reused as the
        // click target; a missing id or the wrong view type fails here.
        view = Utils.findRequiredView(source, R.id.timeTv, "field 'b1Tv' and method 'onClick'");
        target.b1Tv = Utils.castView(view, R.id.timeTv, "field 'b1Tv'", TextView.class);
        b1View = view;
        // Each label gets its own listener object built with both this binding and the target.
        view.setOnClickListener(new StatisticsDetailedClickListener2(this,target));

        view = Utils.findRequiredView(source, R.id.typeTv, "field 'b2Tv' and method 'onClick'");
        target.b2Tv = Utils.castView(view, R.id.typeTv, "field 'b2Tv'", TextView.class);
        b2View = view;
        view.setOnClickListener(new StatisticsDetailedClickListener3(this,target));

        view = Utils.findRequiredView(source, R.id.projectTv, "field 'b3Tv' and method 'onClick'");
        target.b3Tv = Utils.castView(view, R.id.projectTv, "field 'b3Tv'", TextView.class);
        b3View = view;
        view.setOnClickListener(new StatisticsDetailedClickListener(this,target));

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    }

    @Override
    public void unbind() {
        StatisticsDetailedActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws before it reaches the
        // listener removal below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTablayout = null;
        target.b1Tv = null;
        target.b2Tv = null;
        target.b3Tv = null;
        target.recyclerView = null;
        target.refshView = null;

        // Detaching the listeners drops their references to the binding and the activity before
        // the view references are released.
        b1View.setOnClickListener(null);
        b1View = null;
        b2View.setOnClickListener(null);
        b2View = null;
        b3View.setOnClickListener(null);
        b3View = null;

        super.unbind();
    }
}
