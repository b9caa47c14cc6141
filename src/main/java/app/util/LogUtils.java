/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null", which Log
 * itself would reject.
 */
package app.util;

import android.util.Log;

/**
 * Log lines under a tag.
 */
public class LogUtils {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
