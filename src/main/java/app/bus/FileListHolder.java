/*
 * Pairs a title with a list of FileDetail entries; both are set by the constructor and read
 * through the getters or the public fields.
 */
package app.bus;

import com.gallelia.site.bean.FileDetail;

import java.util.List;

public class FileListHolder {
    public FileListHolder(String title, List<FileDetail> files) {
        this.title = title;
        this.files = files;
    }
    public List<FileDetail> getFiles() {
        return files;
    }

    public String getTitle() {
        return title;
    }

    public String title;
    public List<FileDetail> files;

}
