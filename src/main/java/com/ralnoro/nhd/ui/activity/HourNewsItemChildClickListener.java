/*
 * Shares one stateless instance, from getInstance, that passes each child-view click in a
 * BaseQuickAdapter list to the static HourNewsActivity.onNewsChildClickNoop with the adapter, view
 * and position as received.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HourNewsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private static final HourNewsItemChildClickListener INSTANCE = new HourNewsItemChildClickListener();

    private HourNewsItemChildClickListener() {
    }

    public static BaseQuickAdapter.OnItemChildClickListener getInstance() {
        return HourNewsItemChildClickListener.INSTANCE;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HourNewsActivity.onNewsChildClickNoop(adapter, view, position);
    }
}
