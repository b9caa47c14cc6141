/*
 * Receives AMap reverse-geocoding results for the punch dialog. On success, it writes district, ad
 * code, province and city into the shared session LocationBean, then shows the formatted address.
 * On failure, it shows a location-failed message. In both cases it hides the progress bar and
 * shows the refresh icon so the user can retry.
 */
package app.ui.dialog;

import android.view.View;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.dialog.PunchDialog;

import app.session.UserSession;
public class LocationResultListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final PunchDialog dialog;

    public LocationResultListener(PunchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the search service's success code
        if (rCode == 1000 && regeocodeResult != null) {

            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            // A success code with no address returns here, so the progress bar stays visible and
            // the refresh icon stays as it was.
            if (regeocodeAddress == null)
                return;

            dialog.locationReady = true;
            // The session LocationBean is changed in place and used without a null check.
            LocationBean location = UserSession.getInstance().getLocation();
            location.setArea(regeocodeAddress.getDistrict());
            location.setAreaId(regeocodeAddress.getAdCode());
            location.setProvince(regeocodeAddress.getProvince());
            location.setCity(regeocodeAddress.getCity());

            // The address is kept on the dialog as well as shown, so other dialog code can read
            // it.
            dialog.address = regeocodeAddress.getFormatAddress();
            dialog.addressTv.setText(dialog.address);
            dialog.refshIv.setVisibility(View.VISIBLE);
            dialog.progressBar.setVisibility(View.GONE);

        } else {
            dialog.addressTv.setText("定位失败!");
            dialog.progressBar.setVisibility(View.GONE);
            dialog.refshIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
