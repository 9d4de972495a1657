package com.ralnoro.nhd.data.bean;

/**
 * One popup activity: its images, their sizes and what a click does.
 */
public class PopActivity {

    public String act_name;

    public String value;

    public String title;

    public String desc;

    public String url;

    public String click_act;

    public String bg_img;

    public String bg_size;

    public String click_img;

    public String click_size;

    public String close_img;

    public String close_size;

    public String close_pos;
}
