/*
 * Holds only a comment's id.
 */
package com.gallelia.site.bean;

/**
 * A comment on a file.
 */
public class FileCommentBean {
    public String id;

    public String getId() {
        return id;
    }
}
