/*
 * Adapts the favourite-news fragment to the adapter's item-child click callback. It holds one
 * fragment reference and passes each callback's adapter, view and position through unchanged.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FavorNewsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final FavorNewsListFragment fragment;

    /**
     * Each call returns a new listener bound to the given fragment; the constructor is private, so
     * this is the only way to get one.
     */
    public static BaseQuickAdapter.OnItemChildClickListener create(FavorNewsListFragment favorNewsListFragment) {
        return new FavorNewsChildClickListener(favorNewsListFragment);
    }

    private FavorNewsChildClickListener(FavorNewsListFragment favorNewsListFragment) {
        this.fragment = favorNewsListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.fragment.onItemChildClick(baseQuickAdapter, view, position);
    }
}
