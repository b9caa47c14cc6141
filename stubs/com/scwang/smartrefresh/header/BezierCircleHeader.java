// Stand-in for SmartRefreshHeader 1.1.x's BezierCircleHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierCircleHeader extends View implements RefreshHeader {
    public float i, j, k, l, m;
    public boolean o, p, q, t, u;
    public int r, s;

    public BezierCircleHeader(Context context) {
        super(context);
    }
}
