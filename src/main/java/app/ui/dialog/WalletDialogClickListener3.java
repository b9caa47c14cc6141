/*
 * Third WalletDialog click forwarder, same behaviour: debounced clicks go straight to the dialog's
 * onClickView together with the tapped view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.WalletDialog;
import com.gallelia.site.dialog.WalletDialog_ViewBinding;

public class WalletDialogClickListener3 extends DebouncingOnClickListener {
  public final WalletDialog_ViewBinding binding;

  public final WalletDialog dialog;

  public WalletDialogClickListener3(WalletDialog_ViewBinding binding, WalletDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view argument identifies which bound control was pressed.
    this.dialog.onClickView(view);
  }
}
