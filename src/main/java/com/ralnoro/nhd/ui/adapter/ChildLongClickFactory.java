package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.ui.adapter.item.CommentItem2;

/**
 * Same pattern for long clicks, routed to onReplyChildLongClick. The constructor here takes
 * replyAdapter before callback, the reverse of ChildClickFactory. Its boolean result goes back to
 * the adapter unchanged.
 */
final   class  ChildLongClickFactory   implements BaseQuickAdapter.OnItemChildLongClickListener {
    private final VideoDetailAdapter videoAdapter;
    private final VideoDetailReplyAdapter replyAdapter;
    private final CommentItem2 callback;

    private ChildLongClickFactory(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, CommentItem2 callback) {
        this.videoAdapter = videoAdapter;
        this.replyAdapter = replyAdapter;
        this.callback = callback;
    }
    private static BaseQuickAdapter.OnItemChildLongClickListener create(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, CommentItem2 callback) {
        return new ChildLongClickFactory(videoAdapter, replyAdapter, callback);
    }

    public static BaseQuickAdapter.OnItemChildLongClickListener of(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, CommentItem2 callback) {
        return new ChildLongClickFactory(videoAdapter, replyAdapter, callback);
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        return videoAdapter.onReplyChildLongClick(replyAdapter, callback, baseQuickAdapter, view, i);
    }
}
