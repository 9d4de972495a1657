/*
 * Routes child-view clicks from a BaseQuickAdapter list to onCategoryChildClick on the
 * FollowListActivity captured by of, passing the adapter and the clicked view along.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FollowItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * This is the activity that receives every child click; each of call makes a new listener, so
     * each listener stays tied to the activity it was built for.
     */
    private final FollowListActivity activity;

    private FollowItemChildClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemChildClickListener create(FollowListActivity activity) {
        return new FollowItemChildClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemChildClickListener of(FollowListActivity activity) {
        return new FollowItemChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is passed on unchanged.
        activity.onCategoryChildClick(adapter, view, position);
    }
}
