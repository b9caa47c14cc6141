/*
 * Binds each JournalListBean from JournalListActivity.getItems into a journal card. The card shows
 * the author name, title, content, formatted time, a count badge and an edit toggle. Tapping the
 * card opens JournalDetailsActivity for the journal's id. Tapping edit reopens JournalAddActivity
 * on that journal, but only when its release state is 2.
 */
package app.project.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.JournalDetailsActivity;
import com.gallelia.site.activity.project.JournalListActivity;
import com.gallelia.site.bean.JournalListBean;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

public class JournalListAdapter extends BaseRecyclerAdapter {

    public final JournalListActivity activity;

    public JournalListAdapter(JournalListActivity activity, Context context,int layoutId, List data) {
        super(context,layoutId, data);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        JournalListBean bean = JournalListActivity.getItems(activity).get(position);
        NameView nameView=h.findView(R.id.viewName);
        nameView.setName(bean.getFullName());
        h.setText(R.id.tvDesc, bean.getFullName()+"的工作日志");
        h.setText(R.id.tvTime, DateFormatUtil.format(bean.getTime()));
        h.setText(R.id.tvTitle, "标题：" + bean.getTitle());
        h.setText(R.id.tvContent, "内容：" + bean.getContent());
       TextView tvStatus= h.findView(R.id.tvStatus);
        // Badge shows only for a positive count; zero or less hides it with GONE so it takes no
        // space.
        if (bean.getNum()>0){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(String.valueOf(bean.getNum()));
        }else {
            tvStatus.setVisibility(View.GONE);
        }
        // Checked exactly when release state is 2, the only state in which onClick navigates.
        h.setChecked(R.id.tvEdit, bean.getIsRelease() == 2);
        h.setItemClick(R.id.tvEdit, this);
        h.setItemListener(this);
    }

    @Override
    public void onClick(int position, View view) {
       // Only tvEdit is handled; any other view routed here is ignored.
       switch (view.getId()){
           case R.id.tvEdit:
               JournalListBean bean = JournalListActivity.getItems(activity).get(position);
               if (bean.getIsRelease()==2){
                   // Opens the add screen with first argument 0, the list's project id and this
                   // journal's id.
                   activity.startActivity(JournalAddActivity.newIntent(activity,0,JournalListActivity.getProjectId(activity),bean.getId()));
               }
               break;
       }
    }

    @Override
    public void onItemClick(AdapterViewHolder h,int position) {
        // Re-reads the bean at click time, so the list must not have shifted since binding.
        JournalListBean bean = JournalListActivity.getItems(activity).get(position);
       activity.startActivity(JournalDetailsActivity.createIntent(context,bean.getId()));
    }
}
