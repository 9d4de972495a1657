package com.ralnoro.nhd.data.bean;

/**
 * Push payload: type says what to open ("bulletin", "message", "video", ...), value which one.
 */
public class GTNotice {

    public String type;

    public String value;

    public String desc;
}
