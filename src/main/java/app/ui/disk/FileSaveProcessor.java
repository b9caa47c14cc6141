/*
 * Per-model step for a DBFlow process transaction that writes each FileUpModel handed in with its
 * own save call. The database wrapper is not passed to the save.
 */
package app.ui.disk;

import app.database.FileUpModel;

import com.gallelia.site.activity.disk.AddFilesActivity;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

public class FileSaveProcessor implements ProcessModelTransaction.ProcessModel<FileUpModel> {
    public final AddFilesActivity activity;

    public FileSaveProcessor(AddFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processModel(FileUpModel upModel, DatabaseWrapper wrapper) {
        upModel.save();
    }
}
