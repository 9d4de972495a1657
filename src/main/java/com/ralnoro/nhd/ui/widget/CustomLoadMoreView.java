package com.ralnoro.nhd.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoro.nhd.R;

/**
 * Load-more row of the followed-authors, author search and video comment lists
 * (layout custom_load_more_view).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three view ids below must exist in this layout, since the base class looks them up
        // in it.
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_load_end_view;
    }
}
