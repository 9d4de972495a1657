package com.ralnoro.nhd.callback;

import com.ralnoro.nhd.data.bean.Comment;

/**
 * Comment change listener
 */
public interface CommentListener {
    /**
     * Called when comment changed
     * @param rowId Row identifier
     * @param oldValue Old comment data
     * @param newValue New comment data
     */
    void onCommentChanged(String rowId, Comment oldValue, Comment newValue);
}
