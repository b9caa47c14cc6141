/*
 * Debounced click listener for the details screen's right-hand button. Each click that passes the
 * debounce filter calls the activity's onRightClick, and the binding and activity are fixed at
 * construction.
 */
package app.cost.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.activity.cost.ApplyDetailsActivity_ViewBinding;

public class ApplyDetailsRightClickListener extends DebouncingOnClickListener {
    public final ApplyDetailsActivity_ViewBinding binding;
    public final ApplyDetailsActivity activity;

    public ApplyDetailsRightClickListener(ApplyDetailsActivity_ViewBinding binding, ApplyDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRightClick();
    }
}
