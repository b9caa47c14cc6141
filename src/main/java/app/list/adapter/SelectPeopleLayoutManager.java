/*
 * Lays the selected-people chips out as a grid of the given span count with vertical scrolling
 * switched off, and keeps the owning fragment in a public field.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.fragment.SelectPeopleFragment;

public class SelectPeopleLayoutManager extends GridLayoutManager {

    public final SelectPeopleFragment selectPeopleFragment;

    public SelectPeopleLayoutManager(SelectPeopleFragment selectPeopleFragment, Context context, int spanCount) {
        super(context, spanCount);

        this.selectPeopleFragment = selectPeopleFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
