// Stand-in for AMap's geocoder (a server): a reverse geocode answers the point with an address made from
// its coordinates (province, city, district and adcode stay empty); no forward geocode is made.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private LatLonPoint latLonPoint;
    private String formatAddress;
    private String province;
    private String city;
    private String district;
    private String adcode;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }
}
