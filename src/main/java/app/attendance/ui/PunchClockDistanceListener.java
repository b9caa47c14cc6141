/*
 * Receives a distance search result and decides whether the device is inside the attendance rule's
 * allowed range. It then switches the clock button's background to the in-range or out-of-range
 * image.
 */
package app.attendance.ui;

import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.gallelia.site.R;
import com.gallelia.site.activity.office.PunchClockActivity;

import java.util.List;

public class PunchClockDistanceListener implements DistanceSearch.OnDistanceSearchListener {
    public final PunchClockActivity activity;

    public PunchClockDistanceListener(PunchClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int resultCode) {
        // Only result code 1000 is handled, and only with a non-null result holding at least one
        // distance item. Anything else leaves both the range flag and the background as they were.
        if (resultCode == 1000) {
            if (distanceResult != null) {
                List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                if (distanceItems != null && distanceItems.size() != 0) {
                    // Only the first distance item is used.
                    DistanceItem distanceItem = distanceItems.get(0);
                    // Without an attendance rule the flag is left unchanged, but the background is
                    // still set from its previous value. The compare is strict: distance 80 with
                    // range 100 is in range, while 100 with range 100 is not.
                    if (PunchClockActivity.getAttendRule(activity) != null)
                        PunchClockActivity.setInRange(activity, distanceItem.getDistance() < PunchClockActivity.getAttendRule(activity).getRange());
                    activity.clockLayout.setBackgroundResource(PunchClockActivity.isInRange(activity) ? R.mipmap.punch_time_btn_bg : R.mipmap.punch_time_out_bg);
                }
            }
        }
    }
}
