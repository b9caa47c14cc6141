// Stand-in for the AMap map SDK (a renderer; its native libraries do not load here): keeps camera, markers
// and settings, and reports itself loaded.
package com.amap.api.maps;

/**
 * These settings are only stored; no controls are drawn.
 */
public class UiSettings {
    private boolean scaleControlsEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;

    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
