/*
 * Relays taps on AddPasronActivity views to its onViewClicked, passing the tapped view so the
 * activity can branch on the view's id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.AddPasronActivity;
import com.gallelia.site.activity.company.AddPasronActivity_ViewBinding;

public class AddPasronFirstClickListener extends DebouncingOnClickListener {
    public final AddPasronActivity_ViewBinding binding;
    public final AddPasronActivity activity;

    public AddPasronFirstClickListener(AddPasronActivity_ViewBinding binding, AddPasronActivity activity) {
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
