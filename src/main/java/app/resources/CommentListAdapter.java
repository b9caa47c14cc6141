/*
 * Binds comment rows for the comment list screen. Each row shows the sender's name twice: as text,
 * and in a NameView avatar built from that name. It also shows the time and the content. Rows are
 * read from the activity's comment list, not through a field of this adapter.
 */
package app.resources;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.CommentListActivity;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.view.NameView;

import java.util.List;

public class CommentListAdapter extends BaseRecyclerAdapter {
    public final CommentListActivity activity;

    public CommentListAdapter(CommentListActivity activity, Context context, int layoutId, List<?> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The position indexes the list returned by CommentListActivity.getComments, so that list
        // must be the one whose size the adapter reports.
        ReportNewsListBean comment = CommentListActivity.getComments(activity).get(position);

        holder.setText(R.id.layoutCommentName, comment.getsName());
        NameView nameView = holder.findView(R.id.image_usering);
        // The avatar is given the same name as the label above it, so both always match.
        nameView.setName(comment.getsName());

        holder.setText(R.id.layoutCommentDate, comment.getTime());
        holder.setText(R.id.layoutCommentContent, comment.getContent());
    }
}
