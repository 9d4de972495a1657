package com.ralnoro.nhd.data.bean;

public class Category {

    public String id;

    public String name;

    public boolean is_checked;
}
