/*
 * Shows the fragment's peopleList as read-only rows with a name, a time and an optional opinion.
 * When approverType is 23, the rows also get connector lines and a result badge taken from each
 * person's exStatus; for any other type the badge is hidden.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.bean.ApplePeopleBean;
import com.gallelia.site.fragment.ShowPeopleFragment;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ShowPeopleAdapter extends BaseRecyclerAdapter {

    public final ShowPeopleFragment showPeopleFragment;
    public ShowPeopleAdapter(ShowPeopleFragment showPeopleFragment, Context context,
                             int layoutId, List datas) {
        super(context, layoutId, datas);

        this.showPeopleFragment = showPeopleFragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
             ApplePeopleBean people = (ApplePeopleBean) showPeopleFragment.peopleList.get(position);
             holder.setText(R.id.tv_name, people.getFullName());
             NameView nameView = holder.findView(R.id.nv_name);
             nameView.setName(people.getFullName());
             holder.setText(R.id.tv_time, people.getTime());
             TextView tvYijian = holder.findView(R.id.tv_yijian);
             // Connector lines join neighbouring rows. With three people, row 0 shows only the
             // bottom line, row 1 shows both, and row 2 shows only the top line.
             holder.setVisible(R.id.view_top, showPeopleFragment.approverType == 23 && (position != 0));
             holder.setVisible(R.id.view_bottom, showPeopleFragment.approverType == 23 && (position != showPeopleFragment.peopleList.size() - 1));
             // Empty content sets the opinion view to GONE, so rows without remarks take up no
             // space.
             if (TextUtils.isEmpty(people.getContent())) {
            	 tvYijian.setVisibility(View.GONE);
             }else{
            	 tvYijian.setVisibility(View.VISIBLE);
            	 tvYijian.setText(people.getContent());
             }

             if (showPeopleFragment.approverType == 23) {
                 // exStatus values 2, 3 and 4 get the pass, reject and transfer backgrounds, and
                 // the transfer badge also names the deliver target; any other value gets the
                 // waiting background.
                 switch (people.getExStatus()) {
                     case 2:
                         holder.setText(R.id.tv_result, "通过").findView(R.id.tv_result).setBackgroundResource(R.drawable.result_pass_bg);
                         break;
                     case 3:
                         holder.setText(R.id.tv_result, "拒绝").findView(R.id.tv_result).setBackgroundResource(R.drawable.result_reject_bg);
                         break;
                     case 4:
                         holder.setText(R.id.tv_result, "已转交给" + people.getDeliverName()).findView(R.id.tv_result).setBackgroundResource(R.drawable.result_transfer_bg);
                         break;
                     default:
                         holder.setText(R.id.tv_result, "审批中").findView(R.id.tv_result).setBackgroundResource(R.drawable.result_wait_bg);
                         break;
                 }
             } else {
                 // Only approver type 23 shows the badge, so every other type hides it.
                 holder.hide(R.id.tv_result);
             }
    }
}
