// Stand-in for AMap's geocoder (a server): a reverse geocode answers the point with an address made from
// its coordinates (province, city, district and adcode stay empty); no forward geocode is made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
