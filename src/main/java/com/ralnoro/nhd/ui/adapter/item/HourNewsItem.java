/*
 * A row that holds either plain text or a News. Each constructor fills one of the two, so the
 * other stays null and readers choose by getItemType.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.News;

public class HourNewsItem implements MultiItemEntity {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NEWS = 2;

    private int itemType;

    public HourNewsItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    /**
     * The type is not checked against the payload, so any type can carry a News.
     */
    public HourNewsItem(int itemType, News news) {
        this.itemType = itemType;
        this.news = news;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String text;
    public News news;
}
