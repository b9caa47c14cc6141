/*
 * A debounced click handler. ButterKnife's DebouncingOnClickListener calls doClick, which opens
 * AddLeaveActivity with a null first argument, the fragment's plate type and false.
 */
package app.ui.cost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.fragment.cost.LeaveListFragment;

public class LeaveAddClickListener extends DebouncingOnClickListener {

    public final LeaveListFragment fragment;

    public LeaveAddClickListener(LeaveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startActivity(AddLeaveActivity.newIntent(fragment.getContext(), null, LeaveListFragment.getPlateType(fragment), false));
    }
}
