/*
 * Forwards a debounced click to the post-list activity's onViewClicked, passing the clicked view
 * so that method can tell which control fired. The binding is stored alongside the activity.
 */
package app.ui.mail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.PostListActivity;
import com.gallelia.site.activity.mail.PostListActivity_ViewBinding;

public class PostListViewClickListener extends DebouncingOnClickListener {
    private final PostListActivity_ViewBinding binding;
    private final PostListActivity             activity;

    public PostListViewClickListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
