/*
 * Per-activity helper for the status bar tint. The first enable adds a plain view as tall as the
 * status bar at the top of the decor view, a later disable only hides it, and the colour call
 * paints it.
 */
package app.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours a translucent status bar (KitKat) by laying a view of the bar's height over the top of
 * the window.
 */
public class StatusBarUtil {
    private final Activity activity;
    private View tintView;

    public StatusBarUtil(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // The view is created on the first enable only, so repeated calls never stack views.
        if (enabled && tintView == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            // FrameLayout params with Gravity.TOP pin the view to the top edge of the decor view.
            decor.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight(), Gravity.TOP));
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        // Before the first enable there is no view and the colour is dropped, so
        // setStatusBarTintEnabled(true) must come first.
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the system dimen; it is 0 if the platform has none, which gives an
        // invisible bar.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
