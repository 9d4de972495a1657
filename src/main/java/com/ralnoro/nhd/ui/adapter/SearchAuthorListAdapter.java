/*
 * Binds each Follow record to one row of a search result list: avatar, nickname, description, a
 * red dot and a follow button whose text and style show the follow state. The row layout comes
 * from the constructor. Taps on the follow button go to the base adapter's child-click listener,
 * so the host decides what a tap does.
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
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.ui.AppApplication;

import java.util.List;

public class SearchAuthorListAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {
    public SearchAuthorListAdapter(@LayoutRes int layoutResId, @Nullable List<Follow> data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("NewApi")
    protected void convert(BaseViewHolder helper, Follow item) {
        bindFollow(helper, item);
    }

    @SuppressLint("NewApi")
    protected void bindFollow(BaseViewHolder helper, Follow item) {

        //头像
        ImageLoader.loadImageWithPlaceholder(AppApplication.getAppContext(),item.avatar,helper.getView(R.id.iv_avatar),R.drawable.default_avart);

        //标题
        helper.setText(R.id.tv_title,item.nickname);

        //内容
        helper.setText(R.id.tv_content,item.description);

        // The dot shows when either flag equals exactly 1, and any other value such as 0 or 2
        // hides it. The else branch keeps a recycled row from keeping the previous item's dot.
        if(item.has_article==1||item.has_video==1){
            helper.getView(R.id.tv_red_dot).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_red_dot).setVisibility(View.GONE);
        }

        TextView tvFollow = helper.getView(R.id.tv_follow);


        // Only is_follow == 1 counts as followed. Both branches set text, color and background
        // together, so a reused row never mixes two styles.
        if(item.is_follow==1){
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.gray_99383838));
            tvFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.small_gray_corner_white_bg));

        }else{//未关注
            tvFollow.setText("关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.blue_008CEC));
            tvFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.small_blue_border_bg));
        }

        // Nothing here changes is_follow, so after a tap the host has to update the item and
        // refresh the row for the button to change.
        helper.addOnClickListener(R.id.tv_follow);

    }
}
