/*
 * Walks the app from its launch intent as far as it goes on its own, printing each screen: launch,
 * skip the guide when shown, then keep following started screens until none starts within three
 * seconds.
 */
package com.gallelia.site;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the server stand-in, then the app from its launch intent, printing each screen it
 * reaches. A new install shows the guide, whose last page goes on to the next screen.
 * Run: mvn -B clean test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.launch();
            System.out.println("screen: " + driver.screen());
            if (driver.skipGuide()) System.out.println("guide: skipped on its last page");
            while (driver.follow(3000) != null) System.out.println("screen: " + driver.screen());
        } finally {
            // Stopping in finally frees the server even when a step throws.
            driver.stop();
        }
    }
}
