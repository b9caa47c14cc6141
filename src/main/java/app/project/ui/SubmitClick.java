/*
 * Submit button handler that forwards a debounced tap to PFeedbackActivity.submit; the view
 * binding is stored alongside the activity.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.activity.project.PFeedbackActivity_ViewBinding;

//提交
public class SubmitClick extends DebouncingOnClickListener {
    public final PFeedbackActivity_ViewBinding binding;
    public final PFeedbackActivity activity;

    public SubmitClick(PFeedbackActivity_ViewBinding binding, PFeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.submit();
    }
}
