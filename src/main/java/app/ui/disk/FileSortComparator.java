/*
 * Orders upload records by ascending status, and by ascending id when statuses are equal.
 */
package app.ui.disk;

import app.database.FileUpModel;

import com.gallelia.site.activity.disk.AddFilesActivity;

import java.util.Comparator;

public class FileSortComparator implements Comparator<FileUpModel> {
    public final AddFilesActivity activity;

    public FileSortComparator(AddFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(FileUpModel o1, FileUpModel o2) {
        // For example, status 0 sorts before status 2, and two status 1 records with ids 5 and 9
        // keep that order.
        int comStatus = o1.status - o2.status;
        if (comStatus == 0) {
            int sortId = o1.getId() - o2.getId();
            return sortId;
        }
        return comStatus;
    }
}
