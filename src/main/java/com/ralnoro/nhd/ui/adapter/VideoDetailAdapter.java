/*
 * Builds the video detail page as one multi-type list: a header with the author and a follow
 * button, section titles, recommended news rows, ad slots and comments. Each comment row can hold
 * a nested reply list driven by VideoDetailReplyAdapter. Taps inside that nested list become
 * CommentListener events, or a request that fetches the full reply list and rewrites the nested
 * rows. Taps on header and comment views go to the base adapter's child-click listener instead.
 */
package com.ralnoro.nhd.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.CommentListener;
import com.ralnoro.nhd.helper.AdLoader;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;
import com.ralnoro.nhd.ui.adapter.item.ReplyItem;
import com.ralnoro.nhd.ui.widget.FullyLinearLayoutManager;
import com.qq.e.ads.banner.BannerView;
import com.zhouyou.http.c.g;
import com.zhouyou.http.exception.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends BaseMultiItemQuickAdapter<VideoDetailItem, BaseViewHolder> {

    /**
     * Every nested reply list shares this listener. It is null-checked before each event, so reply
     * taps are ignored until setListener is called.
     */
    private CommentListener listener;
    private BannerView bannerView;

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailItem item) {
        bindByType(helper, item);
    }

    public VideoDetailAdapter(List<VideoDetailItem> data) {
        super(data);

        // The three title types share one layout and the two ad types share another, so those
        // types differ only in how bindByType treats them.
        addItemType(VideoDetailItem.TYPE_HEADER, R.layout.video_detail_header_item);
        addItemType(VideoDetailItem.TYPE_RELATED_TITLE, R.layout.video_detail_title_item);
        addItemType(VideoDetailItem.TYPE_HOT_TITLE, R.layout.video_detail_title_item);
        addItemType(VideoDetailItem.TYPE_LATEST_TITLE, R.layout.video_detail_title_item);
        addItemType(VideoDetailItem.TYPE_RECOMMEND, R.layout.video_detail_recommend_item);
        addItemType(VideoDetailItem.TYPE_VIDEO_AD, R.layout.video_detail_recommend_ad_item);
        addItemType(VideoDetailItem.TYPE_NEWS_AD, R.layout.video_detail_recommend_ad_item);
        addItemType(VideoDetailItem.TYPE_COMMENT, R.layout.video_detail_comment_item);

    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    protected void bindByType(BaseViewHolder helper, VideoDetailItem item) {
        // Dispatches on the holder's view type, which comes from the item type chosen when the row
        // was created.
        switch (helper.getItemViewType()) {
            case VideoDetailItem.TYPE_HEADER:
                bindHeader(helper, item);
                break;

            case VideoDetailItem.TYPE_RELATED_TITLE:
            case VideoDetailItem.TYPE_HOT_TITLE:
            case VideoDetailItem.TYPE_LATEST_TITLE:
                bindTitle(helper, item);
                break;

            case VideoDetailItem.TYPE_VIDEO_AD:
            case VideoDetailItem.TYPE_NEWS_AD://广告

                break;

            case VideoDetailItem.TYPE_RECOMMEND:
                bindRecommend(helper, item);
                break;

            case VideoDetailItem.TYPE_COMMENT:
                bindComment(helper, item);
                break;

            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void bindHeader(BaseViewHolder helper, VideoDetailItem item) {
        // item.video.member is read without a check, so the header needs a video that carries
        // member data.
        if (item != null && item.video != null) {
            helper.setText(R.id.tv_title, item.video.title);
            helper.setText(R.id.tv_author, item.video.member.nickname);
            helper.setText(R.id.tv_time, item.video.create_at);

            ImageLoader.loadImageWithPlaceholder(mContext,item.video.member.avatar,helper.getView(R.id.iv_avatar),R.drawable.default_avart);

            //是否关注
            TextView tvFollow = helper.getView(R.id.tv_follow);

            // Only has_follow == 1 shows the followed style. Both branches set text, color and
            // background because the header view can be reused.
            if (item.video.has_follow == 1) {//已关注
                tvFollow.setText("已关注");
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_gray_corner_gray_bg));

            } else {//未关注
                tvFollow.setText("关注");
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_blue_solid_border_bg));
            }

            // The header only shows has_follow and never changes it; the host handles the tap
            // through the child-click listener.
            helper.addOnClickListener(R.id.tv_follow);

        }
    }

    private void bindTitle(BaseViewHolder helper, VideoDetailItem item) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.title);
        }
    }

    private void bindRecommend(BaseViewHolder helper, VideoDetailItem item) {
        if (item != null && item.news != null) {
            helper.setText(R.id.tv_title, item.news.title);
            helper.setText(R.id.tv_author, item.news.source);
            // With comment_count 12 the label reads 12评论.
            helper.setText(R.id.tv_comment_count, MessageFormat.format("{0}评论", item.news.comment_count));

            // Only the first cover image is used; with no covers the placeholder replaces the old
            // image of a recycled view.
            if (item.news.cover != null && item.news.cover.size() > 0) {
                ImageLoader.loadImage(mContext, item.news.cover.get(0), helper.getView(R.id.iv_img));
            } else {
                ImageLoader.loadImage(mContext, null, helper.getView(R.id.iv_img));
            }
        }
    }

    private void bindAd(BaseViewHolder helper, VideoDetailItem item) {

        FrameLayout container = helper.getView(R.id.fl_videoDetail_item_container);

        //加载广告
        if(container.getChildCount()<=0){//没有广告才会加载
            if (item.getItemType() == VideoDetailItem.TYPE_NEWS_AD) {
                bannerView = AdLoader.createBannerAd(((Activity)mContext), AdPlacementIds.RECOMMEND_AD_ID_9, container);
            } else if(item.getItemType() == VideoDetailItem.TYPE_VIDEO_AD){
                bannerView = AdLoader.createBannerAd(((Activity)mContext), AdPlacementIds.RECOMMEND_AD_ID_6, container);
            }
            bannerView.loadAD();
        }

    }

    private void bindComment(BaseViewHolder helper, VideoDetailItem item) {
        if (item != null && item.comment != null) {
            ImageLoader.loadImageWithPlaceholder(mContext,item.comment.avatar,helper.getView(R.id.iv_avatar),R.drawable.default_avart);
            helper.setText(R.id.tv_author, item.comment.nickname);
            // The province and one space come first only when prov is non-empty. For example, prov
            // "Beijing" gives "Beijing " plus update_time, while an empty prov gives update_time
            // alone.
            helper.setText(R.id.tv_time,
                    MessageFormat.format("{0}{1}",
                            TextUtils.isEmpty(item.comment.prov) ? "" : item.comment.prov + " ",
                            item.comment.update_time));
            helper.setText(R.id.tv_praise_count, String.valueOf(item.comment.like_num));
            helper.setText(R.id.tv_comment_count, String.valueOf(item.comment.reply_number));
            helper.setText(R.id.tv_content, item.comment.comment);

            // The icon is reloaded on every bind from has_liked == 1, which resets a recycled
            // row's icon.
            Glide.with(mContext).load(item.comment.has_liked == 1 ? R.drawable.comment_list_enlike : R.drawable.comment_list_like).into((ImageView) helper.getView(R.id.iv_praise));

            helper.addOnClickListener(R.id.iv_praise);//点赞
            helper.addOnClickListener(R.id.tv_praise_count);//点赞数量
            helper.addOnClickListener(R.id.tv_content);//评论
            // A long press on the content goes to the host's child long-click listener. The other
            // registered views report taps with the row position.
            helper.addOnLongClickListener(R.id.tv_content);
            helper.addOnClickListener(R.id.iv_comment);//回复

            // The nested list is rebuilt on every bind with a new layout manager and a new
            // VideoDetailReplyAdapter. No reply state, including the expanded flag, survives a
            // rebind.
            RecyclerView recyclerChild = helper.getView(R.id.recyclerChild);
            if (item.comment.reply_list != null && item.comment.reply_list.size() > 0) {
                recyclerChild.setLayoutManager(new FullyLinearLayoutManager(mContext,OrientationHelper.VERTICAL, false));
                recyclerChild.setHasFixedSize(true);
                VideoDetailReplyAdapter adapter = new VideoDetailReplyAdapter(new ArrayList<>());
                adapter.setEnableLoadMore(false);
                adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapter.setNotDoAnimationCount(10);
                recyclerChild.setAdapter(adapter);

                adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                });
                // The lambdas capture this row's item and reply adapter, so a tap in the nested
                // list always refers to the comment bound at that moment.
                adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onReplyChildClick(item, adapter, quickAdapter, view, position));
                adapter.setOnItemChildLongClickListener((quickAdapter, view, position) -> onReplyChildLongClick(adapter, item, quickAdapter, view, position));

                adapter.getData().clear();
                adapter.addData(buildReplyItems(item.comment));

                recyclerChild.setVisibility(View.VISIBLE);
            } else {
                // Hiding the list keeps a recycled row from showing another comment's replies.
                recyclerChild.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Routes taps inside a nested reply list. A tap on reply text reports the parent comment and
     * the tapped reply under content_reply_click. A tap on the load-more row switches that list to
     * its loading state and then requests the full reply list.
     */
    void onReplyChildClick(VideoDetailItem data, VideoDetailReplyAdapter replyAdapter, BaseQuickAdapter quickAdapter, View view, int position) {
        if(view.getId()==R.id.tv_content_reply){//回复
            if(listener!=null){

                // The item at this position is a reply row, because only reply rows register
                // tv_content_reply.
                listener.onCommentChanged("content_reply_click",data.comment, replyAdapter.getItem(position).comment);

            }
        }else if(view.getId()==R.id.tv_more){//回复更多

            // Setting the flag and then refreshing makes bindMore show the loading view in place
            // of the prompt until the request returns.
            replyAdapter.setExpanded(true);

           replyAdapter.notifyDataSetChanged();

            // The load-more row carries the parent Comment given to buildReplyItems, so its
            // content_id and comment_id name the thread to unfold.
            loadReplies(replyAdapter.getItem(position).comment,replyAdapter);

        }
    }

    /**
     * Returns true in every case. Only a long press on tv_content_reply of a TYPE_REPLY row
     * produces a content_reply_long_click event.
     */
    boolean onReplyChildLongClick(VideoDetailReplyAdapter replyAdapter, VideoDetailItem data, BaseQuickAdapter quickAdapter, View view, int position) {
        ReplyItem item = replyAdapter.getItem(position);
        if(item.getItemType()==ReplyItem.TYPE_REPLY){
            if(view.getId()==R.id.tv_content_reply){//回复
                if(listener!=null){
                    listener.onCommentChanged("content_reply_long_click",data.comment, item.comment);
                }
            }
        }
        return true;
    }


    /**
     * Makes one TYPE_REPLY row per reply_list entry, in order, plus one TYPE_MORE row that carries
     * the parent when more_reply is true. Three replies with more_reply set give four rows, the
     * last one load-more. A null or empty reply_list gives no rows even when more_reply is set.
     */
    private List<ReplyItem> buildReplyItems(Comment comment) {
        List<ReplyItem> items = new ArrayList<>();
        if (comment.reply_list != null && comment.reply_list.size() > 0) {
            for (int i = 0; i < comment.reply_list.size(); i++) {//回复
                items.add(new ReplyItem(ReplyItem.TYPE_REPLY, comment.reply_list.get(i)));
            }
            if (comment.more_reply) {//查看更多
                items.add(new ReplyItem(ReplyItem.TYPE_MORE,comment));
            }
        }

        return items;
    }

    //接口失败需要隐藏更多回复的loading
    private void loadReplies(Comment parent, VideoDetailReplyAdapter replyAdapter) {
        // Requests the unfolded replies for the parent's content_id and comment_id. The anonymous
        // g subclass overrides a, which receives an ApiException, and ev, whose data is cast to
        // Comment.
        ApiClient.getInstance().unfoldReply(parent.content_id, parent.comment_id, new g() {
            @Override
            public void a(ApiException e) {
                //隐藏更多回复 loading
                replyAdapter.setExpanded(false);
                // The refresh after clearing the flag brings back the prompt, so the user can tap
                // it again. The toast text comes from CommonUtils.toErrorMessage.
                replyAdapter.notifyDataSetChanged();

                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }

            @Override
            public void ev(Object data) {
                // The result must be a Comment; any other type throws ClassCastException here.
                onRepliesLoaded((Comment) data);
            }

            public void onRepliesLoaded(Comment comment) {
                //隐藏更多回复 loading
                replyAdapter.setExpanded(false);
                replyAdapter.notifyDataSetChanged();
                if (comment != null) {
                    // unfold_type 1 replaces the nested rows with the returned reply list, built
                    // as on first bind. unfold_type 2 keeps the rows and reports reply_news_click
                    // with the parent and a null reply. Other values only end the loading state.
                    if (comment.unfold_type == 1) {
                        if(replyAdapter!=null){
                            replyAdapter.getData().clear();
                            // This notify tells the list the old rows are gone before addData
                            // reports the new rows as inserted.
                            replyAdapter.notifyDataSetChanged();
                            replyAdapter.addData(buildReplyItems(comment));
                        }
                    } else if(comment.unfold_type == 2){
                        if (listener != null) {
                            listener.onCommentChanged("reply_news_click", parent, null);
                        }
                    }
                }
            }
        });
    }
}
