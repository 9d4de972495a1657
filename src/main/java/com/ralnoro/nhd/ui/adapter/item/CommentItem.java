/*
 * Wraps a Comment as one row of a multi-type list; getItemType gives the adapter one of the five
 * TYPE_ codes, which picks the row's layout.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Comment;

public class CommentItem implements MultiItemEntity {

    public static final int TYPE_USER = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_REPLY = 3;
    public static final int TYPE_DETAIL_REPLY = 4;
    public static final int TYPE_MORE = 5;

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private int itemType;

    public CommentItem(int itemType, Comment comment) {
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * No constructor sets title, so it stays null unless assigned directly.
     */
    public String title;
    public Comment comment;
}
