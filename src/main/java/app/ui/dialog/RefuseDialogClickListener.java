/*
 * A debounced ButterKnife click handler that calls RefuseDialog.sure on each accepted click; the
 * clicked view is not passed on.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.RefuseDialog;
import com.gallelia.site.dialog.RefuseDialog_ViewBinding;

public class RefuseDialogClickListener extends DebouncingOnClickListener {
    public final RefuseDialog_ViewBinding binding;
    public final RefuseDialog dialog;

    public RefuseDialogClickListener(RefuseDialog_ViewBinding binding, RefuseDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.sure();
    }
}
