/*
 * Debounced click handler for the feedback screen. Each click that passes Butter Knife's
 * debouncing calls the activity's onClick, which takes no arguments, so the clicked view is not
 * passed on.
 */
package app.parson.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.parson.FeedbackActivity;
import com.gallelia.site.activity.parson.FeedbackActivity_ViewBinding;

public class FeedbackClickListener extends DebouncingOnClickListener {

    public final FeedbackActivity_ViewBinding binding;

    public final FeedbackActivity activity;
    public FeedbackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
