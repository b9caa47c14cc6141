/*
 * Forwards each debounced click from a view bound by SettingPwActivity_ViewBinding to
 * onViewClicked, passing the view so the activity can branch on which control was tapped. Repeat
 * taps inside the debounce window are dropped.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.SettingPwActivity;
import com.gallelia.site.activity.SettingPwActivity_ViewBinding;

public class SettingPwClickListener extends DebouncingOnClickListener {

    public final SettingPwActivity_ViewBinding binding;
    public final SettingPwActivity activity;

    public SettingPwClickListener(SettingPwActivity_ViewBinding settingPwActivity_viewBinding, SettingPwActivity settingPwActivity) {
        this.binding = settingPwActivity_viewBinding;
        this.activity = settingPwActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
