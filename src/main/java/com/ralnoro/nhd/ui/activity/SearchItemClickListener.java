/*
 * Forwards result-list item clicks on the search screen to SearchActivity.onNewsItemClick, passing
 * adapter, clicked view and position unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Strong reference, held as long as the adapter keeps this listener.
     */
    private final SearchActivity activity;

    private SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener createInstance(SearchActivity activity) {
        return new SearchItemClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemClickListener create(SearchActivity activity) {
        // Each call returns a new instance, typed as the adapter's listener interface.
        return new SearchItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onNewsItemClick(adapter, view, position);
    }
}
