/*
 * Routes a debounced click on a cost-statistics view to the activity's shared onClick handler,
 * keeping the view binding and activity it was constructed with.
 */
package app.cost.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.CostStatisticsActivity;
import com.gallelia.site.activity.cost.CostStatisticsActivity_ViewBinding;

public class CostStatisticsClickListener extends DebouncingOnClickListener {
    public final CostStatisticsActivity_ViewBinding binding;
    public final CostStatisticsActivity activity;

    public CostStatisticsClickListener(CostStatisticsActivity_ViewBinding binding, CostStatisticsActivity activity) {
        this.binding = binding; this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
