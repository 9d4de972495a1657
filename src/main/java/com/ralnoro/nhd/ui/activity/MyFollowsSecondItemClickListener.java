package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles row clicks for the second list on the follows screen; attaching it to the first list
 * would misroute the clicks.
 */
final class MyFollowsSecondItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsSecondItemClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener create(MyFollowsActivity activity) {
        return new MyFollowsSecondItemClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemClickListener of(MyFollowsActivity activity) {
        return new MyFollowsSecondItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Calls the second-list handler, so the position refers to the second adapter.
        activity.onEmptyItemClick(adapter, view, i);
    }
}
