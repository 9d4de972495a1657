/*
 * A history list row, either TYPE_KEYWORD or TYPE_CLEAN, each carrying one title string.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryItem implements MultiItemEntity {

    public static final int TYPE_KEYWORD = 1;
    public static final int TYPE_CLEAN = 2;

    /**
     * Fixed at construction; there is no setter.
     */
    private int itemType;

    public HistoryItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String title;
}
