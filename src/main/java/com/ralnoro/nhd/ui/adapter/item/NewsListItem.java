/*
 * One row of the app's news lists. The type code picks the adapter layout, and the constructor
 * used decides which one of title, news or follow is filled. The other payload fields stay null.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.News;

public class NewsListItem implements MultiItemEntity {

    /**
     * Base codes: 1 text, 2 one picture, 4 three pictures, 5 short video, 6 news video.
     */
    public static final int TYPE_ONE_PICTURE = 2;
    public static final int TYPE_THREE_PICTURES = 4;
    public static final int TYPE_SHORT_VIDEO = 5;
    public static final int TYPE_NEWS_VIDEO = 6;

    /**
     * Author codes are 30 plus the base code, e.g. 32 = 30 + TYPE_ONE_PICTURE, and 35 = 30 +
     * TYPE_SHORT_VIDEO.
     */
    public static final int TYPE_AUTHOR_TEXT = 31;
    public static final int TYPE_AUTHOR_ONE_PICTURE = 32;
    public static final int TYPE_AUTHOR_THREE_PICTURES = 34;
    public static final int TYPE_AUTHOR_VIDEO = 35;

    /**
     * Favor codes add 40 to the base code and search codes add 50, e.g. 44 = 40 + 4 and 55 = 50 +
     * 5.
     */
    public static final int TYPE_FAVOR_TEXT = 41;
    public static final int TYPE_FAVOR_ONE_PICTURE = 42;
    public static final int TYPE_FAVOR_THREE_PICTURES = 44;
    public static final int TYPE_FAVOR_VIDEO = 45;
    public static final int TYPE_SEARCH_TEXT = 51;
    public static final int TYPE_SEARCH_ONE_PICTURE = 52;
    public static final int TYPE_SEARCH_THREE_PICTURES = 54;
    public static final int TYPE_SEARCH_VIDEO = 55;

    /**
     * Ad codes follow the same pattern with 10, so 12 and 14 pair with one and three pictures.
     */
    public static final int TYPE_AD = 12;

    public static final int TYPE_AD_THREE_PICTURES = 14;
    public static final int TYPE_RELATED_TITLE = 21;
    public static final int TYPE_FOLLOW = 22;
    public static final int TYPE_MORE = 23;

    public static final int TYPE_EXPRESS_AD = 100;

    public static final int TYPE_TEXT = 1;

    private int itemType;

    /**
     * No payload is set; title, news and follow all stay null.
     */
    public NewsListItem(int itemType) {
        this.itemType = itemType;
    }

    public NewsListItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public NewsListItem(int itemType, News news) {
        this.itemType = itemType;
        this.news = news;
    }

    public NewsListItem(int itemType, Follow follow) {
        this.itemType = itemType;
        this.follow = follow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String title;
    public News news;
    public Follow follow;
    /**
     * Starts false for every row; it is held per item, so it lasts as long as that item stays in
     * the list.
     */
    public boolean adShown = false;
}
