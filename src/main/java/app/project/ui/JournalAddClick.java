/*
 * Click handler on the journal list that opens the journal-add screen with 0, the list's project
 * id and a null last argument; repeat taps are debounced.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.JournalListActivity;

public class JournalAddClick extends DebouncingOnClickListener {
    public final JournalListActivity activity;

    public JournalAddClick(JournalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startActivity(JournalAddActivity.newIntent(activity,0,JournalListActivity.getProjectId(activity),null));
    }
}
