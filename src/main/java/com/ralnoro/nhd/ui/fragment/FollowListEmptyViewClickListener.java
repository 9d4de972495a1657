package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards plain view clicks to the fragment's onEmptyViewClick; obtain instances through create, since
 * the constructor is private.
 */
final class FollowListEmptyViewClickListener implements View.OnClickListener {

    private final FollowListFragment fragment;

    /**
     * Sole way to get an instance; each call returns a fresh listener bound to the given fragment.
     */
    public static View.OnClickListener create(FollowListFragment followListFragment) {
        return new FollowListEmptyViewClickListener(followListFragment);
    }

    private FollowListEmptyViewClickListener(FollowListFragment followListFragment) {
        this.fragment = followListFragment;
    }

    @Override
    public void onClick(View view) {
        // The view goes through unchanged.
        this.fragment.onEmptyViewClick(view);
    }
}
