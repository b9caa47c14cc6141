/*
 * Applies a stage chosen from a filter to the project fragment. It stores the stage as
 * stateFilter, shows its name and reloads the list. When autoRefresh() returns false, it calls
 * onRefresh directly.
 */
package app.home.views;

import app.callback.OnFilterChangedListener;
import com.gallelia.site.fragment.home.ProjectFragment;

public class BuildingSelectListener implements OnFilterChangedListener {
    public final ProjectFragment fragment;

    public BuildingSelectListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged(int stage, String stageName) {
        fragment.stateFilter = stage;
        fragment.buildingRB.setText(stageName);
        if (!fragment.refshView.autoRefresh()) {
            fragment.onRefresh(fragment.refshView);
        }
    }
}
