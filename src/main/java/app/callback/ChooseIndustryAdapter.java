/*
 * Lists industry entries from ChooseIndustryActivity by name. Tapping one stamps it with the
 * activity's type and tag, posts it on the default EventBus and closes the screen.
 */
package app.callback;

import com.gallelia.site.R;
import android.content.Context;

import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.bean.KeyListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseIndustryAdapter extends BaseRecyclerAdapter {

    public final ChooseIndustryActivity activity;

    public ChooseIndustryAdapter(ChooseIndustryActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        KeyListBean bean = activity.industries.get(position);
        holder.setText(R.id.name_tv, bean.getName());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        KeyListBean bean = activity.industries.get(position);
        // Type and tag are copied onto the bean before posting, so subscribers receive them
        // together with the chosen entry.
        bean.setType(activity.type);
        bean.setTag(activity.tag);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        // The screen closes only after the event has been posted.
        activity.onBackPressed();
    }
}
