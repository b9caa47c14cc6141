// Stand-in for AMap's distance search (a server): the straight-line distance from each origin to the
// destination.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int resultCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        float[] meters = new float[1];
        // Unlike AMap, this asks no server and ignores the type: each origin gets the
        // straight-line metres from Location.distanceBetween, worked out on the calling thread;
        // only the callback is posted, always with code 1000.
        for (int i = 0; i < query.origins.size(); i++) {
            LatLonPoint origin = query.origins.get(i);
            Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
                    query.destination.getLatitude(), query.destination.getLongitude(), meters);
            items.add(new DistanceItem(i + 1, meters[0]));
        }
        final DistanceResult result = new DistanceResult(items);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(result, 1000);
                }
            }
        });
    }
}
