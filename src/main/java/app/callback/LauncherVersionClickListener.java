/*
 * On click, stores "1" under the "version" preference key and then enters the app at once through
 * enterApp.
 */
package app.callback;

import android.view.View;

import com.gallelia.site.activity.LauncherActivity;

import app.util.PreferenceUtils;

public class LauncherVersionClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public LauncherVersionClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceUtils.putString("version", "1");
        activity.enterApp();
    }
}
