/*
 * Forwards debounced taps from an add-project view to the activity's onViewClicked and passes the
 * tapped view along; repeat taps inside the base class's debounce window never reach doClick.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.activity.project.AddProjectActivity_ViewBinding;

public class AddProjectClickListener2 extends DebouncingOnClickListener {
    public final AddProjectActivity_ViewBinding binding;
    public final AddProjectActivity activity;

    public AddProjectClickListener2(AddProjectActivity_ViewBinding binding, AddProjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
