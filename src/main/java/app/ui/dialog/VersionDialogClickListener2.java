/*
 * Second VersionDialog click forwarder: each click surviving ButterKnife's debouncing is handed to
 * the dialog's onClickView with its view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.VersionDialog;
import com.gallelia.site.dialog.VersionDialog_ViewBinding;

public class VersionDialogClickListener2 extends DebouncingOnClickListener {
  public final VersionDialog_ViewBinding binding;

  public final VersionDialog dialog;

  public VersionDialogClickListener2(VersionDialog_ViewBinding binding, VersionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The dialog decides what to do from the passed view.
    this.dialog.onClickView(view);
  }
}
