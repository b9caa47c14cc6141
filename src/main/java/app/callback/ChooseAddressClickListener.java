/*
 * Passes each debounced click from a view bound by ChooseAddressActivity_ViewBinding to
 * ChooseAddressActivity.onClick, together with the view, so the activity dispatches on which
 * control was tapped. Repeat taps arriving inside the debounce window never reach doClick.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseAddressActivity_ViewBinding;

public class ChooseAddressClickListener extends DebouncingOnClickListener {

    public final ChooseAddressActivity_ViewBinding binding;
    public final ChooseAddressActivity activity;

    public ChooseAddressClickListener(ChooseAddressActivity_ViewBinding chooseAddressActivity_viewBinding, ChooseAddressActivity chooseAddressActivity) {
        this.binding = chooseAddressActivity_viewBinding;
        this.activity = chooseAddressActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
