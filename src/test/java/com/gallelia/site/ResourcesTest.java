package com.gallelia.site;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesLoadFromTheResourceApk() {
        assertEquals("工地", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
