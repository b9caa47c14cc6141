/*
 * Handles a reverse geocode result on the punch clock screen. On success it marks the activity as
 * located, writes district, area code, province and city into the session's location object, and
 * shows the formatted address. On failure it shows a failure message instead. In both of those
 * cases it then hides the progress bar and shows the refresh text.
 */
package app.attendance.ui;

import android.view.View;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.bean.LocationBean;

import app.session.UserSession;
public class PunchClockGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    public final PunchClockActivity activity;

    public PunchClockGeocodeListener(PunchClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult reGeoCodeResult, int rCode) {
        if (rCode == 1000 && reGeoCodeResult != null) {
            RegeocodeAddress regeocodeAddress = reGeoCodeResult.getRegeocodeAddress();
            // A success code with no address returns here. The progress bar stays visible and the
            // located flag is not changed.
            if (regeocodeAddress == null) return;
            PunchClockActivity.setLocated(activity, true);
            // The session's location object is changed in place, so anything else reading
            // UserSession sees the new district and city. This needs getLocation to return an
            // object and not null.
            LocationBean locationBean = UserSession.getInstance().getLocation();
            locationBean.setArea(regeocodeAddress.getDistrict());
            locationBean.setAreaId(regeocodeAddress.getAdCode());
            locationBean.setProvince(regeocodeAddress.getProvince());
            locationBean.setCity(regeocodeAddress.getCity());

            activity.addressTv.setText(regeocodeAddress.getFormatAddress());
            activity.progressBar.setVisibility(View.GONE);
            activity.refshTv.setVisibility(View.VISIBLE);
        } else {
            // Reached on any code other than 1000 or on a null result. It shows a location-failed
            // message and swaps the spinner for the refresh text.
            activity.addressTv.setText("定位失败!");
            activity.progressBar.setVisibility(View.GONE);
            activity.refshTv.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Forward geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
