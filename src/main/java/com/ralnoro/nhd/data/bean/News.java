package com.ralnoro.nhd.data.bean;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * One news article or video in a feed. time and publish_time are in seconds.
 */
public class News {

    public int id;

    public String author_id;

    public String key;

    public String cid;

    public int content_type; // 1 文章

    public int cover_show_type;

    public String title;

    public String description;

    public String url;

    public String share_url;

    public String pv_id;

    public boolean is_favorite;

    public boolean is_reward;

    public int comment_count;

    public long time;

    public double publish_time;

    public String play_time;

    public List<String> cover;

    public String tips;

    public String tips_color;

    public String source;

    public String source_name;

    public String avatar;

    public boolean ad; // 广告位

    public String slotId;

    public String appId;

    /**
     * The loaded ad view for an ad row; set on the client, never part of the JSON.
     */
    public transient NativeExpressADView adView;
}
