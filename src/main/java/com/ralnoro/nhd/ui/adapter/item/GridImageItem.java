/*
 * One cell of an image grid: a picked LocalMedia under TYPE_IMAGE, or a TYPE_ADD cell that carries
 * no media.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

public class GridImageItem implements MultiItemEntity {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_ADD = 1;

    private int itemType;
    public LocalMedia media;

    /**
     * Leaves media null, for cells such as TYPE_ADD that show no picture.
     */
    public GridImageItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Type and media are not checked against each other.
     */
    public GridImageItem(int itemType, LocalMedia media) {
        this.itemType = itemType;
        this.media = media;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
