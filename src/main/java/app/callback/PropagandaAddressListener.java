/*
 * Handles reverse-geocode results for PropagandaActivity. On success it writes the district, area
 * code, province and city into the LocationBean from UserSession, shows the district in the
 * address label, and requests the weather for that area code. On failure it shows a
 * location-failed text and a toast asking the user to turn on location services.
 */
package app.callback;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.bean.LocationBean;

import app.session.UserSession;
public class PropagandaAddressListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final PropagandaActivity activity;

    public PropagandaAddressListener(PropagandaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 with a non-null result counts as success; any other code takes the
        // failure branch.
        if (rCode == 1000 && result != null) {
            RegeocodeAddress mRegeocodeAddress = result.getRegeocodeAddress();
            // A successful result that carries no address returns silently, leaving the label and
            // the location bean unchanged.
            if (mRegeocodeAddress == null) {
                return;
            }
            LocationBean info = UserSession.getInstance().getLocation();
            info.setArea(mRegeocodeAddress.getDistrict());
            info.setAreaId(mRegeocodeAddress.getAdCode());
            info.setProvince(mRegeocodeAddress.getProvince());
            info.setCity(mRegeocodeAddress.getCity());
            activity.addressTv.setText(info.getArea());
            // The weather request uses the adcode that was just stored as areaId.
            PropagandaActivity.requestWeather(activity, info.getAreaId());
        } else {
            activity.addressTv.setText("定位失败!");
            ToastUtils.showShort("请打开定位服务");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
