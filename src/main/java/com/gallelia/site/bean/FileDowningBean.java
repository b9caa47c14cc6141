/*
 * Holds the state of one download: id, name, url, start time, size and progress, plus the RxJava
 * Disposable of its running task. Only size, prog and disposable can change after construction.
 */
package com.gallelia.site.bean;

import io.reactivex.disposables.Disposable;

/**
 * A file being downloaded and its progress.
 */
public class FileDowningBean {
    public String id;
    public String name;
    public String url;
    public long time;
    public float size;
    /**
     * ResourceDetilsActivity treats -2 as failed, values from -1 to 99 as running and 100 as
     * finished.
     */
    public int prog;
    public int dcacheType;
    public String tag;
    /**
     * Null until setDisposable is called; it holds the subscription of the task doing the
     * download.
     */
    public Disposable disposable;

    public FileDowningBean(String id, String name, String url, long time, float size, int prog, int dcacheType, String tag) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.time = time;
        this.size = size;
        this.prog = prog;
        this.dcacheType = dcacheType;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    public float getSize() {
        return size;
    }

    public int getProg() {
        return prog;
    }

    public int getDcacheType() {
        return dcacheType;
    }

    public String getTag() {
        return tag;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setProg(int prog) {
        this.prog = prog;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
