/*
 * Forwards a debounced click from the resource fragment's bound view to its onViewClicked handler.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.ResFragment;
import com.gallelia.site.fragment.home.ResFragment_ViewBinding;

public class ResFragmentClickListener extends DebouncingOnClickListener {
    public final ResFragment_ViewBinding binding;
    public final ResFragment fragment;

    public ResFragmentClickListener(ResFragment_ViewBinding binding, ResFragment resFragment) {
        this.binding = binding;
        this.fragment = resFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
