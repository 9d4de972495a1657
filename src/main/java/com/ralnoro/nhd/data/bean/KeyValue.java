package com.ralnoro.nhd.data.bean;

public class KeyValue {

    public String id;

    public String value;
}
