/*
 * Holds the news list fragment given to create and, on each click, hands the clicked view to that
 * fragment's error handler.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to onErrorClick, separate from the handler reached through
 * NewsListEmptyClickListener.
 */
final class NewsListErrorClickListener implements View.OnClickListener {

    /**
     * Set once by the private constructor, so a listener stays tied to the fragment it was created
     * for.
     */
    private final NewsListFragment fragment;

    public static View.OnClickListener create(NewsListFragment newsListFragment) {
        return new NewsListErrorClickListener(newsListFragment);
    }

    private NewsListErrorClickListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onErrorClick(view);
    }
}
