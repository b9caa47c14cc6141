/*
 * Drives the first-level column of ChooseResActivity's two-level picker. Rows show first-level
 * names; the row at the activity's firstIndex is drawn in dark blue and the others in the hint
 * colour. Tapping a row records it as firstIndex and fills the second level, either from the
 * bean's children when it has them or by asking the activity to load them.
 */
package app.callback;

import com.gallelia.site.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.site.activity.ChooseResActivity;
import com.gallelia.site.bean.KeyListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseResAdapter extends BaseRecyclerAdapter {

    public final ChooseResActivity activity;

    public ChooseResAdapter(ChooseResActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        KeyListBean bean = activity.firstList.get(position);
        TextView titleTv = holder.findView(R.id.tv_title);
        titleTv.setText(bean.getName());
        holder.setItemListener(this);
        if (activity.firstIndex == position) {
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color_dark_blue));
        } else {
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_bg));
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        activity.firstIndex = position;
        KeyListBean bean = activity.firstList.get(position);
        // A null or empty children list triggers loadList with the position and the key; otherwise
        // the existing children are shown directly.
        if (bean.getChildren() == null || bean.getChildren().size() == 0) {
            activity.loadList(position, bean.getKey());
        } else {
            activity.fillSecondList(bean.getChildren());
        }
        // A full redraw recolours both the previously highlighted row and the new one.
        notifyDataSetChanged();
        // secondIndex is reset to -1, so an earlier second-level choice does not carry over to the
        // new first-level row.
        activity.secondIndex = -1;
    }

}
