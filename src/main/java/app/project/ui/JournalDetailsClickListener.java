/*
 * Debounced click handler for JournalDetailsActivity that keeps its view binding alongside the
 * activity; the butterknife base class drops rapid repeat taps, and each accepted click calls the
 * activity's onClickView.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.JournalDetailsActivity;
import com.gallelia.site.activity.project.JournalDetailsActivity_ViewBinding;

public class JournalDetailsClickListener extends DebouncingOnClickListener {

    public final JournalDetailsActivity_ViewBinding binding;
    public final JournalDetailsActivity activity;

    public JournalDetailsClickListener(JournalDetailsActivity_ViewBinding binding, JournalDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickView();
    }

}
