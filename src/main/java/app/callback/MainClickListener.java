/*
 * Plain click listener that passes the clicked view to MainActivity's static selectTabFrom helper.
 * One instance can serve several views, told apart by v.
 */
package app.callback;

import android.view.View;

import com.gallelia.site.activity.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectTabFrom(activity, v);
    }
}
