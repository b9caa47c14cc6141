/*
 * Makes the headers and footers of a SectionRecyclerViewAdapter fill a whole grid row while
 * ordinary items take one span, by asking the adapter about each position.
 */
package com.gallelia.site.view;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public SectionRecyclerViewAdapter<?, ?, ?> adapter = null;
    public GridLayoutManager layoutManager = null;

    public SectionedSpanSizeLookup(SectionRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    /**
     * 占满整行
     */
    @Override
    public int getSpanSize(int position) {
        try {
            return (adapter.isSectionHeaderPosition(position)
                    || adapter.isSectionFooterPosition(position)) ? layoutManager.getSpanCount() : 1;
        } catch (Exception e) {
            // Any failure, such as a position outside the precomputed tables, falls back to a
            // single span.
            Log.e("layoutManager", e.toString() + "?");
            return 1;
        }
    }
}
