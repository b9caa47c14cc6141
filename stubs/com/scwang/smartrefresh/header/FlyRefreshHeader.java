// Stand-in for SmartRefreshHeader 1.1.x's FlyRefreshHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class FlyRefreshHeader extends View implements RefreshHeader {
    public View e_4;
    public RefreshLayout g;
    private float percent;

    public FlyRefreshHeader(Context context) {
        super(context);
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.percent = percent;
        invalidate();
    }
}
