/*
 * Reacts only to the JPush notification-opened broadcast; every other action is ignored.
 */
package com.gallelia.site;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallelia.site.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * A tapped push notification opens MainActivity with isMsessage, which opens the message box.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, MainActivity.class);
            main.putExtra("isMsessage", true);
            // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TOP
            // reuses a running MainActivity by removing the activities above it.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(main);
        }
    }
}
