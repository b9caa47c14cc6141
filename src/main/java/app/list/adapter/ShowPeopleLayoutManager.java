/*
 * Lays the people rows out in a vertical list with scrolling switched off, and keeps the owning
 * fragment in a public field.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.gallelia.site.fragment.ShowPeopleFragment;

public class ShowPeopleLayoutManager extends LinearLayoutManager {
	public final ShowPeopleFragment showPeopleFragment;

    public ShowPeopleLayoutManager(ShowPeopleFragment showPeopleFragment, Context context) {
        super(context);

        this.showPeopleFragment = showPeopleFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
