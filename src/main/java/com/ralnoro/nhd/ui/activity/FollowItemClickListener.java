/*
 * Shares one stateless instance, returned by getInstance, that forwards each row click from a
 * BaseQuickAdapter to the static FollowListActivity.onCategoryItemClick, so no activity reference
 * is held.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FollowItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private static final FollowItemClickListener INSTANCE = new FollowItemClickListener();

    private FollowItemClickListener() {
    }

    public static BaseQuickAdapter.OnItemClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FollowListActivity.onCategoryItemClick(adapter, view, position);
    }
}
