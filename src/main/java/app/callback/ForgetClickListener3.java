/*
 * Butter Knife click binding for ForgetActivity. After debouncing, the clicked view goes to
 * onViewClicked, which branches on that view.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ForgetActivity;
import com.gallelia.site.activity.ForgetActivity_ViewBinding;

public class ForgetClickListener3 extends DebouncingOnClickListener {
    public final ForgetActivity_ViewBinding binding;
    public final ForgetActivity activity;

    public ForgetClickListener3(ForgetActivity_ViewBinding binding, ForgetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks that arrive too quickly after another are filtered out before this call.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
