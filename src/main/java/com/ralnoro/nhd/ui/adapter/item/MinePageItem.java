/*
 * A row for a page that mixes menu, invite, loop and banner-ad rows. The MineItem constructor
 * fills mine and the list constructor fills loop_pic, leaving the other null.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.LoopPic;
import com.ralnoro.nhd.data.bean.MineItem;

import java.util.List;

public class MinePageItem implements MultiItemEntity {

    public static final int TYPE_MENU = 1;
    public static final int TYPE_INVITE = 2;
    public static final int TYPE_LOOP = 3;
    public static final int TYPE_BANNER_AD = 4;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MineItem mine;
    public List<LoopPic> loop_pic;

    /**
     * Neither constructor checks the type, so even a TYPE_BANNER_AD row must pass one of the two
     * payloads.
     */
    public MinePageItem(int itemType, MineItem mine) {
        this.itemType = itemType;
        this.mine = mine;
    }

    /**
     * Keeps the list reference as passed, so later changes to that list show through.
     */
    public MinePageItem(int itemType, List<LoopPic> loop_pic) {
        this.itemType = itemType;
        this.loop_pic = loop_pic;
    }
}
