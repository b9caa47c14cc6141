/*
 * Applies a project picked in the project dialog to the home fragment. The project becomes the
 * current one, its title is shown, and weather is loaded for it.
 */
package app.home.views;

import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.dialog.ScreenProjectDialog;
import com.gallelia.site.fragment.home.HomeFragment;

public class HomeProjectSelectListener implements ScreenProjectDialog.ProjectSelectListener {
    public final HomeFragment fragment;

    public HomeProjectSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProjectSelected(int which, ProjectListBean projectBean) {
        // The selection index which is not read; only the chosen bean matters.
        fragment.setCurrentProject(projectBean);
        fragment.projectTv.setText(fragment.getCurrentProject().getTitle());
        if (fragment.getCurrentProject() != null) {
            // Weather is requested by the project's aId value.
            fragment.loadWeather(fragment.getCurrentProject().getaId());
        }
    }
}
