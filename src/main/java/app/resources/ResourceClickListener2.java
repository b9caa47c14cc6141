/*
 * Routes a click on another view of the resource detail screen to the shared
 * ResourceDetilsActivity.onClickView(view); the base class passes only one click through from a
 * quick burst of taps.
 */
package app.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity_ViewBinding;

public class ResourceClickListener2 extends DebouncingOnClickListener {
    public final ResourceDetilsActivity_ViewBinding binding;
    public final ResourceDetilsActivity activity;

    public ResourceClickListener2(ResourceDetilsActivity_ViewBinding binding, ResourceDetilsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}
