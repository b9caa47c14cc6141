/*
 * Passes debounced clicks from a further detailed-statistics view to the same onClick method as
 * the other detailed-statistics listeners, holding the binding and activity.
 */
package app.cost.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.gallelia.site.activity.cost.StatisticsDetailedActivity_ViewBinding;

public class StatisticsDetailedClickListener3 extends DebouncingOnClickListener {
    public final StatisticsDetailedActivity_ViewBinding binding;
    public final StatisticsDetailedActivity activity;

    public StatisticsDetailedClickListener3(StatisticsDetailedActivity_ViewBinding binding, StatisticsDetailedActivity activity) {
        this.binding = binding; this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
