/*
 * Binds the inspection items held by InspectionFragment to grid cells and toggles their selection
 * on click. An item of type 1 shows "+" as an add tile; other items show their value. A cell is
 * white on blue when its item is checked and black on gray otherwise. Clicking the add tile asks
 * the fragment for its add dialog, while clicking another cell flips its flag and restyles it
 * directly. A long press on a cell's text goes to one shared TextLongClickListener.
 */
package app.ui.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.bean.InspectionBean;
import com.gallelia.site.fragment.project.InspectionFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 安全检查内容
 */

public class InspectionAdapter extends BaseRecyclerAdapter {

    public final InspectionFragment fragment;
    public View.OnLongClickListener longClickListener;

    public InspectionAdapter(InspectionFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
        longClickListener = new TextLongClickListener(this);
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The position indexes the fragment's list, not the datas given to the constructor.
        InspectionBean item = (InspectionBean) InspectionFragment.getItems(fragment).get(position);
        TextView textView = holder.findView(R.id.tv_title);
        if (item.getType() == 1) {
            textView.setText("+");
        } else {
            textView.setText(item.getValue());
        }
        // Both branches set the color and the background, since a recycled cell keeps whatever
        // style it was last given.
        if (item.isCheck()) {
            textView.setTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.white));
            textView.setBackgroundResource(R.drawable.shape_blue);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
            textView.setBackgroundResource(R.drawable.shape_gray);
        }
        holder.setItemListener(this);
        textView.setOnLongClickListener(longClickListener);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        InspectionBean item = (InspectionBean) InspectionFragment.getItems(fragment).get(position);
        if (item.getType() == 1) {
            /*添加*/
            fragment.showAddDialog();
        } else {
            // The flag is flipped on the shared item object, so the change survives rebinding; the
            // view is restyled here without any notify call.
            item.setCheck(!item.isCheck());
            TextView textView = holder.findView(R.id.tv_title);
            if (item.isCheck()) {
                textView.setTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.white));
                textView.setBackgroundResource(R.drawable.shape_blue);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
                textView.setBackgroundResource(R.drawable.shape_gray);
            }

        }
    }
}
