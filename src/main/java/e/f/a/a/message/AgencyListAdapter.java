/*
 * Lists messages of one kind for the agency-list activity and opens the detail screen that matches
 * a tapped message. Each tap first asks the activity to mark that position read. It then switches
 * on the message's plate code to pick the target screen, passing the object id, or the company id
 * for plates 8 and 9. Plate codes with no case, such as 1 or 14, open nothing but are still marked
 * read.
 */
package e.f.a.a.message;

import android.content.Context;
import android.content.Intent;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.CompanyListActivity;
import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.activity.message.AgencyListActivity;
import com.gallelia.site.activity.project.JournalDetailsActivity;
import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.activity.project.ReportDetailsActivity;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.bean.MessageListBean;

import java.util.List;

public class AgencyListAdapter extends BaseRecyclerAdapter {
    private final AgencyListActivity activity;

    public AgencyListAdapter(AgencyListActivity activity, Context context, int layoutID, List list) {
        super(context, layoutID, list);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Rows read activity.messages by position and cast each entry to MessageListBean.
        MessageListBean bean = (MessageListBean) activity.messages.get(position);
        holder.setText(R.id.title, bean.getTitle());
        holder.setText(R.id.content, bean.getContent());
        holder.setText(R.id.time, bean.getTime());
        // The unread dot shows only when read equals 2; any other value hides it.
        holder.setVisible(R.id.unreadPoint, bean.getRead() == 2);
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        MessageListBean bean = (MessageListBean) activity.messages.get(position);
        // Marking runs before navigation and regardless of whether the plate has a matching case.
        activity.markAsRead(position);
        switch (bean.getPlate()) {
            // Plates 2 and 3 both open SafeDetailsActivity through openSafeDetails, with type 12
            // and type 11 respectively.
            case 2:
                openSafeDetails(12, bean.getObjectId());
                break;
            case 3:
                openSafeDetails(11, bean.getObjectId());
                break;
            case 4:
                Intent intent = new Intent(context, NoticeDetailsActivity.class);
                intent.putExtra("id", bean.getObjectId());
                activity.startActivity(intent);
                break;
            case 5:
                activity.startActivity(ReportDetailsActivity.newIntent(context, bean.getObjectId()));
                break;
            case 6:
                activity.startActivity(JournalDetailsActivity.newIntent(context, bean.getObjectId()));
                break;
            case 7:
                Intent intent7 = new Intent(context, ResourceDetilsActivity.class);
                intent7.putExtra("id", bean.getObjectId());
                activity.startActivity(intent7);
                break;
            case 8:
                // Plates 8 and 9 send the company id instead of the object id.
                Intent intent1 = new Intent(context, CompanyListActivity.class);
                intent1.putExtra("companyId", bean.getCompanyId());
                activity.startActivity(intent1);
                break;
            case 9:
                Intent intent2 = new Intent(context, CompanyMainActivity.class);
                intent2.putExtra("companyId", bean.getCompanyId());
                activity.startActivity(intent2);
                break;
            // Plates 10 to 13 map in order to ApplyDetailsActivity types 1 to 4, so plate 12 opens
            // type 3.
            case 10:
                activity.startActivity(ApplyDetailsActivity.newIntent(context,1, bean.getObjectId()));
                break;
            case 11:
                activity.startActivity(ApplyDetailsActivity.newIntent(context, 2,bean.getObjectId()));
                break;
            case 12:
                activity.startActivity(ApplyDetailsActivity.newIntent(context,3,bean.getObjectId()));
                break;
            case 13:
                activity.startActivity(ApplyDetailsActivity.newIntent(context, 4,bean.getObjectId()));
                break;
            case 15:
                Intent intent5 = new Intent(context, TaskDetailsActivity.class);
                intent5.putExtra("id", bean.getObjectId());
                activity.startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the object id and the given type on an intent for SafeDetailsActivity and starts it
     * from the activity.
     */
    public final void openSafeDetails(int type, String objectId) {
        Intent intent = new Intent(context, SafeDetailsActivity.class);
        intent.putExtra("id", objectId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
