/*
 * Third CapitalDialog click forwarder, same behaviour: debounced clicks go straight to the
 * dialog's onClickView together with the view that was tapped.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.CapitalDialog;
import com.gallelia.site.dialog.CapitalDialog_ViewBinding;

public class CapitalDialogClickListener3 extends DebouncingOnClickListener {
  public final CapitalDialog_ViewBinding binding;

  public final CapitalDialog dialog;

  public CapitalDialogClickListener3(CapitalDialog_ViewBinding binding, CapitalDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view argument identifies which bound control was pressed.
    this.dialog.onClickView(view);
  }
}
