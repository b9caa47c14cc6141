/*
 * Sizes grid cells for the recharge list: amount cards, type 2, take one span and every other row
 * takes two. In a two-span grid this puts cards two to a line while other rows fill the width.
 */
package app.mine.listener;

import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.bean.RechargeBean;

public class RechargeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final RechargeActivity activity;

    public RechargeSpanSizeLookup(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        return activity.beans.get(i).getType() == 2 ? 1 : 2;
    }
}
