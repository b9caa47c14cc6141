/*
 * Builds a VIEW intent for a local file. The file is shared as a FileProvider content Uri, read
 * permission is granted to whichever app receives it, and the MIME type comes from the extension.
 */
package app.util;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/**
 * Intent that opens a file in whichever app handles its type (an .apk goes to the installer). The
 * file goes out as a content:// Uri of the app's FileProvider (res/xml/file_paths.xml).
 */
public class FileIntentUtils {

    /** newTask: the intent is started from a non-activity context. */
    public static Intent getFileIntent(File file, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        intent.setDataAndType(FileProvider.getUriForFile(Utils.getApp(), "com.gallelia.site.fileprovider", file), getMimeType(file));
        // Without this grant the receiving app cannot read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the part after the last dot, lower-cased, so "Report.PDF" gives "pdf";
        // a name with no dot gives "".
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if ("apk".equals(ext)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
