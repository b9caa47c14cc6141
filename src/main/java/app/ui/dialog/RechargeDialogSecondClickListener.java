/*
 * A debounced ButterKnife click handler that passes the clicked view to RechargeDialog.onClick,
 * which uses the view to tell this control from the dialog's other clickable controls.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.RechargeDialog;
import com.gallelia.site.dialog.RechargeDialog_ViewBinding;

public class RechargeDialogSecondClickListener extends DebouncingOnClickListener {
    public final RechargeDialog_ViewBinding binding;
    public final RechargeDialog dialog;

    public RechargeDialogSecondClickListener(RechargeDialog_ViewBinding binding, RechargeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
