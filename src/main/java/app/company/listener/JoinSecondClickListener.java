/*
 * Relays taps on JoinActivity views to its onClickView, passing the tapped view so the activity
 * can branch on its id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.JoinActivity;
import com.gallelia.site.activity.company.JoinActivity_ViewBinding;

public class JoinSecondClickListener extends DebouncingOnClickListener {
    public final JoinActivity_ViewBinding binding;
    public final JoinActivity activity;

    public JoinSecondClickListener(JoinActivity_ViewBinding binding, JoinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onClickView(v);
    }
}
