/*
 * Adapter for the screen-type choice list in ScreenTypeValueDialog, taking row data from the
 * dialog's screen item list and closing the dialog after a pick.
 */
package app.ui.dialog;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.bean.ScreenBean;
import com.gallelia.site.dialog.ScreenTypeValueDialog;

import java.util.List;

public class ScreenTypeAdapter extends BaseRecyclerAdapter {
    public final ScreenTypeValueDialog dialog;

    public ScreenTypeAdapter(ScreenTypeValueDialog dialog, Context mContext, int mLayoutId, List mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The name is read from the dialog's list by position, so that list must match the
        // adapter's data in size and order.
        holder.setText(R.id.tv_name, ScreenTypeValueDialog.getScreenItems(dialog).get(position).getName());
        // Every row is tappable.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The tapped bean is sent to the dialog's select listener, then the dialog is dismissed,
        // so each pick both reports and closes.
        ScreenBean entity = ScreenTypeValueDialog.getScreenItems(dialog).get(position);
        ScreenTypeValueDialog.getSelectListener(dialog).onScreenTypeSelected(entity);
        dialog.dismiss();
    }
}
