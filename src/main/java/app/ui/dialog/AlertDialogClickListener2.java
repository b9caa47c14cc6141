/*
 * Second debounced click forwarder for AlertDialog: each click that gets past ButterKnife's
 * debouncing base class is handed to the dialog's onClickView.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.AlertDialog_ViewBinding;

public class AlertDialogClickListener2 extends DebouncingOnClickListener {
  public final AlertDialog_ViewBinding binding;

  public final AlertDialog dialog;

  public AlertDialogClickListener2(AlertDialog_ViewBinding binding, AlertDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The dialog branches on the passed view to pick its action.
    this.dialog.onClickView(view);
  }
}
