package com.ralnoro.nhd.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment or reply. has_liked is 0 or 1.
 */
public class Comment implements Serializable {

    public String comment_id;

    public String content_id;

    public String member_id;

    public String ref_comment_id;

    public String comment;

    public String nickname;

    public String ref_nickname;

    public String avatar;

    public String prov;

    public String update_time;

    public String content_cover;

    public String content_title;

    public int has_liked;

    public int like_num;

    public int reply_number;

    public List<Comment> reply_list;

    public boolean more_reply;

    public int unfold_type;
}
