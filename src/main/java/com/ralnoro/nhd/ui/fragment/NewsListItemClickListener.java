/*
 * Forwards whole-item clicks from the news list adapter to the fragment's onItemClick with the
 * same arguments. Child-view clicks use NewsListItemChildClickListener instead.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class NewsListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final NewsListFragment fragment;

    /**
     * Each call returns a new instance bound to one fragment.
     */
    public static BaseQuickAdapter.OnItemClickListener create(NewsListFragment newsListFragment) {
        return new NewsListItemClickListener(newsListFragment);
    }

    private NewsListItemClickListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.fragment.onItemClick(baseQuickAdapter, view, position);
    }
}
