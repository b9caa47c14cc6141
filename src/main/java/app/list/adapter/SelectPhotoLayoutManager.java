/*
 * Lays the photo tiles out as a grid of the given span count with vertical scrolling switched off,
 * and keeps the owning fragment in a public field.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.fragment.SelectPhotoFragment;

public class SelectPhotoLayoutManager extends GridLayoutManager {

    public final SelectPhotoFragment selectPhotoFragment;

    public SelectPhotoLayoutManager(SelectPhotoFragment selectPhotoFragment, Context context, int spanCount) {
        super(context, spanCount);

        this.selectPhotoFragment = selectPhotoFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
