// Stand-in for SmartRefreshHeader 1.1.x's StoreHouseBarItem (library not served): keeps its colour.
package com.scwang.smartrefresh.header.storehouse;

public class StoreHouseBarItem {
    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}
