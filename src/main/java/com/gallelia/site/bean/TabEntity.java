/*
 * Adapts a plain title to the tab library's CustomTabEntity. Both icon getters return 0, which is
 * not a valid Android resource id, so the tab has no icon resource.
 */
package com.gallelia.site.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and no icons.
 */
public class TabEntity implements CustomTabEntity {
    public String title;

    public TabEntity(String title) {
        this.title = title;
    }

    public String getTabTitle() {
        return title;
    }

    public int getTabSelectedIcon() {
        return 0;
    }

    public int getTabUnselectedIcon() {
        return 0;
    }
}
