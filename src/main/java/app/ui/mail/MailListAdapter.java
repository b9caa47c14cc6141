/*
 * Binds each mail section to a row showing its title and count, and opens the lower-level screen
 * for a tapped section. Rows read their data from activity.sections by position, not from the list
 * handed to the base adapter's constructor.
 */
package app.ui.mail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.LowerLevelActivity;
import com.gallelia.site.activity.mail.MailListActivity;
import com.gallelia.site.bean.MailListBean;

import java.io.Serializable;
import java.util.List;

public class MailListAdapter extends BaseRecyclerAdapter {
    private final MailListActivity activity;

    public MailListAdapter(MailListActivity activity, Context context, int layoutID, List list) {
        super(context, layoutID, list);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // A section titled Sales with num 4 shows as "Sales(4)"; the entry is fetched and cast
        // once for each getter.
        holder.setText(R.id.name, ((MailListBean.SectionListBean) activity.sections.get(position)).getTitle() + "(" + ((MailListBean.SectionListBean) activity.sections.get(position)).getNum() + ")");
        // The next arrow is made visible on every bind.
        holder.findView(R.id.btn_next).setVisibility(View.VISIBLE);
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        Intent intent = new Intent(activity, LowerLevelActivity.class);
        // The whole section entry is sent under "bean" as a Serializable extra, so each entry in
        // sections must be Serializable for this cast to succeed.
        intent.putExtra("bean", (Serializable) activity.sections.get(position));
        activity.startActivity(intent);
    }
}
