/*
 * Lists users in the empty state of the followed list, each with an avatar, the nickname, a
 * follower count and a check icon. The check icon mirrors is_checked. Taps on it reach the owning
 * screen through the adapter's child-click listener, which can toggle is_checked and rebind the
 * row.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.ui.AppApplication;

import java.text.MessageFormat;
import java.util.List;

/**
 * 我的关注空状态用户列表适配器
 */
public class MyFollowsEmptyAdapter extends BaseQuickAdapter {


    public MyFollowsEmptyAdapter(@LayoutRes int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEmptyFollow(helper, (Follow) item);
    }


    protected void bindEmptyFollow(BaseViewHolder helper, Follow item){
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadImageWithPlaceholder(AppApplication.getAppContext(), item.avatar, iv_avatar, R.drawable.default_avart);
        helper.setText(R.id.tv_title, item.nickname);
        // follow_num_show fills {0}, so "25" shows as "25人关注".
        helper.setText(R.id.tv_follow_count, MessageFormat.format("{0}人关注", item.follow_num_show));
        ImageView iv_choice = helper.getView(R.id.iv_choice);
        // Both states load their drawable through Glide, which replaces any image the recycled
        // icon still held.
        if(item.is_checked) {
            Glide.with(mContext).load(R.drawable.my_followed_selected).into(iv_choice);
        } else {
            Glide.with(mContext).load(R.drawable.my_followed_unselected).into(iv_choice);
        }
        helper.addOnClickListener(R.id.iv_choice);
    }
}
