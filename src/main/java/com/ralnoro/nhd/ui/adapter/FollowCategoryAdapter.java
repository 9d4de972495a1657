/*
 * Binds each Category to a row whose title text and colours show whether it is checked, and
 * forwards title taps to the adapter's child-click listener so the screen that owns the list
 * decides what a tap does.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Category;

import java.util.List;

/**
 * 关注分类适配器
 */
public class FollowCategoryAdapter extends BaseQuickAdapter {


    public FollowCategoryAdapter(@LayoutRes int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be a Category, or this cast throws ClassCastException.
        bindCategory(helper, (Category) item);
    }


    protected void bindCategory(BaseViewHolder helper,Category item){
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.name);
        // Both branches set the text and background colours, because a recycled row keeps the
        // colours of the item it showed before.
        if(item.is_checked){
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.blue_008CEC));
            tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.gray_1C1B2B));
            tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_F4F4F4));
        }
        helper.addOnClickListener(R.id.tv_title);
    }
}
