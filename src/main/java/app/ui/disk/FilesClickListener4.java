/*
 * Debounced ButterKnife click handler for the files screen. Closely repeated taps are dropped by
 * the base class, and each remaining click passes the tapped view on to the activity's onClick.
 */
package app.ui.disk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.activity.disk.FilesActivity_ViewBinding;

public class FilesClickListener4 extends DebouncingOnClickListener {
    public final FilesActivity_ViewBinding binding;
    public final FilesActivity activity;

    public FilesClickListener4(FilesActivity_ViewBinding binding, FilesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
