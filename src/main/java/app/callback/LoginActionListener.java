/*
 * ActionListener that ignores its request code and asks LoginActivity to show its version dialog
 * through the static showVersionDialogFrom helper.
 */
package app.callback;

import com.gallelia.site.activity.LoginActivity;


public class LoginActionListener implements ActionListener {
    public final LoginActivity activity;

    public LoginActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int requestCode) {
        LoginActivity.showVersionDialogFrom(activity);
    }
}
