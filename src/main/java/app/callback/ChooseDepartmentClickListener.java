/*
 * Forwards a debounced click from the view bound by ChooseDepartmentActivity_ViewBinding to the
 * activity's no-argument onClick, so the tapped view is not passed along. ButterKnife's debouncing
 * keeps rapid repeat taps from triggering it twice.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChooseDepartmentActivity;
import com.gallelia.site.activity.ChooseDepartmentActivity_ViewBinding;

public class ChooseDepartmentClickListener extends DebouncingOnClickListener {

    public final ChooseDepartmentActivity_ViewBinding binding;
    public final ChooseDepartmentActivity activity;

    public ChooseDepartmentClickListener(ChooseDepartmentActivity_ViewBinding chooseDepartmentActivity_viewBinding, ChooseDepartmentActivity chooseDepartmentActivity) {
        this.binding = chooseDepartmentActivity_viewBinding;
        this.activity = chooseDepartmentActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick();
    }
}
