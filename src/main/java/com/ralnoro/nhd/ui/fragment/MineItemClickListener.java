/*
 * Passes item clicks from the adapter to one MineFragment. Unlike the item-child listener, it must
 * hold the fragment, because its target is an instance method.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MineItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MineFragment fragment;

    /**
     * Returns a fresh listener per call, each bound to the fragment passed in.
     */
    public static BaseQuickAdapter.OnItemClickListener create(MineFragment mineFragment) {
        return new MineItemClickListener(mineFragment);
    }

    private MineItemClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.fragment.onItemClick(baseQuickAdapter, view, position);
    }
}
