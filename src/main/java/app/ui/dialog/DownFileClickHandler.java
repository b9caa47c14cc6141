/*
 * Butter Knife debounced click listener that forwards each click that gets through to
 * DownFileDialog.onClickView, passing the clicked view unchanged.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.DownFileDialog;
import com.gallelia.site.dialog.DownFileDialog_ViewBinding;

public class DownFileClickHandler extends DebouncingOnClickListener {
  public final DownFileDialog_ViewBinding binding;
  public final DownFileDialog dialog;

  public DownFileClickHandler(DownFileDialog_ViewBinding binding, DownFileDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * Runs only after the base class lets the click through, so rapid repeated taps reach the dialog
   * once.
   */
  @Override
  public void doClick(View view) {
    this.dialog.onClickView(view);
  }
}
