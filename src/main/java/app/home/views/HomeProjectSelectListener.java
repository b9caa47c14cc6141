package app.home.views;

import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.dialog.ScreenProjectDialog;
import com.gallelia.site.fragment.home.HomeFragment;

/**
 * Stores the chosen project, shows its title and loads weather for its area id.
 */
public class HomeProjectSelectListener implements ScreenProjectDialog.ProjectSelectListener {
    public final HomeFragment fragment;

    public HomeProjectSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProjectSelected(int which, ProjectListBean projectBean) {
        HomeFragment.setCurrentProject(fragment, projectBean);
        // Reads the title before the null check below, so a null project throws here.
        fragment.projectTv.setText(HomeFragment.getCurrentProject(fragment).getTitle());
        if (HomeFragment.getCurrentProject(fragment) != null) {
            HomeFragment.loadWeather(fragment, HomeFragment.getCurrentProject(fragment).getaId());
        }
    }
}
