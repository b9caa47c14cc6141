/*
 * Routes debounced clicks from views bound to an AreaDialog into that dialog's onClickView, so
 * quick repeat taps do not fire twice.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.AreaDialog;
import com.gallelia.site.dialog.AreaDialog_ViewBinding;

public class AreaDialogClickListener extends DebouncingOnClickListener {
  public final AreaDialog_ViewBinding binding;

  public final AreaDialog dialog;

  public AreaDialogClickListener(AreaDialog_ViewBinding binding, AreaDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is forwarded so the dialog can identify its source.
    this.dialog.onClickView(view);
  }
}
