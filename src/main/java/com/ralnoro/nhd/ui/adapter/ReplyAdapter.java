/*
 * Binds a comment thread made of a user header, a news summary, reply rows and a "view all
 * replies" row. The constructor registers one layout per CommentItem type, and convert dispatches
 * on the view type to a binder. Both reply types share one binder, which builds a colored
 * "nickname 回复 target: text" line from spans. Likes, content taps and long presses are registered
 * as child clicks and handled outside this adapter.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.ui.adapter.item.CommentItem;

import java.text.MessageFormat;
import java.util.List;

public class ReplyAdapter extends BaseMultiItemQuickAdapter<CommentItem,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, CommentItem item) {
        convertItem(holder,item);
    }

    /**
     * Each type the data can contain needs a layout here; the two reply types use different
     * layouts but the same binder.
     */
    public ReplyAdapter(List<CommentItem> data) {
        super(data);
        addItemType(CommentItem.TYPE_USER, R.layout.reply_header_item);      // 用户
        addItemType(CommentItem.TYPE_NEWS, R.layout.reply_news_item);      // 新闻
        addItemType(CommentItem.TYPE_REPLY, R.layout.reply_view_item);      // 回复
        addItemType(CommentItem.TYPE_DETAIL_REPLY, R.layout.detail_reply_view_item);      // 详情页回复
        addItemType(CommentItem.TYPE_MORE, R.layout.comment_more_view);      // 查看全部回复
    }

    /**
     * A type not listed in the switch falls to default and its row stays unbound.
     */
    protected void convertItem(BaseViewHolder holder, CommentItem item) {
        switch (holder.getItemViewType()) {
            case CommentItem.TYPE_USER:                 //用户
                bindUserItem(holder,item);
                break;
            case CommentItem.TYPE_NEWS:                 //新闻
                bindNewsItem(holder,item);
                break;
            case CommentItem.TYPE_REPLY:                 //回复
            case CommentItem.TYPE_DETAIL_REPLY:
                bindReplyItem(holder,item);
                break;
            case CommentItem.TYPE_MORE:                 //查看全部回复
                bindMoreReplyItem(holder,item);
                break;
            default:
                break;
        }
    }


    //绑定用户信息
    private void bindUserItem(BaseViewHolder holder, CommentItem item) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        ImageLoader.loadImageWithPlaceholder(mContext, item.comment.avatar, iv_avatar,R.drawable.default_avart);
        ImageView iv_praise = holder.getView(R.id.iv_praise);
        // A has_liked of exactly 1 shows the liked icon; any other value shows the plain one. The
        // icon is loaded through Glide from a drawable resource.
        Glide.with(mContext).load(item.comment.has_liked == 1 ? R.drawable.comment_list_enlike : R.drawable.comment_list_like).into(iv_praise);
        holder.setText(R.id.tv_author,item.comment.nickname);
        // A non-empty prov is followed by a space before update_time, e.g. prov "X" and time "t"
        // give "X t". An empty prov leaves only the time.
        holder.setText(R.id.tv_time, MessageFormat.format("{0}{1}", (!TextUtils.isEmpty(item.comment.prov) ? item.comment.prov + " " : ""), item.comment.update_time));
        holder.setText(R.id.tv_praise_count,String.valueOf(item.comment.like_num));
        holder.setText(R.id.tv_content,item.comment.comment);

        // tv_content is registered for both tap and long press, as it is in reply rows.
        holder.addOnClickListener(R.id.iv_praise);
        holder.addOnClickListener(R.id.tv_praise_count);
        holder.addOnClickListener(R.id.tv_content);
        holder.addOnLongClickListener(R.id.tv_content);
    }

    //绑定新闻信息
    private void bindNewsItem(BaseViewHolder holder, CommentItem item) {
        if(!TextUtils.isEmpty(item.comment.content_cover)) {
            // The cover uses the avatar placeholder. The image view is hidden when there is no
            // cover and shown again when there is, so recycled rows stay correct.
            ImageLoader.loadImageWithPlaceholder(mContext, item.comment.content_cover, holder.getView(R.id.iv_cover),R.drawable.default_avart);
            holder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_cover).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title,item.comment.content_title);
    }

    //绑定回复
    private void bindReplyItem(BaseViewHolder holder, CommentItem item) {
        Comment comment =  item.comment;
        // Spans are laid out by offsets from the current end as text is appended: the nickname,
        // then "回复" (2 chars), then the target nickname, then ":" plus the comment. For example,
        // for "A回复B:hi", "A" and "B" get blueColor and the rest gets grayColor.
        SpannableStringBuilder ss = new SpannableStringBuilder();
        int blueColor = ContextCompat.getColor(mContext, R.color.blue_0872BA);
        int grayColor = ContextCompat.getColor(mContext, R.color.gray_383838);
        if(!TextUtils.isEmpty(comment.nickname)){
            ss.append(comment.nickname);
            ss.setSpan(new ForegroundColorSpan(blueColor),0,ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if(!TextUtils.isEmpty(comment.ref_nickname)){
            ss.append("回复");
            // The gray span covers the last 2 characters, which are exactly "回复". Without a
            // nickname the line starts with "回复". Without ref_nickname the whole "回复 target" part
            // is skipped, e.g. "A:hi".
            ss.setSpan(new ForegroundColorSpan(grayColor) ,ss.length()-2,ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.append(comment.ref_nickname);
            ss.setSpan(new ForegroundColorSpan(blueColor), ss.length()-comment.ref_nickname.length() , ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The final span starts one character before the comment so that it includes the colon.
        // A null comment shows nothing after the colon.
        String text = item.comment.comment != null ? item.comment.comment : "";
        ss.append(":"+text);
        // The start is the current length minus the text length minus 1. For "A:hi" that is 4 - 2
        // - 1 = 1, which covers ":hi".
        ss.setSpan(new ForegroundColorSpan(grayColor), ss.length() - text.length() - 1 , ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_content,ss);
        holder.addOnClickListener(R.id.tv_content);
        holder.addOnLongClickListener(R.id.tv_content);
    }

    //绑定查看全部回复
    private void bindMoreReplyItem(BaseViewHolder holder, CommentItem item) {
        // A count of zero or less shows the generic text. MessageFormat groups digits, so 1200 may
        // show as "查看全部1,200条回复".
        if(item.comment.reply_number>0) {
            holder.setText(R.id.tv_more, MessageFormat.format("查看全部{0}条回复", item.comment.reply_number));
        } else {
            holder.setText(R.id.tv_more,"查看全部回复");
        }
        holder.addOnClickListener(R.id.tv_more);
    }
}
