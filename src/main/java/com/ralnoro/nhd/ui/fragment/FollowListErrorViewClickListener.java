package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to the fragment's onErrorViewClick, kept separate from the handler that calls
 * onViewClick.
 */
final class FollowListErrorViewClickListener implements View.OnClickListener {

    private final FollowListFragment fragment;

    /**
     * Each call returns a new listener; attach it to the error view, since it calls
     * onErrorViewClick only.
     */
    public static View.OnClickListener create(FollowListFragment followListFragment) {
        return new FollowListErrorViewClickListener(followListFragment);
    }

    private FollowListErrorViewClickListener(FollowListFragment followListFragment) {
        this.fragment = followListFragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed unchanged.
        this.fragment.onErrorViewClick(view);
    }
}
