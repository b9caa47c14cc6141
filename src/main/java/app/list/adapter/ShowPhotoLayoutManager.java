/*
 * Lays the attachment tiles out as a grid of the given span count with vertical scrolling switched
 * off, and keeps the owning fragment in a public field.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.fragment.ShowPhotoFragment;

public class ShowPhotoLayoutManager extends GridLayoutManager {
	public final ShowPhotoFragment showPhotoFragment;

    public ShowPhotoLayoutManager(ShowPhotoFragment showPhotoFragment, Context context, int spanCount) {
        super(context, spanCount);

        this.showPhotoFragment = showPhotoFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
