/*
 * Reads and writes string values in one private SharedPreferences file, reached through the static
 * application context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallelia.site.MyApplication;

/**
 * App-wide string settings (SharedPreferences).
 */
public class PreferenceUtils {
    private static final String NAME = "site_prefs";

    private static SharedPreferences prefs() {
        // MyApplication.appContext must already be set, which happens in MyApplication.onCreate,
        // before the first call.
        return MyApplication.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }
}
