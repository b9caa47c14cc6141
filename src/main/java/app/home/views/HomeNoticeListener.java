/*
 * Turns an action index from the home fragment into navigation: either to the full notice list or
 * to one notice's detail screen.
 */
package app.home.views;

import android.content.Intent;

import app.callback.ActionListener;
import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.activity.project.NoticeListActivity;
import com.gallelia.site.fragment.home.HomeFragment;

public class HomeNoticeListener implements ActionListener {
    public final HomeFragment fragment;
    /**
     * Id of the notice opened when the detail branch is taken; it is fixed at construction.
     */
    public final String noticeId;

    public HomeNoticeListener(HomeFragment fragment, String noticeId) {
        this.fragment = fragment;
        this.noticeId = noticeId;
    }

    @Override
    public void onAction(int which) {
        // Any index above 1 opens the list, while 0, 1 and negative values open the details. For
        // example, which = 2 goes to NoticeListActivity.
        if (which > 1) {
            fragment.startActivity(new Intent(fragment.context, NoticeListActivity.class));
        } else {
            Intent intent = new Intent(fragment.context, NoticeDetailsActivity.class);
            intent.putExtra("id", noticeId);
            fragment.startActivity(intent);
        }
    }
}
