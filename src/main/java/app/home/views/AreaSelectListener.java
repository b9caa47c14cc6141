/*
 * Applies an area chosen in the area dialog to the project fragment. It shows the area's name,
 * stores its id as areaId and reloads the list. When autoRefresh() returns false, it calls
 * onRefresh directly instead.
 */
package app.home.views;

import com.gallelia.site.dialog.AreaDialog;
import com.gallelia.site.fragment.home.ProjectFragment;

public class AreaSelectListener implements AreaDialog.OnAreaSelectedListener {
    public final ProjectFragment fragment;

    public AreaSelectListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreaSelected(String cityName, int city) {
        fragment.regionRB.setText(cityName);
        fragment.areaId = city;
        if (!fragment.refshView.autoRefresh()) {
            fragment.onRefresh(fragment.refshView);
        }
    }
}
