package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards plain view clicks to the fragment's onEmptyViewClick; instances come only from create.
 */
final class MineEmptyViewClickListener implements View.OnClickListener {

    private final MineFragment fragment;

    /**
     * Each call returns a new listener that holds the fragment strongly until the listener is
     * dropped.
     */
    public static View.OnClickListener create(MineFragment mineFragment) {
        return new MineEmptyViewClickListener(mineFragment);
    }

    private MineEmptyViewClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onEmptyViewClick(view);
    }
}
