package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles row clicks for the follows list on the follows screen; the recommendation list uses a
 * separate listener.
 */
final class MyFollowsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsItemClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener create(MyFollowsActivity activity) {
        return new MyFollowsItemClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemClickListener of(MyFollowsActivity activity) {
        return new MyFollowsItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is relative to the adapter that fired the click, so it has to be looked up
        // in that same adapter.
        activity.onFollowItemClick(adapter, view, position);
    }
}
