/*
 * Routes each debounced click from the view bound by ChoosePeopleActivity_ViewBinding to the
 * activity's no-argument onClick. The clicked view is dropped, and rapid repeat taps are filtered
 * out before doClick.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.ChoosePeopleActivity_ViewBinding;

public class ChoosePeopleClickListener extends DebouncingOnClickListener {

    public final ChoosePeopleActivity_ViewBinding binding;
    public final ChoosePeopleActivity activity;

    public ChoosePeopleClickListener(ChoosePeopleActivity_ViewBinding choosePeopleActivity_viewBinding, ChoosePeopleActivity choosePeopleActivity) {
        this.binding = choosePeopleActivity_viewBinding;
        this.activity = choosePeopleActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick();
    }
}
