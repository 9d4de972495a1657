package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.News;

/**
 * Row in the news lists. The constants are view types and must stay distinct. Each constructor
 * fills at most one of title, news or follow, leaving the others null.
 */
public class NewsListItem implements MultiItemEntity {

    public static final int TYPE_ITEM_2 = 2;
    public static final int TYPE_ITEM_4 = 4;
    public static final int TYPE_ITEM_5 = 5;
    public static final int TYPE_ITEM_6 = 6;

    public static final int TYPE_BIG_IMAGE = 31;
    public static final int TYPE_SINGLE_IMAGE = 32;
    public static final int TYPE_THREE_IMAGE = 34;
    public static final int TYPE_VIDEO = 35;

    public static final int TYPE_ITEM_41 = 41;
    public static final int TYPE_ITEM_42 = 42;
    public static final int TYPE_ITEM_44 = 44;
    public static final int TYPE_ITEM_45 = 45;
    public static final int TYPE_ITEM_51 = 51;
    public static final int TYPE_ITEM_52 = 52;
    public static final int TYPE_ITEM_54 = 54;
    public static final int TYPE_ITEM_55 = 55;

    public static final int TYPE_AD = 12;

    public static final int TYPE_ITEM_14 = 14;
    public static final int TYPE_ITEM_21 = 21;
    public static final int TYPE_ITEM_22 = 22;
    public static final int TYPE_ITEM_23 = 23;

    public static final int TYPE_ITEM_100 = 100;

    public static final int TYPE_ITEM_1 = 1;

    private int itemType;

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
     * Per-row flag that starts false and is changed only by direct assignment.
     */
    public boolean adShown = false;
}
