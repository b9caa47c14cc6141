/*
 * Holds one file-upload record. FileUpAdapter reads and writes the public fields directly when a
 * row is saved or loaded, and the getters and setters expose the same fields to the rest of the
 * program. Extending BaseModel lets a record save or delete itself through DBFlow.
 */
package app.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FileUpModel extends BaseModel {


    //自增ID
    public int id;

    /**
     * 文件所在的文件夹id
     */
    public String folderId;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件的url
     */
    public String fileUrl;


    /**
     * 文件的原始文件路径
     */
    public String filePath;

    public int fileModular;

    /***
     * 文件压缩之后的路径
     */
    public String compressPath;

    /**
     * 文件后缀
     */
    public String fileSuffix;
    /**
     * 文件类型
     */
    public int fileType;
    /**
     * Stored in a REAL column and read back as a float, so the value goes through a
     * float-to-double round trip.
     */
    public float size;
    public int status;
    /**
     * priority and sequence have no column in FileUpAdapter, so they live only in memory and are
     * lost once a record is reloaded from the table.
     */
    public int priority = -1;
    public int sequence;

    //保留字段
    public String reserve;

    //文件上传的时间戳
    public long upTime;


    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return this.id;
    }

    public int getSequence() {
        return this.sequence;
    }


    public int getPriority() {
        return this.priority;
    }

    public float getSize() {
        return this.size;
    }

    public int getStatus() {
        return this.status;
    }


    public long getUpTime() {
        return upTime;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }


    public int getFileType() {
        return fileType;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

}
