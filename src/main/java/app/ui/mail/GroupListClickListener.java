/*
 * Debounced ButterKnife click handler for the group list screen. The base class drops rapid repeat
 * taps, and each accepted click hands the clicked view to the activity's onViewClicked.
 */
package app.ui.mail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.GroupListActivity;
import com.gallelia.site.activity.mail.GroupListActivity_ViewBinding;

public class GroupListClickListener extends DebouncingOnClickListener {
    public final GroupListActivity_ViewBinding binding;
    public final GroupListActivity activity;

    public GroupListClickListener(GroupListActivity_ViewBinding binding, GroupListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
