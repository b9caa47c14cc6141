/*
 * Database row recording one finished file download: its id, source url, local path and suffix,
 * when it finished, and which folder holds it.
 */
package app.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A downloaded file (table of FileDownAdapter). type 0: in the site folder, 1: in the download cache.
 */
public class DownloadRecord extends BaseModel {

    //自增ID
    public int id;

    public String fileId;

    public String fileUrl;

    public String filePath;

    public String fileSuffix;

    //下载完成的时间戳
    public long downTime;

    //保留字段
    public String reserve;

    public int type;
}
