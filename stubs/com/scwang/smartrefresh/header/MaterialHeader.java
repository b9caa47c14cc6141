// Stand-in for SmartRefreshHeader 1.1.x's MaterialHeader (library not served): a plain header view.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ViewGroup implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    /**
     * Children are never positioned in this stub, unlike the library's header, which lays out its
     * spinner here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
