/*
 * Sends each debounced click from the view bound by PropagandaActivity_ViewBinding to the
 * activity's no-argument onClick, so every click through it runs the same handler, whichever view
 * it came from.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.activity.PropagandaActivity_ViewBinding;

public class PropagandaClickListener extends DebouncingOnClickListener {

    public final PropagandaActivity_ViewBinding binding;
    public final PropagandaActivity activity;

    public PropagandaClickListener(PropagandaActivity_ViewBinding propagandaActivity_viewBinding, PropagandaActivity propagandaActivity) {
        this.binding = propagandaActivity_viewBinding;
        this.activity = propagandaActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick();
    }
}
