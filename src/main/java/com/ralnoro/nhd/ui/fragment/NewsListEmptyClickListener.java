package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards plain view clicks to the fragment's onEmptyClick; instances come only from create.
 */
final class NewsListEmptyClickListener implements View.OnClickListener {

    private final NewsListFragment fragment;

    /**
     * Each call gives a new listener; its target is onEmptyClick, not onEmptyViewClick as in the
     * other fragments.
     */
    public static View.OnClickListener create(NewsListFragment newsListFragment) {
        return new NewsListEmptyClickListener(newsListFragment);
    }

    private NewsListEmptyClickListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onEmptyClick(view);
    }
}
