/*
 * Turns a debounced tap on the comment screen's send control into a call to
 * CommentListActivity.onSend(). The base class drops extra taps made in quick succession, so a
 * burst of taps sends only once.
 */
package app.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.resources.CommentListActivity;
import com.gallelia.site.activity.resources.CommentListActivity_ViewBinding;

public class CommentSendClickListener extends DebouncingOnClickListener {
    public final CommentListActivity_ViewBinding binding;
    public final CommentListActivity activity;

    public CommentSendClickListener(CommentListActivity_ViewBinding binding, CommentListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSend();
    }
}
