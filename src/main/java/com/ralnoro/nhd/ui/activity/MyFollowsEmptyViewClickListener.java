/*
 * Each of call builds a listener bound to the given MyFollowsActivity; its onClick hands the
 * clicked view to that activity's onEmptyViewClick.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the empty view of the follows screen to its activity.
 */
final class MyFollowsEmptyViewClickListener implements View.OnClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsEmptyViewClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsEmptyViewClickListener(activity);
    }

    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsEmptyViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed as received, with no check on which view fired.
        activity.onEmptyViewClick(view);
    }
}
