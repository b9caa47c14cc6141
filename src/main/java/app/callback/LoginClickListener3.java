/*
 * Forwards debounced clicks from a LoginActivity view to onViewClicked. The view argument is how
 * that method knows which control was pressed.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.LoginActivity_ViewBinding;

public class LoginClickListener3 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginClickListener3(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks arriving too quickly after another are filtered out before this call.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
