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
        // The position is kept so the delete reply can remove that row.
        adapter.activity.pendingPosition = position;
        adapter.activity.deleteRole(adapter.activity.roles.get(position).getId());
    }

}
