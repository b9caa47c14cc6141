/*
 * A debounced ButterKnife click handler that passes the clicked view to PhotoDialog.onClick, which
 * uses the view to tell this control from the dialog's others.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.PhotoDialog;
import com.gallelia.site.dialog.PhotoDialog_ViewBinding;

public class PhotoDialogFourthClickListener extends DebouncingOnClickListener {
    public final PhotoDialog_ViewBinding binding;
    public final PhotoDialog dialog;

    public PhotoDialogFourthClickListener(PhotoDialog_ViewBinding binding, PhotoDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
