/*
 * Debounced click handler for the bar activity's back control. Each accepted click is passed with
 * its view to backClick, and ButterKnife's DebouncingOnClickListener filters rapid repeat clicks
 * before doClick runs.
 */
package app.callback.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class BaseBarBackClickListener extends DebouncingOnClickListener {
    public final BaseBarActivity_ViewBinding binding;
    public final BaseBarActivity activity;

    public BaseBarBackClickListener(BaseBarActivity_ViewBinding binding, BaseBarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick(view);
    }
}
