/*
 * Debounced click handler that opens CapitalAddActivity for the owning CapitalActivity's project,
 * passing projectId under the "proId" extra; the butterknife base class drops rapid repeat taps
 * before doClick runs.
 */
package app.project.ui;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.CapitalActivity;
import com.gallelia.site.activity.project.CapitalAddActivity;

public class CapitalAddClickListener extends DebouncingOnClickListener {

    public final CapitalActivity activity;

    public CapitalAddClickListener(CapitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        Intent intent = new Intent(activity, CapitalAddActivity.class);
        intent.putExtra("proId", activity.projectId);
        activity.startActivity(intent);
    }

}
