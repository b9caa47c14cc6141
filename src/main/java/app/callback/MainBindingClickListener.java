/*
 * Debounced Butter Knife click listener for MainActivity. Unlike the other bindings here, it calls
 * the no-argument onViewClicked, so the clicked view is not passed on.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.MainActivity_ViewBinding;

public class MainBindingClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainBindingClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Rapid repeat clicks are dropped by DebouncingOnClickListener before doClick runs.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
