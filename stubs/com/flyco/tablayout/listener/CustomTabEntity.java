// Stand-in for FlycoTabLayout's CustomTabEntity (the served fork needs AndroidX).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
