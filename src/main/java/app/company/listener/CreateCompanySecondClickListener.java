/*
 * Relays taps on CreateCompanyActivity views to its onViewClicked, passing the tapped view so the
 * activity can branch on the view's id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.CreateCompanyActivity;
import com.gallelia.site.activity.company.CreateCompanyActivity_ViewBinding;

public class CreateCompanySecondClickListener extends DebouncingOnClickListener {
    public final CreateCompanyActivity_ViewBinding binding;
    public final CreateCompanyActivity activity;

    public CreateCompanySecondClickListener(CreateCompanyActivity_ViewBinding binding, CreateCompanyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one has been handled.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
