/*
 * Keeps the choose-address screen's centre marker pinned to the middle of the map, and starts a
 * reverse-geocode lookup of the map centre each time the camera stops moving. The map, the marker
 * and the GeocodeSearch are all reached through static accessors on ChooseAddressActivity. The
 * address arrives later, on the listener registered with that search, and not in this class.
 */
package app.callback;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.gallelia.site.activity.ChooseAddressActivity;

import app.util.LogUtils;

public class ChooseAddressCameraListener implements AMap.OnCameraChangeListener {

    public final ChooseAddressActivity activity;

    public ChooseAddressCameraListener(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Intermediate camera frames are ignored; all work happens once, when movement finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Projects the camera target to screen pixels because the marker is placed by pixels,
        // which keeps it at the visual centre after a pan or zoom.
        Point centerPoint = ChooseAddressActivity.getAMap(activity).getProjection().toScreenLocation(ChooseAddressActivity.getAMap(activity).getCameraPosition().target);
        ChooseAddressActivity.getCenterMarker(activity).setPositionByPixels(centerPoint.x, centerPoint.y);
        LogUtils.debug("latlng--move-", cameraPosition.target.latitude + ">>>>>>>" + cameraPosition.target.longitude);
        LatLonPoint mLatLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Builds a reverse-geocode query for the new centre with a search radius of 200 in AMap
        // coordinates; getFromLocationAsyn returns at once.
        RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 200, GeocodeSearch.AMAP);
        ChooseAddressActivity.getGeocodeSearch(activity).getFromLocationAsyn(query);
    }
}
