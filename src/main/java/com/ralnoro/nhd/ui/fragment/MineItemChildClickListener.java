/*
 * Provides one shared item-child click listener that forwards to a static method on MineFragment,
 * so it keeps no fragment reference.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MineItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created eagerly with the class; one instance can be shared because the listener has no
     * fields.
     */
    private static final MineItemChildClickListener INSTANCE = new MineItemChildClickListener();

    public static BaseQuickAdapter.OnItemChildClickListener getInstance() {
        return INSTANCE;
    }

    private MineItemChildClickListener() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MineFragment.onItemChildClickNoOp(baseQuickAdapter, view, position);
    }
}
