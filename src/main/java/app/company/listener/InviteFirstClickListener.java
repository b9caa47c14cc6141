/*
 * Relays taps on InviteActivity views to its onViewClicked, passing the tapped view so the
 * activity can branch on its id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.activity.company.InviteActivity_ViewBinding;

public class InviteFirstClickListener extends DebouncingOnClickListener {
    public final InviteActivity_ViewBinding binding;
    public final InviteActivity activity;

    public InviteFirstClickListener(InviteActivity_ViewBinding binding, InviteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
