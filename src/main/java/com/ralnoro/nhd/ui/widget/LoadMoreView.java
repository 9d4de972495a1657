package com.ralnoro.nhd.ui.widget;

import com.ralnoro.nhd.R;

/**
 * Load-more row of the news, comment and follow lists (layout load_more_view).
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    /**
     * This class shares its simple name with the library base class, so importers must pick the
     * right package.
     */
    @Override
    public int getLayoutId() {
        return R.layout.load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
