/*
 * Routes debounced clicks from a view bound to a ClockScussDialog into that dialog's argument-less
 * onClickView, after ButterKnife filters rapid repeat clicks.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.ClockScussDialog;
import com.gallelia.site.dialog.ClockScussDialog_ViewBinding;

public class ClockScussDialogClickListener extends DebouncingOnClickListener {
  public final ClockScussDialog_ViewBinding binding;

  public final ClockScussDialog dialog;

  public ClockScussDialogClickListener(ClockScussDialog_ViewBinding binding, ClockScussDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view is not passed on, so the dialog cannot tell which control fired; every bound view
    // reaching here triggers the same action.
    this.dialog.onClickView();
  }
}
