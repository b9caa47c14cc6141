/*
 * Logs the user out when the action fires, whatever its which argument. It clears the shared user
 * session, starts the login screen in a fresh task, and finishes the settings activity.
 */
package app.parson.widget;

import android.content.Intent;

import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.parson.SettingActivity;

import app.callback.ActionListener;
import app.session.UserSession;
public class SettingLogoutListener implements ActionListener {

    public final SettingActivity activity;

    public SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which) {
        UserSession.getInstance().clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Combined, they remove every activity in the existing task, so Back cannot return to
        // signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
