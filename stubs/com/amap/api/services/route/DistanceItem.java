// Stand-in for AMap's distance search (a server): the straight-line distance from each origin to the
// destination.
package com.amap.api.services.route;

public class DistanceItem {
    private final int originId;
    private final float distance;

    DistanceItem(int originId, float distance) {
        this.originId = originId;
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
