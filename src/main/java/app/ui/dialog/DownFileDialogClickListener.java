/*
 * Routes debounced clicks from views bound to a DownFileDialog into that dialog's onClickView;
 * ButterKnife drops repeat clicks that arrive too quickly.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.DownFileDialog;
import com.gallelia.site.dialog.DownFileDialog_ViewBinding;

public class DownFileDialogClickListener extends DebouncingOnClickListener {
  public final DownFileDialog_ViewBinding binding;

  public final DownFileDialog dialog;

  public DownFileDialogClickListener(DownFileDialog_ViewBinding binding, DownFileDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Passing the view lets the dialog distinguish its controls.
    this.dialog.onClickView(view);
  }
}
