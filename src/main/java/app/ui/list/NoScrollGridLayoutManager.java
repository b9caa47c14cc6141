/*
 * Grid layout manager with the given span count that reports it cannot scroll vertically, so a
 * RecyclerView that uses it does not scroll vertically itself.
 */
package app.ui.list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.fragment.project.InspectionFragment;

/**
 * GridLayoutManager不滚动
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    public final InspectionFragment fragment;

    public NoScrollGridLayoutManager(InspectionFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }


    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
