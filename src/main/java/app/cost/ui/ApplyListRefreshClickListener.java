/*
 * Debounced listener for the refresh button on the apply list screen. It passes the view on to the
 * activity's shared onClick, which the create, filter and search listeners also use.
 */
package app.cost.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.activity.cost.ApplyListActivity_ViewBinding;

public class ApplyListRefreshClickListener extends DebouncingOnClickListener {
    public final ApplyListActivity_ViewBinding binding;
    public final ApplyListActivity activity;

    public ApplyListRefreshClickListener(ApplyListActivity_ViewBinding binding, ApplyListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
