/*
 * Writes a downloaded response body into one of two base directories, chosen by the file's
 * dcacheType. It then records the result in a DBFlow DownloadRecord table and announces it on
 * EventBus. The shared downloads map tracks in-progress files by id: onSubscribe adds the entry
 * with its Disposable, and onNext removes it after success or on IOException. Failures, including
 * IOExceptions caught in onNext, post a FileItem flagged as failed with the same id, tag and
 * dcacheType.
 */
package app.net;

import android.text.TextUtils;

import com.gallelia.site.MyApplication;
import com.gallelia.site.bean.FileDowningBean;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.StoragePaths;
import app.bus.FileItem;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class DownloadObserver implements Observer<ResponseBody> {

    public FileDowningBean fileInfo;
    public String fileName;
    public String fileExtension;
    /**
     * Shared with the caller and may be null, in which case no entry is tracked.
     */
    public Map<String, FileDowningBean> downloads;

    public DownloadObserver(FileDowningBean fileInfo, Map<String, FileDowningBean> downloads) {
        this.fileInfo = fileInfo;
        this.downloads = downloads;
        // An empty name falls back to a name derived from the URL.
        if (TextUtils.isEmpty(fileInfo.getName())) {
            fileName = generateFileName();
        } else {
            fileName = fileInfo.getName();
        }

        fileExtension = getExtension();
    }

    public final String generateFileName() {
        if (TextUtils.isEmpty(fileInfo.getUrl())) return String.valueOf(System.currentTimeMillis());

        int position = fileInfo.getUrl().lastIndexOf("/");
        if (position < 0) {
            return String.valueOf(System.currentTimeMillis());
        }
        // substring keeps the slash. For a URL ending /files/report.pdf this gives "/report.pdf",
        // and then "/report" once the last dot is cut. With no URL or no slash, the current time
        // in milliseconds is used.
        String name = fileInfo.getUrl().substring(position);
        position = name.lastIndexOf(".");
        if (position < 0) {
            return name;
        } else {
            return name.substring(0, position);
        }
    }

    public final String getExtension() {

        if (TextUtils.isEmpty(fileInfo.getUrl())) return "";

        // Only a dot after the last "/" counts, so a URL whose only dot is in the host gives no
        // extension.
        int slash = fileInfo.getUrl().lastIndexOf("/");
        int position = fileInfo.getUrl().lastIndexOf(".");
        if (position > slash) {
            // For .../report.pdf the result is ".pdf" with its dot, which onNext appends directly
            // to fileName.
            return fileInfo.getUrl().substring(position);
        } else {
            return "";
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Without a map, the Disposable is not stored on fileInfo either.
        if (downloads == null) return;

        fileInfo.setDisposable(d);
        downloads.put(fileInfo.getId(), fileInfo);
    }

    @Override
    public void onNext(ResponseBody response) {

        int type;//file type
        String filePath;
        String baseDir;
        // dcacheType 1 selects the app download directory and record type 1; any other value uses
        // StoragePaths.siteDir and type 0.
        int dcacheType = fileInfo.getDcacheType();
        try {
            if (dcacheType == 1) {
                baseDir = String.valueOf(FileUtils.getDownloadDir(MyApplication.appContext));
                // Paths are joined by plain concatenation, so the directory string and fileName
                // together supply the separator. A name from generateFileName already starts with
                // '/'.
                filePath = FileUtils.getDownloadDir(MyApplication.appContext) + fileName + fileExtension;
                type=1;
            } else {
                baseDir = String.valueOf(StoragePaths.siteDir);
                filePath = StoragePaths.siteDir + fileName + fileExtension;
                type=0;
            }
            File file = new File(filePath);
            // Canonical paths resolve '..' segments and symlinks. A name such as '../x' that would
            // leave the base directory aborts the write with an IOException, which the catch below
            // handles.
            if (!isInsideDir(new File(baseDir), file)) {
                throw new IOException("File path outside download directory: " + filePath);
            }
            FileUtils.saveStream(response.byteStream(), file);

            // Records are keyed by URL, so downloading the same URL again updates path, time and
            // type on the existing row instead of adding a new one.
            DownloadRecord record = SQLite.select()
                    .from(DownloadRecord.class)
                    .where(FileDownAdapter.fileUrlProperty.eq(fileInfo.getUrl()))
                    .querySingle();
            if (record == null) {
                DownloadRecord r = new DownloadRecord();
                r.fileId = String.valueOf(fileInfo.getId());
                r.fileUrl = fileInfo.getUrl();
                r.filePath = file.getAbsolutePath();
                r.fileSuffix = fileExtension;
                r.downTime = System.currentTimeMillis();
                r.type=type;
                r.save();
            } else {
                record.filePath = file.getAbsolutePath();
                record.downTime = System.currentTimeMillis();
                record.type=type;
                record.update();
            }

            // The entry is removed after a successful save; if an IOException occurs it is removed
            // in the catch block.
            if (downloads != null && downloads.containsKey(fileInfo.getId())) {
                downloads.remove(fileInfo.getId());
            }

            // The success event carries the absolute path, where the failure event in onError
            // carries true.
            EventBus.getDefault()
                    .post(new FileItem(fileInfo.getId(), file.getAbsolutePath(), fileInfo.getTag(),dcacheType));
        } catch (IOException e) {
            e.printStackTrace();
            if (downloads != null) downloads.remove(fileInfo.getId());
            // Calling onError here makes a failed write post the same failure event as a network
            // error.
            onError(e);
        }

    }

    private static boolean isInsideDir(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/site2 from matching base /data/site
        // by prefix.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onError(Throwable e) {

        EventBus.getDefault()
                .post(new FileItem(fileInfo.getId(), true, fileInfo.getTag(),fileInfo.getDcacheType()));
    }

    @Override
    public void onComplete() {

    }
}
