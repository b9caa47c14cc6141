/*
 * Routes debounced clicks from views bound to a StaeDialog into that dialog's onClickView;
 * ButterKnife drops repeat clicks that arrive too quickly.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.StaeDialog;
import com.gallelia.site.dialog.StaeDialog_ViewBinding;

public class StaeDialogClickListener extends DebouncingOnClickListener {
  public final StaeDialog_ViewBinding binding;

  public final StaeDialog dialog;

  public StaeDialogClickListener(StaeDialog_ViewBinding binding, StaeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Passing the view lets the dialog tell which bound control fired.
    this.dialog.onClickView(view);
  }
}
