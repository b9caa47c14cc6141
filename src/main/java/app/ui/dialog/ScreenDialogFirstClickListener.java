/*
 * A debounced ButterKnife click handler that passes the clicked view to ScreenDialog.onClickView,
 * which uses the view to tell this control from the dialog's others.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.ScreenDialog;
import com.gallelia.site.dialog.ScreenDialog_ViewBinding;

public class ScreenDialogFirstClickListener extends DebouncingOnClickListener {
    public final ScreenDialog_ViewBinding binding;
    public final ScreenDialog dialog;

    public ScreenDialogFirstClickListener(ScreenDialog_ViewBinding binding, ScreenDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickView(view);
    }
}
