/*
 * Rows for a video detail list that mixes a header, section titles, recommended entries, comments
 * and ads. getItemType tells the adapter which layout to bind. A payload field is filled only
 * through its matching constructor overload.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.Video;

/**
 * Detail row. Each constructor sets at most one of title, news, video or comment, and the rest stay
 * null. Readers must pick the field that matches the type.
 */
public class VideoDetailItem implements MultiItemEntity {

    /**
     * The values are not in declaration order: 7 and 8 fall between 2 and 3, and no constant here
     * uses 5.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_RELATED_TITLE = 2;
    public static final int TYPE_HOT_TITLE = 7;
    public static final int TYPE_LATEST_TITLE = 8;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_VIDEO_AD = 6;
    public static final int TYPE_NEWS_AD = 9;

    private int itemType;

    /**
     * Used for rows without payload; title, news, video and comment all stay null.
     */
    public VideoDetailItem(int itemType) {
        this.itemType = itemType;
    }

    public VideoDetailItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    /**
     * News and Video rows differ only in which field is filled, so a reader of a video row must
     * use video, not news.
     */
    public VideoDetailItem(int itemType, News news) {
        this.itemType = itemType;
        this.news = news;
    }

    public VideoDetailItem(int itemType, Video video) {
        this.itemType = itemType;
        this.video = video;
    }

    /**
     * The type is not checked against the payload, so the caller must pair TYPE_COMMENT with this
     * overload.
     */
    public VideoDetailItem(int itemType, Comment comment) {
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String title;
    public News news;
    public Video video;
    public Comment comment;

}
