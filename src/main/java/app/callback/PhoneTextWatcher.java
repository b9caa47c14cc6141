/*
 * Attached to the login screen's input fields. On every edit it asks the activity to re-decide
 * whether the login button should be enabled, so the button follows the current field contents.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallelia.site.activity.LoginActivity;

/**
 * Re-checks the login button whenever one of the login fields changes.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change hook acts, so the check runs once per edit on the final text; it
        // is given the activity, not s, and so reads every field itself.
        LoginActivity.refreshLoginButton(activity);
    }
}
