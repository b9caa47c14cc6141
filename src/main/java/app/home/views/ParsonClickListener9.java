/*
 * Relays debounced clicks to ParsonFragment.onViewClicked, keeping the binding and fragment passed
 * in at construction.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.ParsonFragment;
import com.gallelia.site.fragment.home.ParsonFragment_ViewBinding;

public class ParsonClickListener9 extends DebouncingOnClickListener {
    public final ParsonFragment_ViewBinding binding;
    public final ParsonFragment fragment;

    public ParsonClickListener9(ParsonFragment_ViewBinding binding, ParsonFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Invoked by the debouncing base class; the clicked view goes through unchanged so the
     * fragment can tell which view fired it.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
