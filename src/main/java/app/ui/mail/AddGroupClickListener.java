/*
 * Debounced ButterKnife click handler for the add-group screen. After the base class filters rapid
 * repeat taps, it calls the activity's no-argument onViewClicked, so the clicked view is not
 * passed on.
 */
package app.ui.mail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.AddGroupActivity;
import com.gallelia.site.activity.mail.AddGroupActivity_ViewBinding;

public class AddGroupClickListener extends DebouncingOnClickListener {
    public final AddGroupActivity_ViewBinding binding;
    public final AddGroupActivity activity;

    public AddGroupClickListener(AddGroupActivity_ViewBinding binding, AddGroupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
