/*
 * Click handler on the material list screen that opens the add-data screen, passing 5 and the
 * list's project id; the ButterKnife debouncing base drops a tap that arrives before the previous
 * click is handled.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.activity.project.MaterialListActivity;

public class AddDataClick extends DebouncingOnClickListener {
    public final MaterialListActivity activity;

    public AddDataClick(MaterialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startActivity(AddDataActivity.createIntent(activity, 5,
                MaterialListActivity.getProjectId(activity)));
    }
}
