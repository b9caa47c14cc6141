// Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter (library not served): keeps its drawable size.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {
    private float drawableSize = 20;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /**
     * The size is only stored in this stub, unlike the library footer, which resizes its arrow and
     * progress images to it.
     */
    public ClassicsFooter setDrawableSize(float dp) {
        drawableSize = dp;
        return this;
    }
}
