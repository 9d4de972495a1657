package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles child-view clicks in the recommendation list's rows on the follows screen.
 */
final class MyFollowsEmptyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * This is a strong reference, held for as long as the adapter keeps this listener.
     */
    private final MyFollowsActivity activity;

    private MyFollowsEmptyItemChildClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemChildClickListener create(MyFollowsActivity activity) {
        return new MyFollowsEmptyItemChildClickListener(activity);
    }

    /**
     * Each call builds a new listener. It belongs on the recommendation adapter, whose positions
     * the handler expects.
     */
    public static BaseQuickAdapter.OnItemChildClickListener of(MyFollowsActivity activity) {
        return new MyFollowsEmptyItemChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Calls the recommendation list's child handler; the position and the adapter both refer to
        // that list.
        activity.onEmptyItemChildClick(adapter, view, position);
    }
}
