/*
 * Describes one uploaded file by its size, src, thumbnail and file name, read and written through
 * plain accessors.
 */
package com.gallelia.site.bean;

public class UploadBean {

    /**
     * fileSize is a float with no unit given here, and the code neither rounds nor validates it.
     */
    public float fileSize;
    public String src;
    public String thumbnail;
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public float getFileSize() {
        return fileSize;
    }

    public String getSrc() {
        return src;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
