/*
 * Binds the punch-clock screen's views into a PunchClockActivity's fields, wires five click
 * targets, and undoes all of it in unbind. The constructor first lets the base binding handle the
 * bar views. It then looks up each view by id in the given source view. The five clickable views
 * are kept in this class's own fields so unbind can later detach their listeners. unbind may run
 * only once per binding: it nulls the target before clearing anything, so a second call throws
 * instead of touching stale views.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.NameView;

import app.attendance.ui.PunchClockFourthClickListener;
import app.attendance.ui.PunchClockClickViewListener;
import app.attendance.ui.PunchClockSecondClickListener;
import app.attendance.ui.PunchClockThirdClickListener;
import app.attendance.ui.PunchClockViewClickListener;

public class PunchClockActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind call is detected.
     */
    public PunchClockActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity's own tipsTv field is nulled
     * separately.
     */
    public View viewTipsTv;

    public View viewRefshTv;

    public View viewClockLayout;

    public View viewStatusLayout;

    public View viewAddressLayout;

    @UiThread
    public PunchClockActivity_ViewBinding(PunchClockActivity target, View source) {
        // The base binding runs first, so the inherited bar views are bound before this class's
        // own lookups.
        super(target, source);

        this.target = target;

        // Each required lookup throws when the id is absent from source or the view has another
        // type, so the layout must contain every id used here with the expected widget type.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", NameView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        target.onTime = Utils.findRequiredViewAsType(source, R.id.on_time, "field 'onTime'", TextView.class);
        target.onPunchTime = Utils.findRequiredViewAsType(source, R.id.on_punch_time, "field 'onPunchTime'", TextView.class);
        target.onAddress = Utils.findRequiredViewAsType(source, R.id.on_address, "field 'onAddress'", TextView.class);
        target.offTime = Utils.findRequiredViewAsType(source, R.id.off_time, "field 'offTime'", TextView.class);
        target.offPunchTime = Utils.findRequiredViewAsType(source, R.id.off_punch_time, "field 'offPunchTime'", TextView.class);
        target.offAddress = Utils.findRequiredViewAsType(source, R.id.off_address, "field 'offAddress'", TextView.class);
        target.punchStatus = Utils.findRequiredViewAsType(source, R.id.punch_status, "field 'punchStatus'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        // Clickable views are fetched as plain View first and then cast for the field, so one
        // lookup serves both the typed field and the listener registration.
        View view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tipsTv' and method 'onViewClicked'");
        target.tipsTv = Utils.castView(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        viewTipsTv = view;
        // The listener receives both this binding and the target; the description string names
        // onViewClicked as the activity method tied to this click.
        view.setOnClickListener(new PunchClockViewClickListener(this, target));

        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // Unlike the other clickable views, the description string here names onClickView rather
        // than onViewClicked.
        view = Utils.findRequiredView(source, R.id.refsh_tv, "field 'refshTv' and method 'onClickView'");
        target.refshTv = Utils.castView(view, R.id.refsh_tv, "field 'refshTv'", TextView.class);
        viewRefshTv = view;
        view.setOnClickListener(new PunchClockClickViewListener(this, target));

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
        target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", LinearLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        target.statusStartTv = Utils.findRequiredViewAsType(source, R.id.status_start_tv, "field 'statusStartTv'", TextView.class);
        target.statusEndTv = Utils.findRequiredViewAsType(source, R.id.status_end_tv, "field 'statusEndTv'", TextView.class);
        // Both address markers are looked up as plain View with no cast, so any view type with
        // these ids is accepted.
        target.addressStartIV = Utils.findRequiredView(source, R.id.address_start_iv, "field 'addressStartIV'");
        target.addressEndIV = Utils.findRequiredView(source, R.id.address_end_iv, "field 'addressEndIV'");
        // clockLayout is declared as a plain View in the activity, so no cast step is needed
        // before storing it.
        view = Utils.findRequiredView(source, R.id.clock_layout, "field 'clockLayout' and method 'onViewClicked'");
        target.clockLayout = view;
        viewClockLayout = view;
        view.setOnClickListener(new PunchClockSecondClickListener(this, target));

        // status_layout and address_layout get no activity field, only a click listener, so this
        // binding holds the only references to them.
        viewStatusLayout = Utils.findRequiredView(source, R.id.status_layout, "method 'onViewClicked'");
        viewStatusLayout.setOnClickListener(new PunchClockThirdClickListener(this, target));

        viewAddressLayout = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
        viewAddressLayout.setOnClickListener(new PunchClockFourthClickListener(this, target));

    }

    @Override
    public void unbind() {
        PunchClockActivity target = this.target;
        // Guards against a second unbind, since the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so that any re-entry sees the binding as already
        // released.
        this.target = null;

        target.nameView = null;
        target.nameTv = null;
        target.dataTv = null;
        target.onTime = null;
        target.onPunchTime = null;
        target.onAddress = null;
        target.offTime = null;
        target.offPunchTime = null;
        target.offAddress = null;
        target.punchStatus = null;
        target.timeTv = null;
        target.tipsTv = null;
        target.addressTv = null;
        target.refshTv = null;
        target.progressBar = null;
        target.refshView = null;
        target.pageLayout = null;
        target.timeLayout = null;
        target.statusStartTv = null;
        target.statusEndTv = null;
        target.addressStartIV = null;
        target.addressEndIV = null;
        target.clockLayout = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listener objects that point back to this binding and the activity.
        viewTipsTv.setOnClickListener(null);
        viewTipsTv = null;
        viewRefshTv.setOnClickListener(null);
        viewRefshTv = null;
        viewClockLayout.setOnClickListener(null);
        viewClockLayout = null;
        viewStatusLayout.setOnClickListener(null);
        viewStatusLayout = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;

        // Base cleanup runs last, after this class has released its own views.
        super.unbind();
    }
}
