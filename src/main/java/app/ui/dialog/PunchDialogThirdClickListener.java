/*
 * A debounced ButterKnife click handler that passes the clicked view to PunchDialog.onClickView,
 * which uses the view to tell this control from the dialog's others.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.PunchDialog;
import com.gallelia.site.dialog.PunchDialog_ViewBinding;

public class PunchDialogThirdClickListener extends DebouncingOnClickListener {
    public final PunchDialog_ViewBinding binding;
    public final PunchDialog dialog;

    public PunchDialogThirdClickListener(PunchDialog_ViewBinding binding, PunchDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickView(view);
    }
}
