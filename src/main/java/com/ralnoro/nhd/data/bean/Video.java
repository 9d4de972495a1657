/*
 * Serializable bean for one video record: playback addresses per quality, counters, share texts,
 * uploader info and the viewer's like and follow state. Nested static classes model each
 * sub-object, and none of the classes has behaviour.
 */
package com.ralnoro.nhd.data.bean;

import java.io.Serializable;
import java.util.List;

public class Video implements IBean, Serializable {

    public int id;

    public String mark;

    public String title;

    public String cover;

    public String cover_image;

    public int is_mp; // 标识视频是否有vip特权；0无，1有。

    public String size;

    /**
     * Each of hd, sd and ld stays null unless set, so readers must check the variant they pick.
     */
    public Addresses addresses;

    public int height;

    public int width;

    public String duration;

    public boolean is_reward = false; // true已赞赏 false 没赞赏

    public int status;

    public String status_title;

    public int comment_num;

    public int share_num;

    public int qq_share_num;

    public int wx_share_num;

    public int wb_share_num;

    public int collect_num;

    public int watch_num;

    public int is_original;

    public String is_original_desc;

    public int status_desc;

    public int total_comment_num;

    public Share_config share_config;

    public int format_watch_num;


    public Member member;

    public String client_ip; // 反馈ip

    public int has_like;  // 0未赞 1已赞

    public int has_follow;

    /**
     * create_at and create_time are separate string fields; nothing here relates or converts them.
     */
    public String create_at;

    public String create_time;
    public List<String> tags;


    /**
     * Share texts are kept as one set under wb and a separate set under other.
     */
    public static class Share_config {

        public Share_config_for wb;

        public Share_config_for other;


    }

    public static class Share_config_for {

        public String share_title;

        public String share_desc;

        public String share_url;

        public String cover;
    }

    public static class Addresses {
        public AddressesType hd;
        public AddressesType sd;
        public AddressesType ld;
    }

    /**
     * One encoded variant, with size and durations kept as strings and dimensions, bitrate and fps
     * as ints.
     */
    public static class AddressesType {
        public String url;
        public String size;
        public String duration_origin;
        public String duration;
        public int width;
        public int height;
        public int bitrate;
        public int fps;
    }

    /**
     * Small uploader profile carried inside the video, separate from the User bean.
     */
    public static class Member {

        public int id;

        public String nickname;

        public String avatar;

        public int follow_num;

    }

}
