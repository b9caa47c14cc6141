/*
 * Lists ChooseProActivity's projects by title. On tap it returns the chosen project's id and title
 * to the calling activity as an OK result and then finishes the screen.
 */
package app.callback;

import com.gallelia.site.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.bean.ProjectListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseProAdapter extends BaseRecyclerAdapter {

    public final ChooseProActivity activity;

    public ChooseProAdapter(ChooseProActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        ProjectListBean bean = activity.projects.get(position);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        ProjectListBean bean = activity.projects.get(position);
        Intent intent = new Intent();
        // The caller must read the exact keys id and name; the name extra carries the project
        // title.
        intent.putExtra("id", bean.getId());
        intent.putExtra("name", bean.getTitle());
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish, so the result is in place when the screen closes.
        activity.finish();
    }

}
