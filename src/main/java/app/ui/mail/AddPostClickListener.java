/*
 * Starts the add-post screen for a result when the add control on the post list is clicked; the
 * debouncing base class drops repeated taps.
 */
package app.ui.mail;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.AddPostActivity;
import com.gallelia.site.activity.mail.PostListActivity;

public class AddPostClickListener extends DebouncingOnClickListener {

    private final PostListActivity activity;

    public AddPostClickListener(PostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        Intent intent=new Intent(activity,AddPostActivity.class);
        intent.putExtra("title", 107);
        // Request code 1101 is shared with the edit path in PostListAdapter, which sends title 108
        // rather than 107, so both results come back to the post list under one code.
        activity.startActivityForResult(intent, 1101);
    }
}
