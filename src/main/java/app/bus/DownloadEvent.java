/*
 * Plain value object posted on the event bus. The progress field doubles as a status code, so a
 * listener must test for -1 and -2 before treating it as a percentage, and only read url after -1.
 */
package app.bus;

/**
 * Bus event of an upload: progress 0-100, -1 done (url set), -2 failed.
 */
public class DownloadEvent {
    public int id;
    public int progress;
    public String url;

    /**
     * Used for progress and failure events, which leave url null.
     */
    public DownloadEvent(int id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public DownloadEvent(int id, int progress, String url) {
        this(id, progress);
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }
}
