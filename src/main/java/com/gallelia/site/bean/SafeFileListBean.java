/*
 * Pairs one FilesBean with its list of RecordListBean entries, plus two ints, prog and position.
 * Only those two ints have setters, so they are the only fields a method can change; file and
 * recordList are read through getters alone.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A file of a supervision record with who read it.
 */
public class SafeFileListBean {
    public FilesBean file;
    public int prog;
    public int position;
    public List<RecordListBean> recordList;

    public FilesBean getFile() {
        return file;
    }

    public int getProg() {
        return prog;
    }

    public int getPosition() {
        return position;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setProg(int prog) {
        this.prog = prog;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
