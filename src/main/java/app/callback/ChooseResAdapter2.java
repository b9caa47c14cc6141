/*
 * Shows the activity's second list as text rows and colours blue the row whose position equals the
 * activity's secondIndex, leaving every other row black. A click stores the clicked position in
 * secondIndex and then redraws the whole list, so the highlight moves from the old row to the new
 * one.
 */
package app.callback;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseResActivity;
import com.gallelia.site.bean.KeyListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseResAdapter2 extends BaseRecyclerAdapter {

    public final ChooseResActivity activity;

    public ChooseResAdapter2(ChooseResActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        // The entry comes from activity.secondList, not from the list handed to the constructor.
        KeyListBean keyListBean = activity.secondList.get(position);
        TextView textView = holder.findView(R.id.tvText);
        textView.setText(keyListBean.getName());
        holder.setItemListener(this);

        // the selected entry is highlighted
        if(activity.secondIndex == position){
            textView.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.black));

        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        activity.secondIndex = position;
        // Every row is rebound, so the row that was highlighted turns black and the clicked row
        // turns blue.
        notifyDataSetChanged();

    }
}
