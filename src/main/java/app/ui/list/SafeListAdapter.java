/*
 * Shows the safety-inspection entries from DataListFragment's list as rows with a title, the
 * formatted time and the submitter's name. Clicking a row opens SafeDetailsActivity for the chosen
 * entry.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.bean.SafeListBean;
import com.gallelia.site.fragment.project.DataListFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

/**
 * 安全检查
 */

public class SafeListAdapter extends BaseRecyclerAdapter {

    public final DataListFragment fragment;

    public SafeListAdapter(DataListFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The position indexes the fragment's list, not the datas given to the constructor.
        SafeListBean item = (SafeListBean) DataListFragment.getItems(fragment).get(position);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, DateFormatUtil.format(item.getTime()));
        holder.setText(R.id.safe_list_name_val, "提交人 " + item.getFullName());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The item's id and the fragment's plate value go out as extras keyed "id" and "type"; any
        // key renamed here must also be renamed where those extras are read.
        SafeListBean item = (SafeListBean) DataListFragment.getItems(fragment).get(position);
        Intent intent = new Intent(context, SafeDetailsActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("type", DataListFragment.getPlate(fragment));
        fragment.startActivity(intent);
    }


}
