/*
 * Binds each followed user to a row with an avatar, the nickname, the title of their latest post,
 * a red dot and a follow toggle. The red dot shows when the user has new articles or videos.
 * Button taps reach the owning screen through the adapter's child-click listener. Every visible
 * state comes from the Follow fields, so changing them and notifying the adapter redraws the row.
 */
package com.ralnoro.nhd.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.ui.AppApplication;

import java.util.List;

/**
 * 用户关注适配器
 */
public class MyFollowsAdapter extends BaseQuickAdapter {


    public MyFollowsAdapter(@LayoutRes int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("NewApi")
    protected void convert(BaseViewHolder helper, Object item) {
        bindFollow(helper, (Follow) item);
    }


    @SuppressLint("NewApi")
    protected void bindFollow(BaseViewHolder helper, Follow item){
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadImageWithPlaceholder(AppApplication.getAppContext(), item.avatar, iv_avatar, R.drawable.default_avart);
        helper.setText(R.id.tv_title, item.nickname);
        // The content line shows last_title rather than the counts that FollowsAdapter shows.
        helper.setText(R.id.tv_content, item.last_title);
        // The dot shows when either flag equals 1, and any other value hides it. Setting GONE
        // explicitly clears a dot left over from a recycled row.
        if(item.has_article == 1 || item.has_video == 1) {
            helper.getView(R.id.tv_red_dot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_red_dot).setVisibility(View.GONE);
        }
        TextView tv_follow = helper.getView(R.id.tv_follow);
        // Only 1 means followed. Both branches restyle the button fully, so a recycled row shows
        // no mixed state.
        if(item.is_follow == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99383838));
            tv_follow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_gray_corner_white_bg));
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(ContextCompat.getColor(mContext, R.color.blue_008CEC));
            tv_follow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_blue_border_bg));
        }
        helper.addOnClickListener(R.id.tv_follow);
    }
}
