/*
 * Finds the app's private download folder and copies a stream into a file there or anywhere else.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Download folder and stream saving.
 */
public class FileUtils {

    /** The app's download folder, ending in a separator. */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable. The internal
        // fallback folder is not created here; saveStream makes it when a file is saved into it.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Writes the whole stream to file (folders made as needed) and closes the stream. */
    public static void saveStream(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        // mkdirs returning false while the folder is still absent is a real failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // Declaring in as a resource closes the caller's stream together with the output, also
        // when a read or write throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
