// Stand-in for FlycoTabLayout's CommonTabLayout (the served fork needs AndroidX): tabs from the data set.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabRow {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> titles = new ArrayList<>();
        // Unlike FlycoTabLayout, only the titles are shown; the entities' icons are never read.
        for (CustomTabEntity entity : tabEntitys) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }
}
