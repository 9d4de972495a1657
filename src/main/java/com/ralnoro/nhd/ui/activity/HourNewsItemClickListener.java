/*
 * Forwards row clicks from a BaseQuickAdapter list to onNewsItemClick on the HourNewsActivity
 * captured by of; unlike the child-click listener for the same screen it keeps an activity
 * reference, because its target is an instance method.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HourNewsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final HourNewsActivity activity;

    private HourNewsItemClickListener(HourNewsActivity activity) {
        this.activity = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener create(HourNewsActivity activity) {
        return new HourNewsItemClickListener(activity);
    }

    public static BaseQuickAdapter.OnItemClickListener of(HourNewsActivity activity) {
        return new HourNewsItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onNewsItemClick(adapter, view, position);
    }
}
