package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles child-view clicks in the second list's rows on the follows screen.
 */
final class MyFollowsSecondItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsSecondItemChildClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemChildClickListener create(MyFollowsActivity activity) {
        return new MyFollowsSecondItemChildClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemChildClickListener of(MyFollowsActivity activity) {
        return new MyFollowsSecondItemChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Calls the second-list child handler; the position and the adapter both refer to the
        // second list.
        activity.onEmptyItemChildClick(adapter, view, i);
    }
}
