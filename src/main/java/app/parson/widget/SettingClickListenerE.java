/*
 * Routes debounced clicks from a settings control to the activity's onViewClicked, including the
 * clicked view. Its behaviour matches the other lettered settings listeners: the binding and
 * activity are simply held for later use.
 */
package app.parson.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.parson.SettingActivity;
import com.gallelia.site.activity.parson.SettingActivity_ViewBinding;

public class SettingClickListenerE extends DebouncingOnClickListener {

    public final SettingActivity_ViewBinding binding;

    public final SettingActivity activity;

    public SettingClickListenerE(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
