// Stand-in for SmartRefreshHeader 1.1.x's TaurusHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class TaurusHeader extends View implements RefreshHeader {
    public enum a_2 { FIRST, SECOND, THIRD, FOURTH }

    public boolean p;
    public float q, y;

    public TaurusHeader(Context context) {
        super(context);
    }
}
