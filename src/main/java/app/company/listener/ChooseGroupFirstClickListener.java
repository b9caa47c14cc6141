/*
 * Relays taps on ChooseGroupActivity views to its onViewClicked, passing the tapped view so the
 * activity can branch on the view's id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.activity.company.ChooseGroupActivity_ViewBinding;

public class ChooseGroupFirstClickListener extends DebouncingOnClickListener {
    public final ChooseGroupActivity_ViewBinding binding;
    public final ChooseGroupActivity activity;

    public ChooseGroupFirstClickListener(ChooseGroupActivity_ViewBinding binding, ChooseGroupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one has been handled.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
