/*
 * Adapts CommentListener to the news detail screen by passing each comment change straight to
 * NewsDetailActivity.onCommentAction with the same action, comment and parent comment.
 */
package com.ralnoro.nhd.ui.activity;

import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.callback.CommentListener;

final class NewsDetailCommentCallback implements CommentListener {
    /**
     * Strong reference, so the activity stays reachable while this listener is held.
     */
    private final NewsDetailActivity activity;

    private NewsDetailCommentCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    private static CommentListener createInstance(NewsDetailActivity activity) {
        return new NewsDetailCommentCallback(activity);
    }

    /**
     * Each call builds a new instance, exposed only as the interface.
     */
    public static CommentListener create(NewsDetailActivity activity) {
        return new NewsDetailCommentCallback(activity);
    }

    @Override
    public void onCommentChanged(String action, Comment comment, Comment parentComment) {
        activity.onCommentAction(action, comment, parentComment);
    }
}
