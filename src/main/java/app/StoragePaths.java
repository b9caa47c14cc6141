/*
 * Holds process-wide storage constants: fixed folders under the external storage root, two
 * readiness flags, and the runtime permissions for reading and writing that storage.
 */
package app;

import android.os.Environment;

public class StoragePaths {
    public static boolean isStorageReady = false;
    public static boolean isCacheReady = false;
    public static final String siteDir = Environment.getExternalStorageDirectory() + "/site/";
    public static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MicroMsg/Download";
    public static final String qqRecvDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/QQfile_recv";
    /**
     * Both paths are built from siteDir, so they sit inside it. siteDir ends in a slash, but
     * tbsTempDir does not.
     */
    public static final String tbsTempDir = siteDir + "tbstemp";
    public static final String cacheDir = siteDir + "cache/";
    public static String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
