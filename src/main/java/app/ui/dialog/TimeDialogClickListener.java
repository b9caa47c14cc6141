/*
 * Routes debounced clicks from views bound to a TimeDialog into that dialog's onClickView, so
 * rapid double taps run the handler once.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.dialog.TimeDialog_ViewBinding;

public class TimeDialogClickListener extends DebouncingOnClickListener {
  public final TimeDialog_ViewBinding binding;

  public final TimeDialog dialog;

  public TimeDialogClickListener(TimeDialog_ViewBinding binding, TimeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is forwarded so the dialog can identify its source.
    this.dialog.onClickView(view);
  }
}
