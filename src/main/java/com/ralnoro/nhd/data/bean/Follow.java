package com.ralnoro.nhd.data.bean;

/**
 * One author. is_follow, has_article and has_video are 0 or 1; is_checked is UI state only.
 */
public class Follow {

    public String author_id;

    public String nickname;

    public String avatar;

    public String description;

    public String share_url;

    public String last_title;

    public String exponent_type_top_show;

    public String follow_num_show;

    public String pv_num_show;

    public String fav_num_show;

    public String comment_num_show;

    public int is_follow;

    public int has_article;

    public int has_video;

    public boolean is_checked;
}
