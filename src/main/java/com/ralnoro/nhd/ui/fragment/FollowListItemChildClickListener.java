/*
 * Routes item-child clicks from the list adapter into the fragment. The adapter calls
 * onItemChildClick, and the listener hands the same three arguments to the fragment's method of
 * that name.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FollowListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final FollowListFragment fragment;

    public static BaseQuickAdapter.OnItemChildClickListener create(FollowListFragment followListFragment) {
        return new FollowListItemChildClickListener(followListFragment);
    }

    private FollowListItemChildClickListener(FollowListFragment followListFragment) {
        this.fragment = followListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // No position check is made here, so the fragment receives whatever position the adapter
        // reports.
        this.fragment.onItemChildClick(baseQuickAdapter, view, position);
    }
}
