/*
 * Drives the capital list screen's recycler. Each row's view type comes from the owning activity's
 * dataList entry and maps to one of four rows: a summary header, a type-filter bar, a money record
 * or an empty placeholder. Binding reads the activity's costList totals and its dataList beans. It
 * also hands the filter bar's view back to the activity as titleView, so the filter listener can
 * relabel it later. A click on the income total opens the add-project-money screen while no
 * project money exists, and a click on the filter bar opens a CapitalDialog beside the bar.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.AddProMoneyActivity;
import com.gallelia.site.activity.project.CapitalActivity;
import com.gallelia.site.bean.CapitalBean;
import com.gallelia.site.dialog.CapitalDialog;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.util.DateFormatUtil;
import java.util.List;

public class CapitalAdapter extends MultiTypeAdapter {

    /**
     * Owning screen; the adapter reads and writes its public fields (dataList, costList,
     * titleView, filterDialog, selectedType) rather than working only on the list passed to super.
     */
    public final CapitalActivity activity;

    public CapitalAdapter(CapitalActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Indexes activity.dataList, not the list handed to the constructor, so the two must stay
        // in step position for position.
        return activity.dataList.get(position).getRecyType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type outside 1–4 falls back to the blank layout and is not bound below.
        int layoutId = R.layout.item_default_blank;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_capital_summary;
                break;

            case 2:
                layoutId = R.layout.item_capital_select_type;
                break;

            case 3:
                layoutId = R.layout.item_capital_record;
                break;
            case 4:
                layoutId = R.layout.item_list_empty;
                break;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        int viewType = getItemType(position);
        switch (viewType) {
            case 1:
                h.setText(R.id.tvIn, activity.costList.getIncomeMoneyStr());
                h.setText(R.id.tvOut, activity.costList.getPaidStr());
                h.setText(R.id.tvRest, activity.costList.getSurplusStr());
                // Only the income figure is made clickable; onClick decides whether it navigates.
                h.setItemClick(R.id.tvIn, this);
                break;

            case 2:
                // Stored on the activity because the filter listener later rewrites this
                // TextView's label and arrow; each rebind replaces the reference with the current
                // holder's view.
                activity.titleView = h.findView(R.id.tvSelectType);
                h.setItemClick(activity.titleView, this);
                break;

            case 3:
                CapitalBean bean = activity.dataList.get(position);
                h.setText(R.id.tvDesc, bean.getTitle());
                h.setText(R.id.tvTime, DateFormatUtil.format(bean.getPayTime()));
                // Type 2 is shown as money going out, with a minus sign in red; every other type
                // gets a plus sign in the blue theme colour, e.g. type 2 with money "100" shows
                // "-100".
                h.setTextWithColor(R.id.tvMoney, (bean.getType() == 2 ? "-" : "+") + bean.getMoneyStr(), bean.getType() == 2 ? R.color.color_rad : R.color.theme_color_blue);
                break;
            case 4:
                h.getItemView().setBackgroundResource(R.mipmap.shadow_capital);
                break;
        }
    }

    @Override
    public void onClick(int position, View view) {
        switch (view.getId()) {
            case R.id.tvIn:
                // Negated comparison, so zero or negative project money opens the add screen; once
                // a positive amount exists the click does nothing.
                if (!(activity.costList.getProMoney() > 0)) {
                    Intent intent = new Intent(context, AddProMoneyActivity.class);
                    intent.putExtra("proId", activity.projectId);
                    activity.startActivity(intent);
                }
                break;
            case R.id.tvSelectType:
                // Window coordinates of the bar; only the y value is used to place the dialog.
                int[] locs = new int[2];
                view.getLocationInWindow(locs);
                // Created lazily on first use and then reused, with the activity's typeSelector as
                // its listener.
                if (activity.filterDialog == null) activity.filterDialog = new CapitalDialog(context, activity.typeSelector);
                // Opened with the current selection; x is a fixed 15dp and y is the bar's vertical
                // centre moved up by 8dp, e.g. top 400px, height 100px and 8dp = 24px give y =
                // 426.
                activity.filterDialog.openWithMode(activity.selectedType, SizeUtils.dp2px(15) + 0, locs[1] + view.getHeight() / 2 - SizeUtils.dp2px(8));
                break;
        }

    }

}
