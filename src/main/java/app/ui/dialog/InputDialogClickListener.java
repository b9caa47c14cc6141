/*
 * Butter Knife debounced click listener that passes each click that gets through to
 * InputDialog.onClick with the clicked view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.InputDialog;
import com.gallelia.site.dialog.InputDialog_ViewBinding;

public class InputDialogClickListener extends DebouncingOnClickListener {
  public final InputDialog_ViewBinding binding;
  public final InputDialog dialog;

  public InputDialogClickListener(InputDialog_ViewBinding binding, InputDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * Runs only after the base class lets the click through, so rapid repeated taps are not
   * delivered.
   */
  @Override
  public void doClick(View view) {
    this.dialog.onClick(view);
  }
}
