/*
 * Wraps a Video for a list with two row layouts, TYPE_VIDEO_1 and TYPE_VIDEO_2, chosen per item
 * when the item is constructed.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Video;

public class VideoItem implements MultiItemEntity {

    public static final int TYPE_VIDEO_1 = 1;
    public static final int TYPE_VIDEO_2 = 2;

    private int itemType;

    public VideoItem(int itemType, Video video) {
        this.itemType = itemType;
        this.video = video;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Video video;
}
