// Stand-in for AMap's geocoder (a server): a reverse geocode answers the point with an address made from
// its coordinates (province, city, district and adcode stay empty); no forward geocode is made.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    /**
     * These four are always empty here, unlike AMap, which fills them from its answer.
     */
    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
