/*
 * Delivers debounced clicks from a view bound by SettingPwActivity_ViewBinding to the same
 * onViewClicked handler, with the clicked view. The activity, not this listener, decides what
 * happens for each control.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.SettingPwActivity;
import com.gallelia.site.activity.SettingPwActivity_ViewBinding;

public class SettingPwViewClickListener extends DebouncingOnClickListener {

    public final SettingPwActivity_ViewBinding binding;
    public final SettingPwActivity activity;

    public SettingPwViewClickListener(SettingPwActivity_ViewBinding settingPwActivity_viewBinding, SettingPwActivity settingPwActivity) {
        this.binding = settingPwActivity_viewBinding;
        this.activity = settingPwActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
