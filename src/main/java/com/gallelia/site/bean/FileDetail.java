/*
 * Extends BaseFileBean with recyType fixed at 1 and adds its own name, data string, size, id, res
 * and selection flag. fileType is derived from the extension text found in data whenever data
 * arrives through the three-argument constructor or setData.
 */
package com.gallelia.site.bean;

public class FileDetail extends BaseFileBean {
    public boolean isSelect;
    public String data;//数据
    public String id;
    /**
     * Hides the inherited name field; the overridden getName and setName use this one, so
     * BaseFileBean.name stays untouched.
     */
    public String name;
    public int res;
    public int fileType;//0为文档，1为表格,2为pdf,3为ppt
    public float size;//数据量

    /**
     * Does not inspect data, so fileType stays 0.
     */
    public FileDetail(String name, float size) {
        super(1);
        this.name = name;
        this.size = size;
    }

    public FileDetail(String name, String data, float size) {
        super(1);
        this.name = name;
        this.data = data;
        this.size = size;
        isFileType(getData());
    }

    public String getData() {
        return data;
    }

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public float getSize() {
        return size;
    }

    /**
     * The parameter receives the data string. Substrings are tested in the order .doc, .xls, .pdf,
     * .ppt, and the first match wins, so "a.docx" gives 0 and "a.xlsx" gives 1. With no match,
     * fileType keeps its previous value.
     */
    public void isFileType(String name) {
        if (name.contains(".doc")) {
            setFileType(0);
        } else if (name.contains(".xls")) {
            setFileType(1);
        } else if (name.contains(".pdf")) {
            setFileType(2);
        } else if (name.contains(".ppt")) {
            setFileType(3);
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Reclassifies on every change, but a data string with no known extension leaves the old
     * fileType in place.
     */
    public void setData(String data) {
        this.data = data;
        isFileType(data);
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(float size) {
        this.size = size;
    }

}
