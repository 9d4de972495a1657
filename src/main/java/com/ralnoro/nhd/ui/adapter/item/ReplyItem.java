/*
 * A reply row holding one Comment. TYPE_REPLY 4 and TYPE_MORE 5 equal CommentItem's
 * TYPE_DETAIL_REPLY and TYPE_MORE, while CommentItem.TYPE_REPLY is 3.
 */
package com.ralnoro.nhd.ui.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoro.nhd.data.bean.Comment;

public class ReplyItem implements MultiItemEntity {

    public static final int TYPE_REPLY = 4;
    public static final int TYPE_MORE = 5;

    private int itemType;

    public ReplyItem(int itemType, Comment comment) {
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The constructor never sets title, so it stays null.
     */
    public String title;
    public Comment comment;
}
