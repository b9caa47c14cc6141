/*
 * Generic reply envelope; getData returns T, which callers cast as needed, for example to
 * ResDetailsBean when ResourceDetilsActivity handles request code 1.
 */
package com.gallelia.site.bean;

/**
 * The server's reply envelope: code 200 is success, msg the message, token the session token,
 * data the payload of the type each call declares.
 */
public class BaseBean<T> {
    public int code;
    public String msg;
    public String token;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public T getData() {
        return data;
    }
}
