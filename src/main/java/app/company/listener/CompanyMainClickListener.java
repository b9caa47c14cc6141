/*
 * Relays taps to CompanyMainActivity.onViewClicked, which takes no view, so all views sharing this
 * listener get the same action.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.activity.company.CompanyMainActivity_ViewBinding;

public class CompanyMainClickListener extends DebouncingOnClickListener {
    public final CompanyMainActivity_ViewBinding binding;
    public final CompanyMainActivity activity;

    public CompanyMainClickListener(CompanyMainActivity_ViewBinding binding, CompanyMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one has been handled.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
