/*
 * Binds each notice from NoticeListActivity.notices into a list row with an unread dot, time,
 * title, content and sender, and opens NoticeDetailsActivity with the notice id on tap.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.activity.project.NoticeListActivity;
import com.gallelia.site.bean.NoticeListBean;

import java.util.List;

public class NoticeListAdapter extends BaseRecyclerAdapter {
    public final NoticeListActivity activity;

    public NoticeListAdapter(NoticeListActivity activity, Context context, @LayoutRes int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        NoticeListBean bean = activity.notices.get(position);
        // The unread dot shows only when isRead is 0; any other value hides it.
        holder.setVisible(R.id.view_dot, bean.getIsRead() == 0);
        holder.setText(R.id.tv_time, DateFormatUtil.formatDate(bean.getReleaseTime()));
        holder.setText(R.id.tv_title, "标题：" + bean.getTitle());
        holder.setText(R.id.tv_describe, "内容：" + bean.getContent());
        // The sender line joins section, station and full name with hyphens, for example A-B-C.
        holder.setText(R.id.tv_name, bean.getSectionName() + "-" + bean.getStationName() + "-" + bean.getFullName());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The bean is read from activity.notices by position, the same source used when binding.
        NoticeListBean bean = activity.notices.get(position);
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("id", bean.getId());
        activity.startActivity(intent);
    }
}
