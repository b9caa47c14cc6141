/*
 * Debounced handler for the add action on the supervision screen. It takes the pager entry at the
 * view pager's current index and opens AddDataActivity with that entry's type and the project id,
 * so the pager list must be in the same order as the pages.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.activity.project.SafeSupervisionActivity;
import com.gallelia.site.bean.PagerFragmentBean;

public class SafeSupervisionAddListener extends DebouncingOnClickListener {

    public final SafeSupervisionActivity activity;

    public SafeSupervisionAddListener(SafeSupervisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        PagerFragmentBean bean = SafeSupervisionActivity.getPagerList(activity).get(activity.mViewpager.getCurrentItem());
        activity.startActivity(AddDataActivity.createIntent(activity,
                bean.getType(),
                SafeSupervisionActivity.getProjectId(activity)));
    }
}
