package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to onErrorViewClick, a different handler from the one MineEmptyViewClickListener calls.
 */
final class MineErrorViewClickListener implements View.OnClickListener {

    private final MineFragment fragment;

    /**
     * Each call returns a new listener; clicks go to onErrorViewClick with the clicked view
     * unchanged.
     */
    public static View.OnClickListener create(MineFragment mineFragment) {
        return new MineErrorViewClickListener(mineFragment);
    }

    private MineErrorViewClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onErrorViewClick(view);
    }
}
