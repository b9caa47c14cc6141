/*
 * Wires AddProjectActivity's views for ButterKnife. The constructor looks up each view in the
 * source layout and assigns it to the activity's field. For the seven clickable rows it also
 * installs a listener built from this binding and the activity. References to those seven views
 * are kept so that unbind can detach their listeners. unbind clears the activity's fields, then
 * the listeners and references, then hands off to the base binding, and it can run only once per
 * binding.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.project.ui.AddProjectClickListener;
import app.project.ui.AddProjectClickListener2;
import app.project.ui.AddProjectClickListener3;
import app.project.ui.AddProjectClickListener4;
import app.project.ui.AddProjectClickListener5;
import app.project.ui.AddProjectClickListener6;
import app.project.ui.AddProjectClickListener7;

public class AddProjectActivity_ViewBinding extends BaseBarActivity_ViewBinding {

    /**
     * Cleared in unbind, which treats a null value here as proof that the bindings are already
     * gone.
     */
    public AddProjectActivity target;
    /**
     * Kept only so unbind can remove each listener after the activity's own fields have been
     * nulled.
     */
    public View addressView;
    public View startTimeView;
    public View endTimeView;
    public View typeView;
    public View leaderView;
    public View joinView;
    public View nextView;

    @UiThread
    public AddProjectActivity_ViewBinding(AddProjectActivity target, View source) {
        // The base binding gets the same target and source before this screen's views are bound.
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than as a later null.
        target.mProjectNameEdt = Utils.findRequiredViewAsType(source, R.id.mProjectNameEdt, "field 'mProjectNameEdt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mProjectAddressTv, "field 'mProjectAddressTv' and method 'onViewClicked'");
        target.mProjectAddressTv = Utils.castView(view, R.id.mProjectAddressTv, "field 'mProjectAddressTv'", TextView.class);
        addressView = view;
        // Each clickable row gets its own listener class, constructed with this binding and the
        // target activity.
        view.setOnClickListener(new AddProjectClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.mProjectStimeTv, "field 'mProjectStimeTv' and method 'onViewClicked'");
        target.mProjectStimeTv = Utils.castView(view, R.id.mProjectStimeTv, "field 'mProjectStimeTv'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new AddProjectClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.mProjectEtimeTv, "field 'mProjectEtimeTv' and method 'onViewClicked'");
        target.mProjectEtimeTv = Utils.castView(view, R.id.mProjectEtimeTv, "field 'mProjectEtimeTv'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new AddProjectClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.mProjectTypeTv, "field 'mProjectTypeTv' and method 'onViewClicked'");
        target.mProjectTypeTv = Utils.castView(view, R.id.mProjectTypeTv, "field 'mProjectTypeTv'", TextView.class);
        typeView = view;
        view.setOnClickListener(new AddProjectClickListener4(this, target));

        // Price and scale are bound without listeners, matching their absence from the activity's
        // click list.
        target.mProjectPriceEdt = Utils.findRequiredViewAsType(source, R.id.mProjectPriceEdt, "field 'mProjectPriceEdt'", EditText.class);
        target.mProjectScaleEdt = Utils.findRequiredViewAsType(source, R.id.mProjectScaleEdt, "field 'mProjectScaleEdt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.mProjectParsonTv, "field 'mProjectParsonTv' and method 'onViewClicked'");
        target.mProjectParsonTv = Utils.castView(view, R.id.mProjectParsonTv, "field 'mProjectParsonTv'", TextView.class);
        leaderView = view;
        view.setOnClickListener(new AddProjectClickListener5(this, target));

        view = Utils.findRequiredView(source, R.id.mProjectJoinTv, "field 'mProjectJoinTv' and method 'onViewClicked'");
        target.mProjectJoinTv = Utils.castView(view, R.id.mProjectJoinTv, "field 'mProjectJoinTv'", TextView.class);
        joinView = view;
        view.setOnClickListener(new AddProjectClickListener6(this, target));

        view = Utils.findRequiredView(source, R.id.mNextTv, "field 'mNextTv' and method 'onViewClicked'");
        target.mNextTv = Utils.castView(view, R.id.mNextTv, "field 'mNextTv'", TextView.class);
        nextView = view;
        view.setOnClickListener(new AddProjectClickListener7(this, target));
    }

    @Override
    public void unbind() {
        AddProjectActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProjectNameEdt = null;
        target.mProjectAddressTv = null;
        target.mProjectStimeTv = null;
        target.mProjectEtimeTv = null;
        target.mProjectTypeTv = null;
        target.mProjectPriceEdt = null;
        target.mProjectScaleEdt = null;
        target.mProjectParsonTv = null;
        target.mProjectJoinTv = null;
        target.mNextTv = null;

        // The activity fields above are already null, but these references still point at the same
        // views, so the listeners can still be detached.
        addressView.setOnClickListener(null);
        addressView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        leaderView.setOnClickListener(null);
        leaderView = null;
        joinView.setOnClickListener(null);
        joinView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        // The base binding is cleared last.
        super.unbind();
    }
}
