/*
 * Displays ChoosePeopleActivity's users with a name view, a name label and a three-state choose
 * icon, and applies single-choice or multi-choice selection on tap. Each CompanyUserBean's
 * selectType holds the state: -1 is locked, 1 is chosen and any other value is unchosen. In
 * multi-choice mode the activity's maximum count caps how many users can be chosen, and
 * showMessage reports when the cap is reached.
 */
package app.callback;

import com.gallelia.site.R;
import android.content.Context;
import android.widget.ImageView;

import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChoosePeopleAdapter extends BaseRecyclerAdapter {

    public final ChoosePeopleActivity activity;

    public ChoosePeopleAdapter(ChoosePeopleActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        CompanyUserBean bean = activity.users.get(position);
        ((NameView) holder.findView(R.id.view_name)).setName(bean.getFullName());
        holder.setText(R.id.tv_name, bean.getFullName());
        ImageView chooseImv = holder.findView(R.id.iv_choose);
        // -1 shows the banned icon, 1 the on icon, and any other value, such as 0, the off icon.
        switch (bean.getSelectType()) {
            case -1: {
                chooseImv.setImageResource(R.mipmap.choose_circle_ban);
                break;
            }
            case 1: {
                chooseImv.setImageResource(R.mipmap.choose_circle_on);
                break;
            }
            default: {
                chooseImv.setImageResource(R.mipmap.choose_circle_off);
                break;
            }
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        CompanyUserBean bean = activity.users.get(position);
        // Locked users ignore taps in both modes.
        if (bean.getSelectType() == -1)
            return;
        if (ChoosePeopleActivity.isSingleChoice(activity)) {
            // Single choice marks the tapped user 1 and every other user 0, but skips locked users
            // so their -1 is kept.
            for (int i = 0; i < activity.users.size(); i++) {
                CompanyUserBean type = activity.users.get(i);
                if (type.getSelectType() != -1)
                    type.setSelectType(i == position ? 1 : 0);
            }
            notifyDataSetChanged();
        } else {
            // 多选
            if (ChoosePeopleActivity.getMaxCount(activity) > 0 && bean.getSelectType() == 0) {
                // The cap applies only when a maximum above 0 is set and the tap would add a
                // selection. For example, with a maximum of 3 and 3 already chosen, tapping an
                // unchosen user only shows the message, while tapping a chosen one still deselects
                // it.
                if (ChoosePeopleActivity.countSelected(activity) >= ChoosePeopleActivity.getMaxCount(activity)) {
                    ChoosePeopleActivity.showMessage(activity, "最多选择" + ChoosePeopleActivity.getMaxCount(activity) + "个人员");
                    return;
                }
            }
            // Toggles between 1 and 0 and redraws only this row.
            bean.setSelectType(bean.getSelectType() == 1 ? 0 : 1);
            notifyItemChanged(position);
        }
    }

}
