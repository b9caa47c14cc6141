/*
 * Sets how many grid spans each resource row fills: every position returns 2, whatever its row
 * type.
 */
package app.home.views;

import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.fragment.home.ResFragment;

public class ResourceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ResFragment fragment;

    public ResourceSpanSizeLookup(ResFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 2;
    }
}
