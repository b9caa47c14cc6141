/*
 * Delete confirm callback holding the user id picked at click time. onAction saves the received
 * value as removeIndex on the activity, then calls deleteUser with that id.
 */
package app.ui.mail;

import com.gallelia.site.activity.mail.LowerLevelActivity;

import app.callback.ActionListener;
public class LowerLevelDeleteListener implements ActionListener {
    public final LowerLevelAdapter owner;
    public final String userId;

    public LowerLevelDeleteListener(LowerLevelAdapter adapter,String newId) {
        owner = adapter;
        userId = newId;
    }

    @Override
    public void onAction(int action) {
        owner.activity.removeIndex = action;
        owner.activity.deleteUser(userId);
    }
}
