// Stand-in for the AMap map SDK (a renderer; its native libraries do not load here): keeps camera, markers
// and settings, and reports itself loaded.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
}
