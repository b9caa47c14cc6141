/*
 * Click handler on the notice list that opens the notice-creation screen for the user id held by
 * UserSession, ignoring taps that the debouncing base treats as repeats.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import app.session.UserSession;
import com.gallelia.site.activity.project.NoticeAddActivity;
import com.gallelia.site.activity.project.NoticeListActivity;

public class NoticeAddClick extends DebouncingOnClickListener {
    public final NoticeListActivity activity;

    public NoticeAddClick(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startActivity(NoticeAddActivity.createIntent(activity,
                UserSession.getInstance().getUserId()));
    }
}
