/*
 * Relays debounced taps to CompanyDetailsActivity.onClick, which takes no argument, so every view
 * wired to this listener triggers the same action.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.CompanyDetailsActivity;
import com.gallelia.site.activity.company.CompanyDetailsActivity_ViewBinding;

public class CompanyDetailsClickListener extends DebouncingOnClickListener {
    public final CompanyDetailsActivity_ViewBinding binding;
    public final CompanyDetailsActivity activity;

    public CompanyDetailsClickListener(CompanyDetailsActivity_ViewBinding binding, CompanyDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is not passed on. The base class has already dropped repeat taps.
     */
    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
