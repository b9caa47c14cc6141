/*
 * Switches the user's company to the one chosen in the company dialog and persists it. It then
 * drops project state tied to the old company and broadcasts the change.
 */
package app.home.views;

import app.bus.MemberAction;
import app.session.UserSession;
import com.gallelia.site.bean.HomeScreenBean;
import com.gallelia.site.dialog.ScreenDialog;
import com.gallelia.site.fragment.home.HomeFragment;

public class HomeScreenSelectListener implements ScreenDialog.OnCompanySelectListener {
    public final HomeFragment fragment;

    public HomeScreenSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompanySelected(int which, HomeScreenBean screenBean) {
        fragment.user.setCompanyId(screenBean.getId());
        fragment.user.setCompanyName(screenBean.getTitle());
        fragment.companyNameTv.setText(screenBean.getTitle());

        // Saved only after the user fields change, so the stored session holds the new company.
        UserSession.getInstance().saveUser();
        // The project list, the current project and the cached project dialog are all reset, so
        // they are rebuilt for the new company.
        fragment.getProjectList().clear();
        fragment.setCurrentProject(null);
        fragment.screenProjectDialog = null;

        // MemberAction.SELECT is posted on the default EventBus so that subscribers can react to
        // the switch.
        org.greenrobot.eventbus.EventBus.getDefault().post(MemberAction.SELECT);
    }
}
