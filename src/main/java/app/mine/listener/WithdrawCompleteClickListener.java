/*
 * Debounced click handler for the withdrawal complete screen. Unlike the other handlers here, it
 * ignores which view was clicked and calls the activity's no-argument onClick once the ButterKnife
 * gate lets the click through.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mine.WithdrawComptyActivity;
import com.gallelia.site.activity.mine.WithdrawComptyActivity_ViewBinding;

public class WithdrawCompleteClickListener extends DebouncingOnClickListener {
    public final WithdrawComptyActivity_ViewBinding binding;
    public final WithdrawComptyActivity activity;

    public WithdrawCompleteClickListener(WithdrawComptyActivity_ViewBinding binding, WithdrawComptyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
