package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles row clicks for the recommendation list on the follows screen; attaching it to the
 * follows list would misroute the clicks.
 */
final class MyFollowsEmptyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * This is a strong reference, held for as long as the adapter keeps this listener.
     */
    private final MyFollowsActivity activity;

    private MyFollowsEmptyItemClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener create(MyFollowsActivity activity) {
        return new MyFollowsEmptyItemClickListener(activity);
    }

    /**
     * Each call builds a new listener. Positions passed on are only meaningful for the
     * recommendation adapter.
     */
    public static BaseQuickAdapter.OnItemClickListener of(MyFollowsActivity activity) {
        return new MyFollowsEmptyItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Calls the recommendation list's handler, so the position refers to that adapter.
        activity.onEmptyItemClick(adapter, view, position);
    }
}
