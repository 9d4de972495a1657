/*
 * Forwards long clicks on child views of one reply list to
 * VideoDetailAdapter.onReplyChildLongClick, adding the owning adapter, reply adapter and comment
 * item fixed at construction to the adapter, view and position supplied by the click.
 */
package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;

/**
 * Same pattern for long clicks, routed to onReplyChildLongClick. The constructor here takes
 * replyAdapter before item, the reverse of ReplyChildClickListener. Its boolean result goes back to
 * the adapter unchanged.
 */
final class ReplyChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    private final VideoDetailAdapter videoAdapter;
    private final VideoDetailReplyAdapter replyAdapter;
    private final VideoDetailItem item;

    private ReplyChildLongClickListener(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, VideoDetailItem item) {
        this.videoAdapter = videoAdapter;
        this.replyAdapter = replyAdapter;
        this.item = item;
    }
    private static BaseQuickAdapter.OnItemChildLongClickListener create(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, VideoDetailItem item) {
        return new ReplyChildLongClickListener(videoAdapter, replyAdapter, item);
    }

    /**
     * Each call builds a new listener bound to the three given references; create does the same
     * but is private.
     */
    public static BaseQuickAdapter.OnItemChildLongClickListener of(VideoDetailAdapter videoAdapter, VideoDetailReplyAdapter replyAdapter, VideoDetailItem item) {
        return new ReplyChildLongClickListener(videoAdapter, replyAdapter, item);
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Arguments keep this class's order, reply adapter before item, matching
        // onReplyChildLongClick's parameter list.
        return videoAdapter.onReplyChildLongClick(replyAdapter, item, baseQuickAdapter, view, position);
    }
}
