/*
 * Models a dictionary tree node. Each entry has id, name, key, value, content, tag and type, and
 * children nests further KeyListBean entries to any depth. Only id, name, tag, type and children
 * have setters; key, value and content are set by field assignment.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A dictionary entry; children hold the sub entries.
 */
public class KeyListBean {
    public String id;
    public String name;
    public String key;
    public String value;
    public String content;
    public String tag;
    public int type;
    /**
     * Null until assigned, so code that walks the tree must check for null before descending.
     * setChildren stores the list passed in without copying it.
     */
    public List<KeyListBean> children;

    public KeyListBean() {
    }

    public KeyListBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public List<KeyListBean> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChildren(List<KeyListBean> children) {
        this.children = children;
    }
}
