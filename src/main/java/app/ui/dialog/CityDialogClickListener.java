/*
 * Routes debounced clicks from views bound to a CityDialog into that dialog's onClickView, so
 * rapid double taps run the handler only once.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.CityDialog;
import com.gallelia.site.dialog.CityDialog_ViewBinding;

public class CityDialogClickListener extends DebouncingOnClickListener {
  public final CityDialog_ViewBinding binding;

  public final CityDialog dialog;

  public CityDialogClickListener(CityDialog_ViewBinding binding, CityDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is forwarded so the dialog can identify its source.
    this.dialog.onClickView(view);
  }
}
