/*
 * Debounced click handler for JournalContentActivity that holds its view binding and activity; the
 * butterknife base class drops rapid repeat taps, and each accepted click calls the activity's
 * onRightClick.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.activity.project.JournalContentActivity_ViewBinding;

public class JournalContentClickListener extends DebouncingOnClickListener {

    public final JournalContentActivity_ViewBinding binding;
    public final JournalContentActivity activity;

    public JournalContentClickListener(JournalContentActivity_ViewBinding binding, JournalContentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onRightClick();
    }

}
