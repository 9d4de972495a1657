/*
 * Renders the nested replies under one comment. Each reply is a single styled line of nickname,
 * optional reply target and text, and an optional last row offers the remaining replies. The
 * expanded flag, set by the owning list before each refresh, switches that last row between its
 * prompt and a loading view. Taps and long presses on a reply line and taps on the prompt reach
 * the owner as child events.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.ui.adapter.item.ReplyItem;

import java.util.List;

public class VideoDetailReplyAdapter extends BaseMultiItemQuickAdapter<ReplyItem, BaseViewHolder> {

    /**
     * Starts false, so a new adapter shows the prompt. The flag applies to every load-more row in
     * this adapter.
     */
    private boolean expanded = false;

    @Override
    protected void convert(BaseViewHolder helper, ReplyItem item) {
        bindByType(helper, item);
    }

    public VideoDetailReplyAdapter(List<ReplyItem> data) {
        super(data);

        addItemType(ReplyItem.TYPE_REPLY, R.layout.video_detail_reply_view_item);
        addItemType(ReplyItem.TYPE_MORE, R.layout.comment_more_view);

    }

    protected void bindByType(BaseViewHolder helper, ReplyItem item) {
        switch (helper.getItemViewType()) {
            case ReplyItem.TYPE_REPLY:
                bindReply(helper, item);
                break;
            case ReplyItem.TYPE_MORE:
                bindMore(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindReply(BaseViewHolder helper, ReplyItem item) {
        if (item != null && item.comment != null) {
            Comment comment = item.comment;


            // Each span covers the text appended just before it, so every range is measured from
            // builder.length() right after an append. For nickname "A", ref_nickname "B" and
            // comment "hi" the line reads A回复B:hi, with A and B blue and 回复 and :hi gray.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int blueColor = ContextCompat.getColor(mContext, R.color.blue_0872BA);
            int grayColor = ContextCompat.getColor(mContext, R.color.gray_383838);
            //昵称
            if(!TextUtils.isEmpty(comment.nickname)){
                builder.append(comment.nickname);
                builder.setSpan(new ForegroundColorSpan(blueColor),0,builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            //回复
            if(!TextUtils.isEmpty(comment.ref_nickname)){
                builder.append("回复");
                // The 2 is the length of 回复, so this span covers that word alone.
                builder.setSpan(new ForegroundColorSpan(grayColor),builder.length()-2,builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                builder.append(comment.ref_nickname);
                builder.setSpan(new ForegroundColorSpan(blueColor),builder.length()-comment.ref_nickname.length(),builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            //内容
            // A null comment text shows nothing after the colon.
            String text = item.comment.comment != null ? item.comment.comment : "";
            builder.append(":"+text);
            // The extra 1 covers the ":" prefix.
            builder.setSpan(new ForegroundColorSpan(grayColor),builder.length()-text.length()-1,builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            helper.setText(R.id.tv_content_reply, builder);

            helper.addOnClickListener(R.id.tv_content_reply);//回复
            helper.addOnLongClickListener(R.id.tv_content_reply);

        }

    }


    private void bindMore(BaseViewHolder helper, ReplyItem item) {
        if (item != null && item.comment != null) {

            // The prompt text is set only while collapsed, because that view is hidden during
            // loading.
            if (!expanded) {
                helper.setText(R.id.tv_more, "查看全部回复");
            }

            // The two views switch in opposite directions, so exactly one of the prompt and the
            // loading view shows.
            helper.getView(R.id.ll_comment_more).setVisibility(expanded ? View.GONE : View.VISIBLE);
            helper.getView(R.id.ll_comment_load_more).setVisibility(expanded ? View.VISIBLE : View.GONE);
            helper.addOnClickListener(R.id.tv_more);//查看全部回复
        }
    }

    /**
     * The load-more row changes only after the caller refreshes the adapter, for example with
     * notifyDataSetChanged.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
