/*
 * Receives AMap geocoding results for ChooseAddressActivity and copies the address parts into the
 * activity. A forward result also moves the centre marker and the camera to the found point. A
 * reverse result only updates the text and fields, then logs the marker position. Results whose
 * code is not 1000 are ignored.
 */
package app.callback;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gallelia.site.activity.ChooseAddressActivity;

import app.util.LogUtils;

public class ChooseAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    public final ChooseAddressActivity activity;

    public ChooseAddressGeocodeListener(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            // A null or empty list falls through silently and leaves the previous address on
            // screen.
            if (result != null
                    && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                //设置当前地图显示为当前选择位置
                LatLng latLng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                ChooseAddressActivity.getCenterMarker(activity).setPosition(latLng);
                // Animates to zoom 15 over 1000 ms, with no completion callback.
                ChooseAddressActivity.getAMap(activity).animateCamera(CameraUpdateFactory.
                                newCameraPosition(new CameraPosition(latLng, 15, 0, 30)),
                        1000, null);
                //显示解析后的地址
                activity.mAddressTv.setText("" + address.getFormatAddress());
                // Reads the same first element again, so the area and city match the address that
                // is shown.
                GeocodeAddress address1 = result.getGeocodeAddressList().get(0);
                ChooseAddressActivity.setArea(activity, address1.getDistrict());
                // The area id comes from the address's adcode.
                ChooseAddressActivity.setAreaId(activity, address1.getAdcode());
                ChooseAddressActivity.setProvince(activity, address1.getProvince());
                ChooseAddressActivity.setCity(activity, address1.getCity());
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // A result without an address returns before any field is touched.
                if (regeocodeAddress == null) {
                    return;
                }
                // Unlike the forward path, this path leaves the camera and the marker where they
                // are.
                activity.mAddressTv.setText(regeocodeAddress.getFormatAddress());
                ChooseAddressActivity.setArea(activity, regeocodeAddress.getDistrict());
                ChooseAddressActivity.setAreaId(activity, regeocodeAddress.getAdCode());
                ChooseAddressActivity.setProvince(activity, regeocodeAddress.getProvince());
                ChooseAddressActivity.setCity(activity, regeocodeAddress.getCity());
                // Logs the marker position, which this callback does not move.
                LogUtils.debug("latlng---", ChooseAddressActivity.getCenterMarker(activity).getPosition().latitude + ">>>>>>>" + ChooseAddressActivity.getCenterMarker(activity).getPosition().longitude);
            }
        }
    }
}
