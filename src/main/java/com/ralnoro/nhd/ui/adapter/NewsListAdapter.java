/*
 * Binds a news list that mixes many row kinds: plain, one-picture, three-picture and video news,
 * author and follow rows, "more" rows, and two kinds of ads. The constructor registers one layout
 * per item type, and the base adapter calls convert for each visible row. convert dispatches on
 * the view type to a binder. Each news binder sets the title and cover images, then calls
 * bindBottomInfo, which branches again on the item's type to fill the footer for its context. Ad
 * rows either request an AD by slot id and fill the row when the reply arrives, or attach the
 * native ad view the item already holds. The item's adShown flag makes the ad reveal animation run
 * only once per item. Taps on child views are registered through addOnClickListener and handled
 * outside this adapter.
 */
package com.ralnoro.nhd.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.AD;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.ActivityStack;
import com.ralnoro.nhd.helper.ArithmeticUtils;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.helper.ViewAnimator;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Random;

/**
 * 新闻列表的adapter，需要处理多个viewtype
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListItem,BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter calls this each time a row is bound or rebound, so every binder
     * below must reset any view state a recycled holder may still carry.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsListItem item) {
        convertItem(holder,item);
    }

    /**
     * Each type code maps to one layout. The tens digit picks the context: none for the feed, 3x
     * author page, 4x favorites, 5x search. The units digit picks the shape: 1 text, 2 one
     * picture, 4 three pictures, 5 or 6 video. Types 12 and 14 load their ad from the server, and
     * 100 shows the native ad view the row carries.
     */
    public NewsListAdapter(List<NewsListItem> data) {
        // Every type the data can contain needs an addItemType entry, because the base adapter
        // inflates the layout paired with the row's type when it creates a holder.
        super(data);
        addItemType(NewsListItem.TYPE_TEXT, R.layout.news_text_item);      // 纯文字新闻
        addItemType(NewsListItem.TYPE_ONE_PICTURE, R.layout.news_text_picture_one_item);  //1图新闻
        addItemType(NewsListItem.TYPE_THREE_PICTURES, R.layout.news_text_picture_three_item);  //3图新闻
        addItemType(NewsListItem.TYPE_NEWS_VIDEO, R.layout.news_video_item_for_news);   //视频新闻
        addItemType(NewsListItem.TYPE_SHORT_VIDEO, R.layout.news_video_item_for_video);    //小视频
        addItemType(NewsListItem.TYPE_AUTHOR_TEXT, R.layout.news_text_item_for_author);      // 纯文字新闻
        addItemType(NewsListItem.TYPE_AUTHOR_ONE_PICTURE, R.layout.news_text_picture_one_item_for_author);  //1图新闻
        addItemType(NewsListItem.TYPE_AUTHOR_THREE_PICTURES, R.layout.news_text_picture_three_item_for_author);  //3图新闻
        addItemType(NewsListItem.TYPE_AUTHOR_VIDEO, R.layout.news_video_item_for_author);   //视频新闻
        addItemType(NewsListItem.TYPE_FAVOR_TEXT, R.layout.news_text_item_for_favor);      // 纯文字新闻
        addItemType(NewsListItem.TYPE_FAVOR_ONE_PICTURE, R.layout.news_text_picture_one_item_for_favor);  //1图新闻
        addItemType(NewsListItem.TYPE_FAVOR_THREE_PICTURES, R.layout.news_text_picture_three_item_for_favor);  //3图新闻
        addItemType(NewsListItem.TYPE_FAVOR_VIDEO, R.layout.news_video_item_for_favor);   //视频新闻
        addItemType(NewsListItem.TYPE_SEARCH_TEXT, R.layout.news_text_item_for_search);      // 纯文字新闻
        addItemType(NewsListItem.TYPE_SEARCH_ONE_PICTURE, R.layout.news_text_picture_one_item_for_search);  //1图新闻
        addItemType(NewsListItem.TYPE_SEARCH_THREE_PICTURES, R.layout.news_text_picture_three_item_for_search);  //3图新闻
        addItemType(NewsListItem.TYPE_SEARCH_VIDEO, R.layout.news_video_item_for_search);   //视频新闻

        // The remaining types are not news rows and have their own binders in convertItem.
        // TYPE_EXPRESS_AD uses a layout holding express_ad_container, where bindExpressAd places
        // the native ad view.
        addItemType(NewsListItem.TYPE_AD, R.layout.ad_text_picture_one_item);      // 1图广告
        addItemType(NewsListItem.TYPE_AD_THREE_PICTURES, R.layout.ad_text_picture_three_item);      // 3图广告
        addItemType(NewsListItem.TYPE_RELATED_TITLE, R.layout.author_title_item);      // 相关有点号title
        addItemType(NewsListItem.TYPE_FOLLOW, R.layout.my_follow_item_view);      // 相关有点号/我的关注
        addItemType(NewsListItem.TYPE_MORE, R.layout.author_more_item);      // 更多
        addItemType(NewsListItem.TYPE_EXPRESS_AD, R.layout.ad_tx_item);      // 广告
    }

    /**
     * Dispatches on the holder's view type so types with the same shape share one binder. The news
     * binders all end in bindBottomInfo, which tells the contexts apart again by the item's own
     * type. A type not listed here falls to default and its row is left unbound.
     */
    protected void convertItem(BaseViewHolder holder, NewsListItem item) {
        switch (holder.getItemViewType()) {
            case NewsListItem.TYPE_TEXT:                 //纯文字
            case NewsListItem.TYPE_AUTHOR_TEXT:
            case NewsListItem.TYPE_FAVOR_TEXT:
            case NewsListItem.TYPE_SEARCH_TEXT:
                bindTextItem(holder,item);
                break;
            case NewsListItem.TYPE_ONE_PICTURE:         //单图
            case NewsListItem.TYPE_AUTHOR_ONE_PICTURE:
            case NewsListItem.TYPE_FAVOR_ONE_PICTURE:
            case NewsListItem.TYPE_SEARCH_ONE_PICTURE:
                bindOnePictureItem(holder,item);
                break;
            case NewsListItem.TYPE_THREE_PICTURES:    //三图
            case NewsListItem.TYPE_AUTHOR_THREE_PICTURES:
            case NewsListItem.TYPE_FAVOR_THREE_PICTURES:
            case NewsListItem.TYPE_SEARCH_THREE_PICTURES:
                bindThreePictureItem(holder,item);
                break;
            case NewsListItem.TYPE_SHORT_VIDEO:       //小视频
            case NewsListItem.TYPE_NEWS_VIDEO:             //视频
            case NewsListItem.TYPE_AUTHOR_VIDEO:
            case NewsListItem.TYPE_FAVOR_VIDEO:
            case NewsListItem.TYPE_SEARCH_VIDEO:
                bindVideoItem(holder,item);
                break;
            case NewsListItem.TYPE_RELATED_TITLE:  // 相关有点号title
                bindRelatedTitle(holder,item);
                break;
            case NewsListItem.TYPE_FOLLOW:   // 我的关注
                bindFollowItem(holder,item);
                break;
            case NewsListItem.TYPE_MORE:   // 更多
                bindMoreItem(holder,item);
                break;
            case NewsListItem.TYPE_AD:   // 1图广告
            case NewsListItem.TYPE_AD_THREE_PICTURES:   // 3图广告
                loadAd(holder,item);
                break;
            case NewsListItem.TYPE_EXPRESS_AD:  // 广告
                bindExpressAd(holder,item);
                break;
            default:
                break;
        }
    }

    // 展示广告视图
    private void bindExpressAd(BaseViewHolder holder, NewsListItem item){
        // The container is emptied on every bind because a recycled holder can still contain the
        // ad view of the row it showed before.
        ViewGroup adViewContainer = holder.getView(R.id.express_ad_container);
        if(adViewContainer.getChildCount() > 0) {
            adViewContainer.removeAllViews();
        }
        if(item.news.adView != null){
            // A View can have only one parent, and addView throws if it already has one. The ad
            // view is detached from its previous container first. A row whose ad did not load
            // stays empty.
            ViewGroup parent = (ViewGroup) item.news.adView.getParent();
            if(parent != null){
                parent.removeAllViews();
            }
            adViewContainer.addView(item.news.adView);
            // render is called after the view is attached, on every bind, including when the same
            // row scrolls back into view.
            item.news.adView.render();
        }
    }


    //绑定相关有点号标题
    private void bindRelatedTitle(BaseViewHolder holder, NewsListItem item){
        TextView textView=holder.getView(R.id.tv_title);
        // A null or empty title falls back to the fixed text, which has no underscore and no
        // colored spans.
        if (!TextUtils.isEmpty(item.title)) {
            // Both colors are resolved through the application context, not the adapter's context.
            int titleColor = ContextCompat.getColor(AppApplication.getAppContext(), R.color.red_f03a3c);
            int suffixColor = ContextCompat.getColor(AppApplication.getAppContext(), R.color.gray_1C1B2B);
            String suffix = "_相关有点号";
            SpannableStringBuilder ss = new SpannableStringBuilder(item.title);
            // The title gets titleColor and the appended suffix suffixColor. The second span starts at
            // length minus the suffix length, so it covers exactly the suffix. For example, a
            // 4-char title plus the 6-char suffix colors indices 4 to 10.
            ss.setSpan(new ForegroundColorSpan(titleColor), 0, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.append(suffix);
            ss.setSpan(new ForegroundColorSpan(suffixColor), ss.length()
                            - suffix.length(), ss.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(ss);
        } else {
            textView.setText("相关有点号");
        }
    }

    //我的关注
    @SuppressLint("NewApi")
    private void bindFollowItem(BaseViewHolder holder, NewsListItem item) {
        ImageView img = holder.getView(R.id.iv_avatar);
        // A null or empty avatar URL is passed to ImageLoader as it is, with default_avart as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(AppApplication.getAppContext(),item.follow.avatar, img,R.drawable.default_avart);

        holder.setText(R.id.tv_title,item.follow.nickname);
        holder.setText(R.id.tv_content,item.follow.description);
        TextView textView = holder.getView(R.id.tv_follow);
        // Only is_follow equal to 1 shows the followed state; every other value shows the blue
        // follow button.
        if (item.follow.is_follow == 1) {
            textView.setText("已关注");
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_99383838));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.small_gray_corner_white_bg));
        } else {
            textView.setText("关注");
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.blue_008CEC));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.small_blue_border_bg));
        }
        // Text, color and background are all set in both branches, so a recycled row never keeps
        // the other state. The tap itself goes to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.tv_follow);
    }

    //更多
    private void bindMoreItem(BaseViewHolder holder, NewsListItem item) {
        // The "more" row binds no data; it only registers tv_more as a clickable child.
        holder.addOnClickListener(R.id.tv_more);
    }

    /**
     * A new request is sent on every bind. The reply arrives later and is bound into the holder
     * and item captured here. The slot id is sent as its decimal string, e.g. slotId 12 becomes
     * "12".
     */
    private void loadAd(final BaseViewHolder holder, final NewsListItem item) {
        ApiClient.getInstance().getAdSlot(String.valueOf(item.news.slotId), new com.zhouyou.http.c.g(){
            // The override named ev gets the reply as an Object and casts it to AD before binding
            // it.
            @Override
            public void ev(Object response) {
                onAdLoaded((AD) response);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException error) {
                // A failed request is only logged, and the row keeps what its layout shows by
                // default.
                LogUtils.d("error:" + error.getMessage());
            }

            public void onAdLoaded(AD ad) {
               bindAd(holder,item,ad);
            }
        });
    }

    private void bindAd(BaseViewHolder holder, NewsListItem item, AD ad ){
        // A null AD hides the whole ll_ad_item container, so the ad row shows no content.
        if (ad != null) {
            holder.setText(R.id.tv_title, ad.content.title);
            // content.url fills iv_img1. ext_urls entries 0 and 1 fill iv_img2 and iv_img3. A
            // missing list, too short a list, or an empty entry leaves that image view untouched.
            if(!TextUtils.isEmpty(ad.content.url)) {
                ImageView iv_onePic = holder.getView(R.id.iv_img1);
                ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),ad.content.url, iv_onePic,R.drawable.default_img3);
            }
            if(ad.content.ext_urls != null){
                if(ad.content.ext_urls.size() > 0 && !TextUtils.isEmpty(ad.content.ext_urls.get(0))) {
                    ImageView iv_two = holder.getView(R.id.iv_img2);
                    ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),ad.content.ext_urls.get(0), iv_two,R.drawable.default_img3);
                }
                if(ad.content.ext_urls.size() > 1 && !TextUtils.isEmpty(ad.content.ext_urls.get(1))) {
                    ImageView iv_three = holder.getView(R.id.iv_img3);
                    ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),ad.content.ext_urls.get(1), iv_three,R.drawable.default_img3);
                }
            }
            // The click listener is set again on every bind, so it always opens the most recently
            // bound AD.
            holder.getView(R.id.ll_ad_item).setOnClickListener(view -> openRandomClickUrl(ad, view));
            LinearLayout linearLayout = holder.getView(R.id.ll_ad_item);
            // adShown is kept on the item, not the holder. The 300 ms height animation therefore
            // runs once per item, and later rebinds show the row without animating it again.
            if(!item.adShown){
                ViewAnimator.toggleViewHeight(ActivityStack.getInstance().getTopActivity(),linearLayout, true, 300L);
                item.adShown = true;
            }
        } else {
            holder.setVisible(R.id.ll_ad_item,false);
        }
    }

    /**
     * Does nothing when clk is null or empty, or when the URL at the chosen index is empty.
     * Otherwise it opens that URL in a web view titled with the ad's title.
     */
    static void openRandomClickUrl(AD ad, View view) {
      if(ad.content.clk!=null&&ad.content.clk.size()>0) {
          int index = 0;
          if(ad.content.clk.size()>1){
              index = new Random().nextInt(ad.content.clk.size()-1);
          }
          if (!TextUtils.isEmpty(ad.content.clk.get(index))) {
              ActivityRouter.openWebView(ad.content.title, ad.content.clk.get(index));
          }
      }
    }

    //绑定测试用的appid
    private void bindAppIdText(BaseViewHolder holder, NewsListItem item) {
        holder.setText(R.id.tv_appId,"广告-1图:"+item.news.appId);
    }

    //绑定小视频和视频等文字-视频
    private void bindVideoItem(BaseViewHolder holder, NewsListItem item) {
        holder.setText(R.id.tv_title,item.news.title);
        // An empty play_time clears the text and hides the whole ll_bottom_right badge, so a
        // recycled row does not show another video's duration.
        if(!TextUtils.isEmpty(item.news.play_time)) {
            holder.setText(R.id.tv_bottom_right, item.news.play_time);
            holder.getView(R.id.ll_bottom_right).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_bottom_right,"");
            holder.getView(R.id.ll_bottom_right).setVisibility(View.GONE);
        }
        // Only the first cover is used. A null list, an empty list or an empty first URL skips
        // loading and leaves the image view as it was.
        if(item.news.cover!=null&&item.news.cover.size()>0&&!TextUtils.isEmpty(item.news.cover.get(0))) {
            ImageView iv_img = holder.getView(R.id.iv_img);
            ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(), item.news.cover.get(0), iv_img,R.drawable.default_video);
        }
        bindBottomInfo(holder, item);
    }

    //绑定3图-文字底部
    private void bindThreePictureItem(BaseViewHolder holder, NewsListItem item) {
        holder.setText(R.id.tv_title,item.news.title);
        // Each of up to three covers goes to its own view. For example, two covers fill iv_img1
        // and iv_img2 and leave iv_img3 untouched. Empty URLs are skipped one by one.
        if(item.news.cover!=null&&item.news.cover.size()>0) {
            if(!TextUtils.isEmpty(item.news.cover.get(0))) {
                ImageView iv_one = holder.getView(R.id.iv_img1);
                ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),item.news.cover.get(0), iv_one,R.drawable.default_img3);
            }

            if(item.news.cover.size()>1 && !TextUtils.isEmpty(item.news.cover.get(1))) {
                ImageView iv_two = holder.getView(R.id.iv_img2);
                ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),item.news.cover.get(1), iv_two,R.drawable.default_img3);
            }

            if(item.news.cover.size()>2 && !TextUtils.isEmpty(item.news.cover.get(2))) {
                ImageView iv_three = holder.getView(R.id.iv_img3);
                ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),item.news.cover.get(2),iv_three,R.drawable.default_img3);
            }
        }
        bindBottomInfo(holder, item);
    }

    //绑定一张图的数据-右文字底部
    private void bindOnePictureItem(BaseViewHolder holder, NewsListItem item){
        holder.setText(R.id.tv_title,item.news.title);
        // Same guard as the video row, but with the default_img1 placeholder for the single
        // right-hand picture.
        if(item.news.cover!=null&&item.news.cover.size()>0 && !TextUtils.isEmpty(item.news.cover.get(0))) {
            ImageView iv_onePic = holder.getView(R.id.iv_img);
            ImageLoader.loadImageWithPlaceholder(AppApplication.getInstance(),item.news.cover.get(0), iv_onePic,R.drawable.default_img1);
        }
        bindBottomInfo(holder,item);
    }

    //绑定纯文字数据
    private void bindTextItem(BaseViewHolder holder, NewsListItem item){
        // Text rows have no images; they set only the title and the footer.
        holder.setText(R.id.tv_title,item.news.title);
        bindBottomInfo(holder,item);
    }

    //底部的信息-包含着各个类型的新闻，干脆都处理在这里
    private void setTipsColor(TextView tv_type, String tipsColor){
        // Color.parseColor takes values such as "#RRGGBB" or "#AARRGGBB". A null tips_color also
        // throws and is caught, so it gets the default color too.
        try {
            tv_type.setTextColor(Color.parseColor(tipsColor));
        } catch (Exception e) {
            // An empty or malformed tips_color uses the default color.
            tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99383838));
        }
    }

    private void bindBottomInfo(BaseViewHolder holder, NewsListItem item){
        // The bottom row differs by context, so the branch checks the item's own type. For feed
        // types the label, source, comment count and time are all shown. tips_color is parsed only
        // when tips is non-empty; an empty or malformed one gives the default color.
        if(item.getItemType() == NewsListItem.TYPE_ONE_PICTURE || item.getItemType() == NewsListItem.TYPE_THREE_PICTURES || item.getItemType() == NewsListItem.TYPE_TEXT || item.getItemType() == NewsListItem.TYPE_NEWS_VIDEO){    //1图、3图、纯文字、视频新闻
            // These four views take the label, source, comment count and time for the feed's
            // one-picture, three-picture, text and news-video rows.
            TextView tv_type = holder.getView(R.id.tv_kind);
            TextView tv_author = holder.getView(R.id.tv_author);
            TextView tv_comment = holder.getView(R.id.tv_comment_num);
            TextView tv_time = holder.getView(R.id.tv_time);
            if(!TextUtils.isEmpty(item.news.tips)){
                tv_type.setText(item.news.tips+"·");
                setTipsColor(tv_type, item.news.tips_color);
                tv_type.setVisibility(View.VISIBLE);
            } else {
                tv_type.setVisibility(View.GONE);
            }

            // source_name wins over source. If both are empty, sourceName stays empty and
            // tv_author is hidden below.
            String sourceName = "";
            if(!TextUtils.isEmpty(item.news.source_name)){
                sourceName =item.news.source_name;
            } else if(!TextUtils.isEmpty(item.news.source)){
                sourceName = item.news.source;
            }
            // Only feed one-picture rows shorten the source. A name longer than 4 chars keeps its
            // first 4 plus "...", e.g. "ABCDEFG" becomes "ABCD...". A name of 4 or fewer chars is
            // left whole.
            if(!TextUtils.isEmpty(sourceName) && item.getItemType() == NewsListItem.TYPE_ONE_PICTURE ){  //右文底部做长度截取
                if(sourceName.length() > 4) {
                    sourceName = sourceName.substring(0, 4)+"...";
                }
            }
            if(!TextUtils.isEmpty(sourceName)){
                tv_author.setText(sourceName);
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
            // A count of zero or less hides the view. MessageFormat groups digits, so in a locale
            // that uses commas 1234 shows as "1,234评论".
            if(item.news.comment_count>0){
                tv_comment.setText(MessageFormat.format("{0}评论", item.news.comment_count));
                tv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.GONE);
            }
            // publish_time is passed with 1000.0 to ArithmeticUtils.multiply, cast to long and
            // given to formatRelativeTime. The author, favorite and search branches do the same.
            tv_time.setText(CommonUtils.formatRelativeTime((long)ArithmeticUtils.multiply(item.news.publish_time,1000.0)));
            // Only feed rows register iv_not as a clickable child.
            holder.addOnClickListener(R.id.iv_not);
        }
        else if(item.getItemType() == NewsListItem.TYPE_SHORT_VIDEO){   //小视频
            CircleImageView  iv_author = holder.getView(R.id.iv_avatar);
            TextView tv_author = holder.getView(R.id.tv_author);
            ImageView iv_comment = holder.getView(R.id.iv_comment);
            TextView tv_comment = holder.getView(R.id.tv_comment_num);
            ImageLoader.loadImageWithPlaceholder(AppApplication.getAppContext(),item.news.avatar, iv_author,R.drawable.default_avart);
            tv_author.setText(item.news.source);

            // The comment icon and the count are shown and hidden together, so a zero count
            // removes both.
            if(item.news.comment_count>0){
                tv_comment.setText(MessageFormat.format("{0}评论", item.news.comment_count));
                tv_comment.setVisibility(View.VISIBLE);
                iv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.GONE);
                iv_comment.setVisibility(View.GONE);
            }
            // All six author, comment and "more" views report taps through the item-child click
            // listener.
            holder.addOnClickListener(R.id.iv_avatar);
            holder.addOnClickListener(R.id.tv_author);
            holder.addOnClickListener(R.id.iv_comment);
            holder.addOnClickListener(R.id.tv_comment_num);
            holder.addOnClickListener(R.id.ll_more);
            holder.addOnClickListener(R.id.iv_more);
        } else if(item.getItemType() == NewsListItem.TYPE_AUTHOR_THREE_PICTURES ||item.getItemType() == NewsListItem.TYPE_AUTHOR_ONE_PICTURE
                || item.getItemType() == NewsListItem.TYPE_AUTHOR_TEXT ||item.getItemType() == NewsListItem.TYPE_AUTHOR_VIDEO){
            //作者

            TextView tv_comment = holder.getView(R.id.tv_comment_num);
            // Author rows show only the comment count and the time; no label or source is set, and
            // no extra click is registered.
            TextView tv_time = holder.getView(R.id.tv_time);
            if(item.news.comment_count>0) {
                tv_comment.setText(MessageFormat.format("{0}评论", item.news.comment_count));
                tv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.GONE);
            }
            tv_time.setText(CommonUtils.formatRelativeTime((long)ArithmeticUtils.multiply(item.news.publish_time,1000.0)));
        } else if(item.getItemType() == NewsListItem.TYPE_FAVOR_THREE_PICTURES ||item.getItemType() == NewsListItem.TYPE_FAVOR_ONE_PICTURE
                || item.getItemType() == NewsListItem.TYPE_FAVOR_TEXT ||item.getItemType() == NewsListItem.TYPE_FAVOR_VIDEO){
            //收藏
            TextView tv_comment = holder.getView(R.id.tv_comment_num);
            // Favorite rows show the same count and time as author rows, and also register
            // tv_delete as a clickable child.
            TextView tv_time = holder.getView(R.id.tv_time);
            if(item.news.comment_count>0) {
                tv_comment.setText(MessageFormat.format("{0}评论", item.news.comment_count));
                tv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.GONE);
            }
            tv_time.setText(CommonUtils.formatRelativeTime((long)ArithmeticUtils.multiply(item.news.publish_time,1000.0)));
            holder.addOnClickListener(R.id.tv_delete);
        } else if(item.getItemType() == NewsListItem.TYPE_SEARCH_THREE_PICTURES ||item.getItemType() == NewsListItem.TYPE_SEARCH_ONE_PICTURE
                || item.getItemType() == NewsListItem.TYPE_SEARCH_TEXT ||item.getItemType() == NewsListItem.TYPE_SEARCH_VIDEO){
            //搜索
            TextView tv_type = holder.getView(R.id.tv_kind);
            // Search rows use the feed's label and source rules, but the source is never shortened
            // and iv_not is not registered.
            TextView tv_author = holder.getView(R.id.tv_author);
            TextView tv_comment = holder.getView(R.id.tv_comment_num);
            TextView tv_time = holder.getView(R.id.tv_time);
            if(!TextUtils.isEmpty(item.news.tips)) {
                tv_type.setText(item.news.tips+"·");
                setTipsColor(tv_type, item.news.tips_color);
                tv_type.setVisibility(View.VISIBLE);
            } else {
                tv_type.setVisibility(View.GONE);
            }
            // source_name is preferred, then source; tv_author is hidden only when both are empty.
            if(!TextUtils.isEmpty(item.news.source_name)){
                tv_author.setText(item.news.source_name);
                tv_author.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(item.news.source)) {
                tv_author.setText(item.news.source);
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }

            if(item.news.comment_count>0) {
                tv_comment.setText(MessageFormat.format("{0}评论", item.news.comment_count));
                tv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.GONE);
            }
            tv_time.setText(CommonUtils.formatRelativeTime((long)ArithmeticUtils.multiply(item.news.publish_time,1000.0)));
        }
    }
}
