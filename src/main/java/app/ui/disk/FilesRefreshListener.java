/*
 * Action callback that ignores the action code it receives and asks the files activity to delete
 * its selected files.
 */
package app.ui.disk;

import com.gallelia.site.activity.disk.FilesActivity;

import app.callback.ActionListener;
public class FilesRefreshListener implements ActionListener {
    public final FilesActivity activity;

    public FilesRefreshListener(FilesActivity filesActivity) {
        activity = filesActivity;
    }

    @Override
    public void onAction(int action) {
        activity.deleteSelectedFiles();
    }
}
