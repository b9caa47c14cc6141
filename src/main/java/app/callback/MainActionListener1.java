/*
 * ActionListener for MainActivity that ignores the request code and calls ActivityUtils.perform
 * with the activity.
 */
package app.callback;

import com.gallelia.site.activity.MainActivity;


import app.util.ActivityUtils;

public class MainActionListener1 implements ActionListener {
    public final MainActivity activity;

    public MainActionListener1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int requestCode) {
        ActivityUtils.perform(activity);
    }
}
