// Stand-in for AMap's geocoder (a server): a reverse geocode answers the point with an address made from
// its coordinates (province, city, district and adcode stay empty); no forward geocode is made.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() {
        // Always an empty list in this stub; AMap fills it with the addresses it finds.
        return addresses;
    }
}
