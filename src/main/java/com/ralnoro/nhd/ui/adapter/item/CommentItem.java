package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Comment;

/**
 * Comment row. The constructor sets only itemType and comment, so title stays null unless assigned
 * directly.
 */
public class CommentItem implements MultiItemEntity {

    public static final int TYPE_COMMENT_1 = 1;
    public static final int TYPE_COMMENT_2 = 2;
    public static final int TYPE_COMMENT_3 = 3;
    public static final int TYPE_COMMENT_4 = 4;
    public static final int TYPE_COMMENT_5 = 5;

    private int itemType;

    public CommentItem(int itemType, Comment comment) {
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String title;
    public Comment comment;
}
