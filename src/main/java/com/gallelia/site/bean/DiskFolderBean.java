/*
 * Holds the contents of one folder as two lists, fileList of FilesBean and folderList of
 * FolderListBean, both starting null until set.
 */
package com.gallelia.site.bean;

import java.util.List;

public class DiskFolderBean {
    public List<FilesBean> fileList=null;
    public List<FolderListBean> folderList=null;

    public List<FilesBean> getFileList() {
        return fileList;
    }

    public List<FolderListBean> getFolderList() {
        return folderList;
    }

    public void setFileList(List<FilesBean> fileList) {
        this.fileList = fileList;
    }

    public void setFolderList(List<FolderListBean> folderList) {
        this.folderList = folderList;
    }

}
