/*
 * Debounced click handler for the person details screen. Once the ButterKnife base class lets a
 * click through, it blocks more until its posted re-enable task runs, and the click view goes to
 * the activity's onClickView.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.ParsonDetailsActivity;
import com.gallelia.site.activity.office.ParsonDetailsActivity_ViewBinding;

public class ParsonDetailsClickListener extends DebouncingOnClickListener {
    public final ParsonDetailsActivity_ViewBinding binding;
    public final ParsonDetailsActivity activity;

    public ParsonDetailsClickListener(ParsonDetailsActivity_ViewBinding binding, ParsonDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}
