package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.Video;

/**
 * Feed row. Each constructor sets at most one of title, news, video or comment, and the rest stay
 * null. Readers must pick the field that matches the type.
 */
public class CommentItem2 implements MultiItemEntity {

    /**
     * These values need not be in order, but they must stay distinct.
     */
    public static final int TYPE_FEED_1 = 1;
    public static final int TYPE_FEED_2 = 2;
    public static final int TYPE_FEED_7 = 7;
    public static final int TYPE_FEED_8 = 8;
    public static final int TYPE_FEED_3 = 3;
    public static final int TYPE_FEED_4 = 4;
    public static final int TYPE_FEED_6 = 6;
    public static final int TYPE_FEED_9 = 9;

    private int itemType;

    public CommentItem2(int itemType) {
        this.itemType = itemType;
    }

    public CommentItem2(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public CommentItem2(int itemType, News news) {
        this.itemType = itemType;
        this.news = news;
    }

    public CommentItem2(int itemType, Video video) {
        this.itemType = itemType;
        this.video = video;
    }

    public CommentItem2(int itemType, Comment comment) {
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
