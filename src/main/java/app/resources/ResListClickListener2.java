/*
 * Sends a click on a second view of the resource list screen to the shared
 * ResListActivity.onClickView(view), after the debouncing base class has filtered out rapid repeat
 * taps on it.
 */
package app.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.activity.resources.ResListActivity_ViewBinding;

public class ResListClickListener2 extends DebouncingOnClickListener {
    public final ResListActivity_ViewBinding binding;
    public final ResListActivity activity;

    public ResListClickListener2(ResListActivity_ViewBinding binding, ResListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}
