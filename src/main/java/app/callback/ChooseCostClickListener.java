/*
 * Sends each debounced click from the view bound by ChooseCostActivity_ViewBinding to the
 * activity's onRightTv. The clicked view is not passed on, so every click through this listener
 * triggers that single action.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChooseCostActivity;
import com.gallelia.site.activity.ChooseCostActivity_ViewBinding;

public class ChooseCostClickListener extends DebouncingOnClickListener {

    public final ChooseCostActivity_ViewBinding binding;
    public final ChooseCostActivity activity;

    public ChooseCostClickListener(ChooseCostActivity_ViewBinding chooseCostActivity_viewBinding, ChooseCostActivity chooseCostActivity) {
        this.binding = chooseCostActivity_viewBinding;
        this.activity = chooseCostActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onRightTv();
    }
}
