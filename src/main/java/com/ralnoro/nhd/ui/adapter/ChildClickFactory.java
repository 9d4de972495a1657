package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.ui.adapter.item.CommentItem2;

/**
 * Ties a comment item and its reply adapter to one VideoDetailAdapter, so child clicks in the
 * reply list reach onReplyChildClick with that context. The constructor takes callback before
 * replyAdapter.
 */
final   class   ChildClickFactory      implements BaseQuickAdapter.OnItemChildClickListener {
    private final CommentItem2 callback;
    private final VideoDetailReplyAdapter replyAdapter;
    private final VideoDetailAdapter videoAdapter;

    private ChildClickFactory(VideoDetailAdapter videoAdapter, CommentItem2 callback, VideoDetailReplyAdapter replyAdapter) {
        this.videoAdapter = videoAdapter;
        this.callback = callback;
        this.replyAdapter = replyAdapter;
    }
    private static BaseQuickAdapter.OnItemChildClickListener create(VideoDetailAdapter videoAdapter, CommentItem2 callback, VideoDetailReplyAdapter replyAdapter) {
        return new ChildClickFactory(videoAdapter, callback, replyAdapter);
    }

    public static BaseQuickAdapter.OnItemChildClickListener of(VideoDetailAdapter videoAdapter, CommentItem2 callback, VideoDetailReplyAdapter replyAdapter) {
        return new ChildClickFactory(videoAdapter, callback, replyAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        videoAdapter.onReplyChildClick(callback, replyAdapter, baseQuickAdapter, view, i);
    }
}
