// Stand-in for SmartRefreshHeader 1.1.x's PhoenixHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class PhoenixHeader extends View implements RefreshHeader {
    public float p;

    public PhoenixHeader(Context context) {
        super(context);
    }
}
