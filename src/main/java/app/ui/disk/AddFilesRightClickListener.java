/*
 * Debounced listener for the add-files screen's right-hand button. Each click that passes the
 * debounce filter calls the activity's onRightClick, and the binding is held alongside the
 * activity.
 */
package app.ui.disk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.disk.AddFilesActivity;
import com.gallelia.site.activity.disk.AddFilesActivity_ViewBinding;

public class AddFilesRightClickListener extends DebouncingOnClickListener {
    public final AddFilesActivity_ViewBinding binding;
    public final AddFilesActivity activity;

    public AddFilesRightClickListener(AddFilesActivity_ViewBinding binding, AddFilesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRightClick();
    }
}
