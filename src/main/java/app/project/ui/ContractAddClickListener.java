/*
 * Debounced click handler that starts AddDataActivity with form type 6 and the project id read
 * from the owning ContractListActivity through its static getProjectId accessor.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.activity.project.ContractListActivity;

public class ContractAddClickListener extends DebouncingOnClickListener {

    public final ContractListActivity activity;

    public ContractAddClickListener(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startActivity(AddDataActivity.createIntent(activity,6,ContractListActivity.getProjectId(activity)));
    }

}
