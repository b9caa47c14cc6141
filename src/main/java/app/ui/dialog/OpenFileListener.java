/*
 * Opens filePath in a viewer when the alert's cancel-click result arrives; the option value is not
 * consulted. A path that does not exist makes it return without doing anything. The intent comes
 * from FileIntentUtils and is started from the application context. Whether a path counts as
 * inside the site directory is a substring test, so siteDir anywhere in the path counts, not only
 * as a prefix.
 */
package app.ui.dialog;

import app.StoragePaths;
import app.util.FileIntentUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.gallelia.site.dialog.AlertDialog;

import java.io.File;

public class OpenFileListener implements AlertDialog.OnCancelClickListener {
    public final PluginLoadPrompt roleWrapper;
    public final String filePath;

    public OpenFileListener(PluginLoadPrompt roleWrapper, String filePath) {
        this.roleWrapper = roleWrapper;
        this.filePath = filePath;
    }

    @Override
    public void onResult(int option) {
        File file=new File(filePath);
        if(!file.exists()){
            return;
        }
        // files outside the site directory are copied into the cache directory before opening
        if(!filePath.contains(StoragePaths.siteDir)){
                // Last segment after the final slash, e.g. "/sdcard/doc/a.pdf" gives "a.pdf"; with
                // no slash it stays empty and the target is cacheDir itself.
                String fileName="";
                int pos= filePath.lastIndexOf("/");
                if(pos>-1){
                    fileName=filePath.substring(pos+1);
                }
                String url=StoragePaths.cacheDir+fileName;
                // Clears the whole cache directory before copying, so earlier copies made here are
                // removed.
                FileUtils.delete(StoragePaths.cacheDir);
                FileUtils.copy(filePath,url);
                // Opens the copy in the cache directory, not the original path.
                Utils.getApp().startActivity(FileIntentUtils.getFileIntent(new File(url), true));
        }else{
                Utils.getApp().startActivity(FileIntentUtils.getFileIntent(file, true));
        }
    }
}
