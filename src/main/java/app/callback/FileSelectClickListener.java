/*
 * Butter Knife click listener for FileSelectAcitivity. It hands each debounced click to
 * onComplete, together with the clicked view.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.activity.FileSelectAcitivity_ViewBinding;

public class FileSelectClickListener extends DebouncingOnClickListener {
    public final FileSelectAcitivity_ViewBinding binding;
    public final FileSelectAcitivity activity;

    public FileSelectClickListener(FileSelectAcitivity_ViewBinding binding, FileSelectAcitivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks before they reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onComplete(view);
    }
}
