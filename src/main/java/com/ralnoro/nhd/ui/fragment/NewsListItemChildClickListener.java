/*
 * Routes item-child clicks from the news list adapter to the fragment. It keeps one fragment
 * reference and passes adapter, view and position on unchanged.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class NewsListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final NewsListFragment fragment;

    /**
     * Each call builds a new listener for the given fragment; the constructor is private.
     */
    public static BaseQuickAdapter.OnItemChildClickListener create(NewsListFragment newsListFragment) {
        return new NewsListItemChildClickListener(newsListFragment);
    }

    private NewsListItemChildClickListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position comes straight from the adapter and is not checked here.
        this.fragment.onItemChildClick(baseQuickAdapter, view, position);
    }
}
