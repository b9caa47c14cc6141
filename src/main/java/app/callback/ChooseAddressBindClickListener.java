/*
 * Forwards debounced clicks from views wired by ChooseAddressActivity_ViewBinding to the
 * activity's onClick, passing the tapped view so the activity can tell which control fired.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat taps before doClick runs, so one
 * burst of taps produces a single call.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseAddressActivity_ViewBinding;

public class ChooseAddressBindClickListener extends DebouncingOnClickListener {

    public final ChooseAddressActivity_ViewBinding binding;
    public final ChooseAddressActivity activity;

    public ChooseAddressBindClickListener(ChooseAddressActivity_ViewBinding chooseAddressActivity_viewBinding, ChooseAddressActivity chooseAddressActivity) {
        this.binding = chooseAddressActivity_viewBinding;
        this.activity = chooseAddressActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
