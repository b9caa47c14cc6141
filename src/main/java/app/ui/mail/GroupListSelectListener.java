/*
 * Confirm callback for deleting a group. It treats the received value as the row index, records it
 * in removeIndex before deleteGroup runs, and deletes the group at that index by its id.
 */
package app.ui.mail;

import com.gallelia.site.activity.mail.GroupListActivity;
import com.gallelia.site.bean.GroupListBean;

import app.callback.ActionListener;
public class GroupListSelectListener implements ActionListener {
    public final GroupListAdapter adapter;

    public GroupListSelectListener(GroupListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(int position) {
        adapter.activity.removeIndex = position;
        adapter.activity.deleteGroup(((GroupListBean) adapter.activity.groupList.get(position)).getId());
    }
}
