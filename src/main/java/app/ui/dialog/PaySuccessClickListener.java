/*
 * A debounced ButterKnife click handler that forwards each accepted click to
 * PaySuccessDialog.onClick; rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.dialog.PaySuccessDialog;
import com.gallelia.site.dialog.PaySuccessDialog_ViewBinding;

public class PaySuccessClickListener extends DebouncingOnClickListener {
    public final PaySuccessDialog_ViewBinding binding;
    public final PaySuccessDialog dialog;

    public PaySuccessClickListener(PaySuccessDialog_ViewBinding binding, PaySuccessDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick();
    }
}
