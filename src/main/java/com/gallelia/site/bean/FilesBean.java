/*
 * Holds one attached file's descriptive fields together with mutable view state: download
 * progress, a position and a checked flag. All fields are public, so they can be assigned
 * directly. Only prog, position and check also have setters.
 */
package com.gallelia.site.bean;

/**
 * A file attached to a record.
 */
public class FilesBean {
    public String id;
    public String fileName;
    public String fullName;
    public String time;
    public int fileType;
    public String url;
    public String thumbnail;
    public float size;
    public int prog = -1; // -1 idle, 0-99 downloading, 100 downloaded, as the file rows read it
    public int position;
    public boolean check;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTime() {
        return time;
    }

    public int getFileType() {
        return fileType;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public float getSize() {
        return size;
    }

    public int getProg() {
        return prog;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Stores any int unchanged. Nothing clamps it to the -1 to 100 range given in the field
     * comment.
     */
    public void setProg(int prog) {
        this.prog = prog;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
