/*
 * Renders the personal page as a list of four row kinds: menu rows, an invite row with an icon, an
 * auto-playing image carousel and a banner ad slot. The constructor links each MinePageItem type
 * to a layout, and bindItem dispatches on the holder's view type. Menu rows set their margins and
 * description colour from data fields. Carousel taps open a web view for the tapped picture
 * through ActivityRouter. The ad row loads a banner only into an empty container.
 */
package com.ralnoro.nhd.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.LoopPic;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.AdLoader;
import com.ralnoro.nhd.helper.BannerImageLoader;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.ui.adapter.item.MinePageItem;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.List;

public class MinePageAdapter extends BaseMultiItemQuickAdapter {

    public MinePageAdapter(List data) {
        super(data);
        addItemType(MinePageItem.TYPE_MENU, R.layout.mine_page_item);
        addItemType(MinePageItem.TYPE_INVITE, R.layout.mine_page_item_special);
        addItemType(MinePageItem.TYPE_LOOP, R.layout.mine_page_item_loop);
        addItemType(MinePageItem.TYPE_BANNER_AD, R.layout.mine_page_item_add_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MinePageItem) item);
    }

    protected void bindItem(BaseViewHolder helper,MinePageItem item){
        switch (helper.getItemViewType()){
            case MinePageItem.TYPE_MENU:
                bindMineItem(helper,item);
                break;
            case MinePageItem.TYPE_INVITE:
                bindInviteItem(helper,item);
                break;
            case MinePageItem.TYPE_LOOP:
                bindLoopBanner(helper,item);
                break;
            case MinePageItem.TYPE_BANNER_AD:
                bindBannerAd(helper,item);
                break;
        }
    }

    private void bindBannerAd(BaseViewHolder helper,MinePageItem item){
        FrameLayout banner_container = helper.getView(R.id.ll_mine_item_banner_container);
        // A container that already has children was filled earlier, so binding the same recycled
        // view again loads no second ad. The cast needs the adapter's context to be an Activity.
        if(banner_container.getChildCount() <=0) {
            AdLoader.createBannerAd((Activity) mContext, AdPlacementIds.MINE_BANNER, banner_container).loadAD();
        }
    }

    private void bindMineItem(BaseViewHolder helper,MinePageItem item){
        LinearLayout ll_mine_item = helper.getView(R.id.ll_mine_item);
        LinearLayout.LayoutParams ll_mine_item_params = (LinearLayout.LayoutParams) ll_mine_item.getLayoutParams();
        // The "fq" row gets only a top gap and the "my_income" row only a bottom gap. The other
        // margin, and both on other rows, is reset, because a recycled view may still carry the
        // gap. key must not be null.
        if(item.mine.key.equals("fq")) {

            ll_mine_item_params.topMargin = SizeUtils.dp2px(10);
            ll_mine_item_params.bottomMargin = 0;
        } else if(item.mine.key.equals("my_income")) {

            ll_mine_item_params.topMargin = 0;
            ll_mine_item_params.bottomMargin = SizeUtils.dp2px(10);
        } else {

            ll_mine_item_params.topMargin = 0;
            ll_mine_item_params.bottomMargin = 0;
        }

        helper.setText(R.id.tv_title,item.mine.name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(item.mine.desc);
        // 描述文字颜色可由数据配置，无效时使用默认颜色
        try {
            if (!TextUtils.isEmpty(item.mine.desc_color)) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, which the catch turns into the
                // default grey.
                tv_desc.setTextColor(Color.parseColor(item.mine.desc_color));
            } else {
                tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99383838));
            }
        } catch (Exception e){
            tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99383838));
        }
    }

    private void bindInviteItem(BaseViewHolder helper,MinePageItem item){
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // A null or empty icon URL falls back to the bundled red-packet image.
        if (!TextUtils.isEmpty(item.mine.icon)) {
            ImageLoader.loadImage(mContext, item.mine.icon, iv_icon);
        } else {
            Glide.with(mContext).load(R.drawable.my_red_package).into(iv_icon);
        }
        helper.setText(R.id.tv_title,item.mine.name);
        helper.setText(R.id.tv_desc,item.mine.desc);
    }

    private void bindLoopBanner(BaseViewHolder helper,MinePageItem item){
        // Without a picture list, the carousel is neither configured nor started.
        if(item.loop_pic != null) {
            List<LoopPic> pic_list = item.loop_pic;
            Banner banner = helper.getView(R.id.banner);
            // 配置并启动轮播
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // 设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            // 设置图片集合
            banner.setImages(pic_list);
            banner.setBannerAnimation(com.youth.banner.e_2.cIV);
            banner.isAutoPlay(true);
            // The carousel moves to the next slide every 4000 ms.
            banner.setDelayTime(4000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // 点击监听
            banner.setOnBannerListener(position -> openLoopPic(pic_list, position));
            // start() comes after every setting, so the carousel begins with all of them applied.
            banner.start();
        }
    }

    static void openLoopPic(List pic_list, int position) {
        // position must lie within pic_list. The picture's click value becomes the web view's
        // address, with "详情" as the page title.
        LoopPic pic = (LoopPic) pic_list.get(position);
        ActivityRouter.openWebView("详情", pic.click);
    }
}
