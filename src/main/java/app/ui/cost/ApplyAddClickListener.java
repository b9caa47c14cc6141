/*
 * A debounced click handler. ButterKnife's DebouncingOnClickListener calls doClick, which opens
 * AddReimbursedActivity with a null first argument, the fragment's plate type and false.
 */
package app.ui.cost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.fragment.cost.ApplyListFragment;

public class ApplyAddClickListener extends DebouncingOnClickListener {
    public final ApplyListFragment fragment;

    public ApplyAddClickListener(ApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startActivity(AddReimbursedActivity.newIntent(fragment.getContext(), null, ApplyListFragment.getPlateType(fragment), false));
    }
}
