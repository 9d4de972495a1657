/*
 * Bridges whole-item clicks from the list adapter to the fragment, passing adapter, view and
 * position straight through. Item-child clicks go through FollowListItemChildClickListener
 * instead.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FollowListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final FollowListFragment fragment;

    /**
     * Each call makes a new instance tied to one fragment; the private constructor leaves this as
     * the only entry point.
     */
    public static BaseQuickAdapter.OnItemClickListener create(FollowListFragment followListFragment) {
        return new FollowListItemClickListener(followListFragment);
    }

    private FollowListItemClickListener(FollowListFragment followListFragment) {
        this.fragment = followListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.fragment.onItemClick(baseQuickAdapter, view, position);
    }
}
