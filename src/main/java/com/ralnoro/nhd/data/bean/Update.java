package com.ralnoro.nhd.data.bean;

public class Update {

    public boolean newest;

    public String content;

    public String update_url;

    public boolean force_update;
}
