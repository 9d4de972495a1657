/*
 * Plain serializable bean holding one activity popup's fields, mostly as strings; two boolean
 * flags decide repeat and forced display.
 */
package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class UserActivity implements IBean, Serializable {


    public String id;
    public String weight;
    public String title;
    public String info;
    public String description;
    public String pic;
    public String admin_member_id;
    public String platform;
    public String filter;
    public String url;
    public String show_num;
    public boolean is_perpetual; //true是长期弹 false只弹一次
    public String everyday_num;
    public String dtu;
    public String interval;
    public boolean force_pop; // true强制弹 false不强制弹
    /**
     * Start and end times stay as raw strings; nothing here parses or compares them.
     */
    public String start_time;
    public String end_time;
    public String status;
    public String update_time;
    public String create_time;
}
