/*
 * Receives the X5 web core's pre-initialisation callbacks and records the outcome in the shared
 * static field MyApplication.x5InitState.
 */
package app;

import com.gallelia.site.MyApplication;
import com.tencent.smtt.sdk.QbSdk;

public class AppInitCallback implements QbSdk.PreInitCallback {
    public final MyApplication application;

    public AppInitCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onViewInitFinished(boolean finished) {
        // A finished view init stores 1, and an unfinished one stores -2.
        if (finished)
            MyApplication.x5InitState = 1;
        else
            MyApplication.x5InitState = -2;
    }

    @Override
    public void onCoreInitFinished() {
    }
}
