/*
 * Wraps the compat notification check, which gives one answer across platform versions and is safe
 * to call from any screen.
 */
package app.site.core.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class ActivityUtils2 {

    /** Whether the user lets this app show notifications. */
    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-wide notification switch in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
