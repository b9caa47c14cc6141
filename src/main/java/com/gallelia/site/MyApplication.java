/*
 * Application entry point that keeps the application context for static use and starts the shared
 * libraries once per process.
 */
package com.gallelia.site;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.smtt.sdk.QbSdk;

import app.AppInitCallback;

public class MyApplication extends Application {
    /**
     * Static so that helpers without a Context can reach it; null until onCreate runs.
     */
    public static Context appContext;
    /**
     * X5 web core state: 0 not yet known, 1 loaded, -2 failed (set by AppInitCallback).
     */
    public static int x5InitState = 0;
    public static boolean isAppAlive = false;
    public static boolean isMessageListShown = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code that reads appContext, such as PreferenceUtils, works for the rest of
        // startup.
        appContext = getApplicationContext();
        Utils.init(this);
        // DBFlow must be initialised before any database model is used.
        FlowManager.init(this);
        QbSdk.initX5Environment(this, new AppInitCallback(this));
        JPushInterface.init(this);
    }
}
