package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;

/**
 * Ties a comment item and its reply adapter to one VideoDetailAdapter, so child clicks in the
 * reply list reach onReplyChildClick with that context. The constructor takes item before
 * replyAdapter.
 */
final class ReplyChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final VideoDetailItem item;
    private final VideoDetailReplyAdapter replyAdapter;
    private final VideoDetailAdapter videoAdapter;

    private ReplyChildClickListener(VideoDetailAdapter videoAdapter, VideoDetailItem item, VideoDetailReplyAdapter replyAdapter) {
        this.videoAdapter = videoAdapter;
        this.item = item;
        this.replyAdapter = replyAdapter;
    }
    private static BaseQuickAdapter.OnItemChildClickListener create(VideoDetailAdapter videoAdapter, VideoDetailItem item, VideoDetailReplyAdapter replyAdapter) {
        return new ReplyChildClickListener(videoAdapter, item, replyAdapter);
    }

    /**
     * Build one per comment row, since each listener is fixed to a single item and reply adapter.
     */
    public static BaseQuickAdapter.OnItemChildClickListener of(VideoDetailAdapter videoAdapter, VideoDetailItem item, VideoDetailReplyAdapter replyAdapter) {
        return new ReplyChildClickListener(videoAdapter, item, replyAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The library's adapter and the stored replyAdapter both go on as separate arguments;
        // position indexes the list that raised the click.
        videoAdapter.onReplyChildClick(item, replyAdapter, baseQuickAdapter, view, position);
    }
}
