/*
 * Shows the message categories as rows with an icon and title fixed by position, plus the latest
 * message's time and title and an unread count badge. Tapping one of the first four rows opens the
 * agency list with a type code that differs from the row position.
 */
package e.f.a.a.message;

import android.content.Context;
import android.content.Intent;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.message.AgencyListActivity;
import com.gallelia.site.activity.message.MessageListActivity;
import com.gallelia.site.bean.MessageBean;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapter {
    private final MessageListActivity activity;

    public MessageListAdapter(MessageListActivity activity, Context context, int layoutID, List list) {
        super(context, layoutID, list);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Position also indexes activity.messages, so the summary at index 0 belongs to the first
        // category row.
        MessageBean bean = (MessageBean) activity.messages.get(position);

        // Positions beyond 3 leave whatever icon and title the recycled view already had.
        switch (position) {
            case 0:
                holder.setImageResource(R.id.icon, R.mipmap.tz);
                holder.setText(R.id.title, "待审批");
                break;
            case 1:
                holder.setImageResource(R.id.icon, R.mipmap.db);
                holder.setText(R.id.title, "待办");
                break;
            case 2:
                holder.setImageResource(R.id.icon, R.mipmap.cs);
                holder.setText(R.id.title, "抄送");
                break;
            case 3:
                holder.setImageResource(R.id.icon, R.mipmap.xitongxiaoxi);
                holder.setText(R.id.title, "系统消息");
                break;
            default:
                break;
        }
        // These defaults cover a category with no latest message: empty time and placeholder
        // content text.
        String time = "";
        String content = "暂新无消息";
        if (bean.getObject() != null) {
            time = bean.getObject().getTime();
            content = bean.getObject().getTitle();
        }
        holder.setText(R.id.time, time);
        holder.setText(R.id.tv_content, content);
        // The count text is written only when positive, and the badge is hidden otherwise, so a
        // number left from a recycled row stays out of sight.
        if(bean.getNum()>0){
            holder.setText(R.id.tv_num, String.valueOf(bean.getNum()));
        }
        holder.setVisible(R.id.tv_num, bean.getNum() > 0);
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Rows map to types as 0 to 4, 1 to 1, 2 to 3 and 3 to 2; the second row opens type 1.
        switch (position) {
            case 0:
                openAgencyList(4);
                break;
            case 1:
                openAgencyList(1);
                break;
            case 2:
                openAgencyList(3);
                break;
            case 3:
                openAgencyList(2);
                break;
            default:
                break;
        }
    }

    public final void openAgencyList(int type) {
        Intent intent = new Intent(activity, AgencyListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
