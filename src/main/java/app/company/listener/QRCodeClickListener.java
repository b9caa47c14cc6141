/*
 * Relays taps on QRCodeActivity views to its onViewClicked, passing the tapped view so the
 * activity can branch on its id.
 */
package app.company.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.company.QRCodeActivity;
import com.gallelia.site.activity.company.QRCodeActivity_ViewBinding;

public class QRCodeClickListener extends DebouncingOnClickListener {
    public final QRCodeActivity_ViewBinding binding;
    public final QRCodeActivity activity;

    public QRCodeClickListener(QRCodeActivity_ViewBinding binding, QRCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before the previous one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
