/*
 * A linear layout manager that refuses vertical scrolling, so the form's RecyclerView never
 * scrolls on its own vertically.
 */
package app.ui.cost;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.gallelia.site.fragment.cost.AddOrderFragment;

public class AddOrderLayoutManager extends LinearLayoutManager {
    public final AddOrderFragment fragment;

    public AddOrderLayoutManager(AddOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
