/*
 * Lists safety records from MaterialListActivity's items, showing title, formatted time, submitter
 * and a pass or fail badge. A tap opens SafeDetailsActivity for the record.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.MaterialListActivity;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.bean.SafeListBean;

import java.util.List;

/*
 * Description:  安全列表页Adapter
 */
public class SafeListAdapter extends BaseRecyclerAdapter {
    public final MaterialListActivity activity;

    public SafeListAdapter(MaterialListActivity activity, Context context, @LayoutRes int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Beans come from MaterialListActivity.getItems, not from the list passed to the super
        // constructor.
        SafeListBean bean = MaterialListActivity.getItems(activity).get(position);
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_time, DateFormatUtil.formatDate(bean.getTime()))
                .setText(R.id.tv_people, "提交人 " + bean.getFullName());
        TextView textView = holder.findView(R.id.tv_state_check);
        // The badge is always made visible, so every row shows either pass or fail.
        textView.setVisibility(View.VISIBLE);
        // Type 1 means 合格 (pass) in text_green; every other type, including 0, shows 不合格 (fail) in
        // text_orange.
        if (bean.getType() == 1) {
            textView.setText("合格");
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_green));
        } else {
            textView.setText("不合格");
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        SafeListBean bean = MaterialListActivity.getItems(activity).get(position);
        Intent intent = new Intent(context, SafeDetailsActivity.class);
        intent.putExtra("id", bean.getId());
        // Sends the record id plus a fixed type of 5 to the details screen.
        intent.putExtra("type", 5);
        activity.startActivity(intent);
    }
}
