/*
 * Lists the AMap input tips held by ChooseAddressActivity, showing each tip's name and district. A
 * tap hides the keyboard, clears the search through onClear and moves the map marker to the tip's
 * point. Rows are read by position from getTips(activity), not from the dataList given to the
 * constructor.
 */
package app.callback;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseAddressActivity;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseAddressTipAdapter extends BaseRecyclerAdapter {

    public final ChooseAddressActivity activity;

    /**
     * @param context     应用程序上下文
     * @param layoutResId 布局ID
     * @param dataList    列表集合
     */
    public ChooseAddressTipAdapter(ChooseAddressActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        Tip tip = ChooseAddressActivity.getTips(activity).get(position);
        holder.setText(R.id.tv_tv1, tip.getName());
        holder.setText(R.id.tv_tv2, tip.getDistrict());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        Tip tip = ChooseAddressActivity.getTips(activity).get(position);
        // The keyboard is hidden before the search is cleared, so the soft input does not stay
        // open over the map.
        KeyboardUtils.hideSoftInput(activity.searchEt);
        activity.onClear();
        LatLonPoint point = tip.getPoint();
        // Tips with no point, or with a latitude or longitude of exactly 0, are treated as having
        // no usable location, and the marker stays where it is.
        if (tip.getPoint() != null && point.getLatitude() != 0 && point.getLongitude() != 0) {
            ChooseAddressActivity.moveMarker(activity, point.getLatitude(), point.getLongitude());
        }
    }

}
