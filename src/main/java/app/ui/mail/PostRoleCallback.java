package app.ui.mail;

import com.gallelia.site.activity.mail.PostListActivity;

import app.callback.ActionListener;
/**
 * Runs when a delete is confirmed in the dialog for a role row; position is the row index the
 * dialog was shown with.
 */
public class PostRoleCallback implements ActionListener {
    private final PostListAdapter adapter;

    public PostRoleCallback(PostListAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onAction(int position) {
        // The list is changed before the id is read on the next line, so these two steps depend on
        // their order.
        PostListActivity.removeRole(adapter.activity,position);
        PostListActivity.deleteRoleById(adapter.activity,PostListActivity.getRoles(adapter.activity).get(position).getId());
    }

}
