// Stand-in for JPush's JPushInterface (a push service; SDK not served): no connection is made, the alias
// given is kept. ACTION_NOTIFICATION_OPENED is the broadcast JPush sends when its notification is tapped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static String alias;

    /**
     * Empty in this stub, unlike JPush, whose init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
