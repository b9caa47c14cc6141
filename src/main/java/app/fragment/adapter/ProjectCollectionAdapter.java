/*
 * Shows the fragment's collected projects as rows with title and address, setting divider views by
 * position. Tapping a row opens ProjectVideoActivity with the project's id and title.
 */
package app.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ProjectVideoActivity;
import com.gallelia.site.bean.MyCollectBean;
import com.gallelia.site.fragment.parson.ProjectCollcetionFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ProjectCollectionAdapter extends BaseRecyclerAdapter {

    private final ProjectCollcetionFragment fragment;

    public ProjectCollectionAdapter(ProjectCollcetionFragment fragment, Context context, int itemResource, List list) {
        super(context, itemResource, list);
        this.fragment=fragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Row 0 passes false here, so view1 differs only for the first row.
        holder.setVisible(R.id.view1,position!=0);
        holder.setVisible(R.id.view12,position!=fragment.items.size()-1);
        // These explicit setVisibility calls run last, so they decide view12's final state. With
        // three items it is visible on row 2 only and gone on rows 0 and 1.
        if (position!=fragment.items.size()-1){
            holder.findView(R.id.view12).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.view12).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.title, fragment.items.get(position).getTitle());
        holder.setText(R.id.fast_review, fragment.items.get(position).getAddress());
        holder.setItemListener(this);

    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        MyCollectBean bean= fragment.items.get(position);
        fragment.startActivity(ProjectVideoActivity.createIntent(context,bean.getId(),bean.getTitle()));
    }
}
