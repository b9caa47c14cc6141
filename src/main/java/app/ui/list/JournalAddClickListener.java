/*
 * On a debounced click, which ignores rapid repeat clicks, starts JournalAddActivity from the
 * report list fragment. The intent is built from 1, a null value and the company id of the current
 * session.
 */
package app.ui.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.fragment.project.ReportListFragment;

import app.session.UserSession;
public class JournalAddClickListener extends DebouncingOnClickListener {


    public final ReportListFragment fragment;

    public JournalAddClickListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.startActivity(JournalAddActivity
                .newIntent(fragment.getActivity(),1 , null
                        , UserSession.getInstance().getCompanyId()));
    }
}
