/*
 * Third ShareDialog click forwarder, same behaviour: each debounced click goes straight to the
 * dialog's onClick together with its view.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.ShareDialog;
import com.gallelia.site.dialog.ShareDialog_ViewBinding;

public class ShareDialogClickListener3 extends DebouncingOnClickListener {
  public final ShareDialog_ViewBinding binding;

  public final ShareDialog dialog;

  public ShareDialogClickListener3(ShareDialog_ViewBinding binding, ShareDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view argument identifies which bound control was pressed.
    this.dialog.onClick(view);
  }
}
