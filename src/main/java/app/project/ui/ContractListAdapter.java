/*
 * Binds each MaterialDetailsBean in ContractListActivity's dataList to a card showing title,
 * submitter, time and description. The submitter and description get fixed label prefixes. Tapping
 * a card opens SafeDetailsActivity with the item's id and type 6, the same number
 * ContractAddClickListener uses when opening AddDataActivity.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ContractListActivity;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.bean.MaterialDetailsBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ContractListAdapter extends BaseRecyclerAdapter {

    public final ContractListActivity activity;

    public ContractListAdapter(ContractListActivity activity, Context context,int layoutId, List data) {
        super(context,layoutId, data);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        MaterialDetailsBean bean = activity.dataList.get(position);
        h.setText(R.id.tvDesc, bean.getTitle());
        // Null name or content appears as the text "null", since the label is joined by string
        // concatenation.
        h.setText(R.id.tvName, "提交人 " + bean.getFullName());
        h.setText(R.id.tvTime, bean.getTime());
        h.setText(R.id.tvContent, "情况描述：" + bean.getContent());

        h.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder h,int position) {
        // Reads the bean again from dataList at click time, so positions must still match the
        // list.
        MaterialDetailsBean bean =activity.dataList.get(position);
        Intent intent = new Intent(context, SafeDetailsActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", 6);
        activity.startActivity(intent);
    }

}
