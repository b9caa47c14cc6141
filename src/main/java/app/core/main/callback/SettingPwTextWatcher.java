/*
 * Attached to the password-setting fields. On every edit it asks the activity to re-decide the
 * confirm button's state, so the button always reflects both fields' current contents.
 */
package app.core.main.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallelia.site.activity.SettingPwActivity;

/**
 * Re-checks the confirm button whenever either password field changes.
 */
public class SettingPwTextWatcher implements TextWatcher {
    public final SettingPwActivity activity;

    public SettingPwTextWatcher(SettingPwActivity activity) {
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
        // Passes the activity rather than s, so the check reads both fields and not just the one
        // that changed.
        SettingPwActivity.refreshLoginButton(activity);
    }
}
