/*
 * Relays debounced clicks to HomeFragment.onClickView, keeping the binding and fragment passed at
 * construction.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.HomeFragment;
import com.gallelia.site.fragment.home.HomeFragment_ViewBinding;

public class HomeClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Invoked by the debouncing base class; the clicked view is passed on unchanged so the
     * fragment can tell which view fired.
     */
    @Override
    public void doClick(View view) {
        fragment.onClickView(view);
    }
}
