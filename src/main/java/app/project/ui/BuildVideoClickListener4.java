/*
 * Routes a click on one more view of the video-building screen to
 * BuildVideoActivity.onClick(view); the debouncing base class calls doClick only once for a burst
 * of quick taps.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.BuildVideoActivity;
import com.gallelia.site.activity.project.BuildVideoActivity_ViewBinding;

public class BuildVideoClickListener4 extends DebouncingOnClickListener {
    public final BuildVideoActivity_ViewBinding binding;
    public final BuildVideoActivity activity;

    public BuildVideoClickListener4(BuildVideoActivity_ViewBinding binding, BuildVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
