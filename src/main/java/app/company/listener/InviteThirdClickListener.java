/*
 * Relays debounced clicks on a further invite-screen view to the same onViewClicked handler that
 * the other invite listeners call, storing the binding and activity it was given.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.activity.company.InviteActivity_ViewBinding;

public class InviteThirdClickListener extends DebouncingOnClickListener {
    public final InviteActivity_ViewBinding binding;
    public final InviteActivity activity;

    public InviteThirdClickListener(InviteActivity_ViewBinding binding, InviteActivity activity) {
        this.binding = binding; this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
