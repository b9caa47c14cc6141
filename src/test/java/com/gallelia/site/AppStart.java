package com.gallelia.site;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the server stand-in, then the app from its launch intent, printing each screen it
 * reaches. A new install shows the guide, whose last page goes on to the next screen.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.launch();
            System.out.println("screen: " + driver.screen());
            ViewPager guide = driver.current.findViewById(R.id.guidePager);
            if (guide.getVisibility() == View.VISIBLE) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                driver.idle(300);
                System.out.println("screen: " + driver.screen());
                for (int i = 0; i < guide.getChildCount(); i++) {
                    View skip = guide.getChildAt(i).findViewById(R.id.skipTv);
                    if (skip.isEnabled()) skip.performClick();
                }
            }
            while (driver.follow(3000) != null) System.out.println("screen: " + driver.screen());
        } finally {
            driver.stop();
        }
    }
}
