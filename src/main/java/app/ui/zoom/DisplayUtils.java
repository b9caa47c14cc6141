/*
 * Converts density-independent pixels to pixels with the system display density, so 10 dp at
 * density 3 gives 30 px and no Context is needed.
 */
package app.ui.zoom;

import android.content.res.Resources;

public class DisplayUtils {

    /** dp to pixels on this screen. */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
