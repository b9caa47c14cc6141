/*
 * Receives the list of upload records from a DBFlow query for the add-files screen. It stores them
 * as the activity's allFiles and redraws with refreshList(false). It then starts DownSercive and
 * binds to it through the activity's serviceConnection, whose callback later queues work. The
 * result of bindService is kept in serviceBound.
 */
package app.ui.disk;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import app.database.FileUpModel;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.disk.AddFilesActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class AddFilesQueryCallback implements QueryTransaction.QueryResultListCallback<FileUpModel> {
    public final AddFilesActivity activity;

    public AddFilesQueryCallback(AddFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListQueryResult(QueryTransaction transaction, @NonNull List<FileUpModel> tResult) {
        activity.allFiles = tResult;
        activity.refreshList(false);
        // Calling startService as well as bindService makes the service a started one under
        // Android rules, so it keeps running after the activity unbinds.
        Intent intent1 = new Intent(activity, DownSercive.class);
        activity.startService(intent1);
        activity.serviceBound = activity.bindService(intent1, activity.serviceConnection, Context.BIND_AUTO_CREATE);
        // When itemsById is empty, the picture library's image cache directory is deleted.
        if (activity.itemsById.size() == 0)
            PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
    }
}
