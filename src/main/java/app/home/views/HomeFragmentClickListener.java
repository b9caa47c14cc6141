/*
 * Routes debounced clicks from the home fragment's bound views to its onClickView handler.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.HomeFragment;
import com.gallelia.site.fragment.home.HomeFragment_ViewBinding;

public class HomeFragmentClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.binding = binding;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickView(view);
    }
}
