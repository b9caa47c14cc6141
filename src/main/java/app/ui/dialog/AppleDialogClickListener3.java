/*
 * Third AppleDialog click forwarder, identical in behaviour: debounced clicks are passed straight
 * to the dialog's onClick with the clicked view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.AppleDialog;
import com.gallelia.site.dialog.AppleDialog_ViewBinding;

public class AppleDialogClickListener3 extends DebouncingOnClickListener {
  public final AppleDialog_ViewBinding binding;

  public final AppleDialog dialog;

  public AppleDialogClickListener3(AppleDialog_ViewBinding binding, AppleDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view argument identifies which bound control was pressed.
    this.dialog.onClick(view);
  }
}
