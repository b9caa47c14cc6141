package app.callback;

import android.view.View;

import com.gallelia.site.activity.LauncherActivity;

import app.util.PreferenceUtils;

/**
 * Saves that the version dialog was confirmed, then leaves the launcher.
 */
public class LauncherVersionClickListener implements View.OnClickListener {
    public final LauncherActivity.VersionDialog holder;

    public LauncherVersionClickListener(LauncherActivity.VersionDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The "version" preference is set to "1" before navigating away.
        PreferenceUtils.putString("version", "1");
        LauncherActivity.goNext(holder.launcherActivity);
    }
}
