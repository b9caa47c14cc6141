/*
 * Holds the shared data of a file item (name, URL, thumbnail, size and progress), tagged with a
 * recyType given at construction and a random int code.
 */
package com.gallelia.site.bean;

public class BaseFileBean {
    public int code;
    public String name;
    public String url;
    public String thumbnail;
    public float fileSize;
    /**
     * progress starts at -3 and changes only through setProgress.
     */
    public int progress = -3;
    public int recyType;

    public BaseFileBean(int recyType) {
        this.recyType=recyType;
        // Math.random() is below 1, so code ranges from 0 to 99999; setCode can replace it.
        code= (int) (Math.random()*100000);
    }


    public int getCode() {
        return code;
    }

    public float getFileSize() {
        return fileSize;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public int getRecyType() {
        return recyType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecyType(int recyType) {
        this.recyType = recyType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
