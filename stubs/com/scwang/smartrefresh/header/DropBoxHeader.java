// Stand-in for SmartRefreshHeader 1.1.x's DropBoxHeader (library not served): only the fields the app's dead
// header/anim classes touch, under the names they use.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import android.animation.ValueAnimator;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class DropBoxHeader extends View implements RefreshHeader {
    public float u, v;
    public boolean q;
    public ValueAnimator w, x;
    public RefreshState y = RefreshState.None;

    public DropBoxHeader(Context context) {
        super(context);
    }
}
