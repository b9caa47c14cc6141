/*
 * object stays null and num stays zero until assigned. There are no setters, so both are filled by
 * field assignment.
 */
package com.gallelia.site.bean;

/**
 * The newest message of one kind with the count not read.
 */
public class MessageBean {
    public MessageListBean object;
    public int num;

    public MessageListBean getObject() {
        return object;
    }

    public int getNum() {
        return num;
    }
}
