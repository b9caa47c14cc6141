/*
 * Gets a single position fix from the platform LocationManager and shares it through the event
 * bus. start() picks an enabled provider and registers this object as listener; the first
 * onLocationChanged unregisters it, writes latitude and longitude into the session's stored
 * location and posts UPDATE. Every failure to start, whether there is no service, no enabled
 * provider or no permission, posts FAIL instead, so subscribers always hear back unless the
 * provider never delivers. stop() may be called at any time, for example when the screen goes away
 * before a fix arrives.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.gallelia.site.bean.LocationBean;

import org.greenrobot.eventbus.EventBus;

import app.bus.UpdateFailType;
import app.session.UserSession;

/**
 * Asks the device for one position fix. The fix goes into the session's location and
 * UpdateFailType.UPDATE is posted; without an enabled provider or permission FAIL is posted.
 */
public class LocationHelper implements LocationListener {
    private final LocationManager manager;

    public LocationHelper(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        // The network provider is preferred over GPS; a null manager or neither provider enabled
        // gives null and ends in FAIL.
        String provider = manager == null ? null
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            EventBus.getDefault().post(UpdateFailType.FAIL);
            return;
        }
        try {
            // Zero minimum time and distance ask for every fix, and the main looper delivers the
            // callbacks on the UI thread; only the first one matters because it stops the updates.
            manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when location permission has not been granted.
            EventBus.getDefault().post(UpdateFailType.FAIL);
        }
    }

    public void stop() {
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        // Unregisters first, so later fixes already queued for delivery do not repeat the update.
        stop();
        LocationBean location = UserSession.getInstance().getLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        // The bean is changed in place and then set again so that the new coordinates are also
        // written to storage.
        UserSession.getInstance().setLocation(location);
        EventBus.getDefault().post(UpdateFailType.UPDATE);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
