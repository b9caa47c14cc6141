/*
 * Butter Knife debounced click listener that passes each click that gets through to
 * WalletDialog.onClickView with the clicked view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.WalletDialog;
import com.gallelia.site.dialog.WalletDialog_ViewBinding;

public class WalletClickHandler extends DebouncingOnClickListener {
  public final WalletDialog_ViewBinding binding;
  public final WalletDialog dialog;

  public WalletClickHandler(WalletDialog_ViewBinding binding, WalletDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * Runs only after the base class lets the click through, so rapid repeated taps are not
   * delivered.
   */
  @Override
  public void doClick(View view) {
    this.dialog.onClickView(view);
  }
}
