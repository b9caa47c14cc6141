/*
 * Debounced click listener that sends any click to the add-money activity's no-argument onClick,
 * so the clicked view is not passed on and every view it is attached to triggers the same action.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddProMoneyActivity;
import com.gallelia.site.activity.project.AddProMoneyActivity_ViewBinding;

public class AddProMoneyClickListener extends DebouncingOnClickListener {
    public final AddProMoneyActivity_ViewBinding binding;
    public final AddProMoneyActivity activity;

    public AddProMoneyClickListener(AddProMoneyActivity_ViewBinding binding, AddProMoneyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
