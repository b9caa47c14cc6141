/*
 * Places the choose-address marker once the map has loaded. It prefers the coordinates the screen
 * was opened with and falls back to the device's current location.
 */
package app.callback;

import com.amap.api.maps.AMap;
import com.gallelia.site.activity.ChooseAddressActivity;

public class ChooseAddressMapLoadedListener implements AMap.OnMapLoadedListener {

    public final ChooseAddressActivity activity;

    public ChooseAddressMapLoadedListener(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        // Auto-locate is switched on at every map load, whichever branch below runs.
        ChooseAddressActivity.setAutoLocate(activity, true);
        // Only a positive latitude counts as set. For example, an initial latitude of 0 falls
        // through to the current-location check, and if that latitude is also not positive the
        // marker is not moved.
        if (ChooseAddressActivity.getInitLatitude(activity) > 0) {
            ChooseAddressActivity.moveMarker(activity, ChooseAddressActivity.getInitLatitude(activity), ChooseAddressActivity.getInitLongitude(activity));
        } else if (ChooseAddressActivity.getCurrentLocation(activity).getLatitude() > 0) {
            ChooseAddressActivity.moveMarker(activity, ChooseAddressActivity.getCurrentLocation(activity).getLatitude(), ChooseAddressActivity.getCurrentLocation(activity).getLongitude());
        }
    }
}
