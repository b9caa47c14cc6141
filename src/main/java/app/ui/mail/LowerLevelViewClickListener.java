/*
 * Forwards a debounced click to the lower-level activity's onViewClicked, passing the clicked view
 * so that method can tell which control fired. The binding is stored alongside the activity.
 */
package app.ui.mail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.LowerLevelActivity;
import com.gallelia.site.activity.mail.LowerLevelActivity_ViewBinding;

public class LowerLevelViewClickListener extends DebouncingOnClickListener {
    private final LowerLevelActivity_ViewBinding binding;
    private final LowerLevelActivity             activity;

    public LowerLevelViewClickListener(LowerLevelActivity_ViewBinding binding, LowerLevelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
