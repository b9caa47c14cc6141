/*
 * Debounced click listener that passes the clicked view on to AddProject2Activity.onViewClicked,
 * which tells the bound views apart by that view.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddProject2Activity;
import com.gallelia.site.activity.project.AddProject2Activity_ViewBinding;

public class AddProject2ClickListener extends DebouncingOnClickListener {
    public final AddProject2Activity_ViewBinding binding;
    public final AddProject2Activity activity;

    public AddProject2ClickListener(AddProject2Activity_ViewBinding binding, AddProject2Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
