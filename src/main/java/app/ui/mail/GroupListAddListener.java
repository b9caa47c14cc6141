/*
 * Debounced click that opens AddGroupActivity with title 101 for a result under request code 101.
 */
package app.ui.mail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.AddGroupActivity;
import com.gallelia.site.activity.mail.GroupListActivity;

public class GroupListAddListener extends DebouncingOnClickListener {
    public final GroupListActivity activity;

    public GroupListAddListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        Intent intent = new Intent(activity, AddGroupActivity.class);
        intent.putExtra("title", 101);
        // The id extra is added only when the activity has a non-empty parentId, so at top level
        // no id is sent.
        if (!TextUtils.isEmpty(activity.parentId)) {
            intent.putExtra("id", activity.parentId);
        }
        activity.startActivityForResult(intent, 101);
    }
}
