/*
 * Forwards child-view clicks in the follows list to onFollowItemChildClick on the
 * MyFollowsActivity given to of, with the adapter, view and position as received; child clicks in
 * the recommendation list go through a separate listener to onEmptyItemChildClick.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MyFollowsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsItemChildClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemChildClickListener create(MyFollowsActivity activity) {
        return new MyFollowsItemChildClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemChildClickListener of(MyFollowsActivity activity) {
        return new MyFollowsItemChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onFollowItemChildClick(adapter, view, position);
    }
}
