package com.ralnoro.nhd.data.bean;

/**
 * The server's answer envelope {code, msg, data}: code 0 is success, 10003 asks for a new login.
 */
public class Result<T> {

    public int code;

    public String msg;

    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
